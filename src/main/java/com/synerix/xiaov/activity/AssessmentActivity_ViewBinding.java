/*
 * Binds the assessment screen's views to fields of an AssessmentActivity and clears them again.
 * The two-argument constructor looks up each view by id under the source view, casting it where
 * the field needs a TextView, RecyclerView or LinearLayout. It also sends clicks on the explain
 * view to onViewClicked through a debouncing listener. unbind may run once after construction; it
 * nulls each field it set and detaches the click listener held in view2131230897.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class AssessmentActivity_ViewBinding implements Unbinder {
  private AssessmentActivity target;

  /**
   * Kept so that unbind can detach the click listener from the explain view.
   */
  private View view2131230897;

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentActivity_ViewBinding(final AssessmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.explain, "field 'explain' and method 'onViewClicked'");
    target.explain = Utils.castView(view, R.id.explain, "field 'explain'", TextView.class);
    view2131230897 = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.dayNum = Utils.findRequiredViewAsType(source, R.id.day_num, "field 'dayNum'", TextView.class);
    target.completeNum = Utils.findRequiredViewAsType(source, R.id.complete_num, "field 'completeNum'", TextView.class);
    target.uncompleteNum = Utils.findRequiredViewAsType(source, R.id.uncomplete_num, "field 'uncompleteNum'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dayNum1 = Utils.findRequiredViewAsType(source, R.id.day_num1, "field 'dayNum1'", TextView.class);
    target.completeNum1 = Utils.findRequiredViewAsType(source, R.id.complete_num1, "field 'completeNum1'", TextView.class);
    target.uncompleteNum1 = Utils.findRequiredViewAsType(source, R.id.uncomplete_num1, "field 'uncompleteNum1'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.dayNum2 = Utils.findRequiredViewAsType(source, R.id.day_num2, "field 'dayNum2'", TextView.class);
    target.finishCount1 = Utils.findRequiredViewAsType(source, R.id.finishCount1, "field 'finishCount1'", TextView.class);
    target.finishCount2 = Utils.findRequiredViewAsType(source, R.id.finishCount2, "field 'finishCount2'", TextView.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvs = Utils.findRequiredViewAsType(source, R.id.rvs, "field 'rvs'", RecyclerView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explain = null;
    target.line1 = null;
    target.dayNum = null;
    target.completeNum = null;
    target.uncompleteNum = null;
    target.line2 = null;
    target.dayNum1 = null;
    target.completeNum1 = null;
    target.uncompleteNum1 = null;
    target.line3 = null;
    target.dayNum2 = null;
    target.finishCount1 = null;
    target.finishCount2 = null;
    target.count1 = null;
    target.count2 = null;
    target.rv = null;
    target.rvs = null;
    target.history = null;

    // Removes the listener that captured target before the view reference is dropped.
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
  }
}
