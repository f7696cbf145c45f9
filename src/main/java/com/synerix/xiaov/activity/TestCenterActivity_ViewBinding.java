/*
 * Assigns the ten @BindView fields of TestCenterActivity from a root view and nulls them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup fails when its id is missing or is of another view type, and the message names the field.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

/**
 * Holds the activity only between construction and unbind; clearing target first makes a second
 * unbind throw.
 */
public class TestCenterActivity_ViewBinding implements Unbinder {
  private TestCenterActivity target;

  @UiThread
  public TestCenterActivity_ViewBinding(TestCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCenterActivity_ViewBinding(TestCenterActivity target, View source) {
    this.target = target;

    // llExam and llResult are the two containers TestCenterActivity switches between after
    // submitting.
    target.llExam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no view references, so any use of these fields afterwards
    // meets null.
    target.llExam = null;
    target.num = null;
    target.question = null;
    target.rv = null;
    target.last = null;
    target.next = null;
    target.llResult = null;
    target.score = null;
    target.result = null;
    target.ok = null;
  }
}
