/*
 * Binds CommitTaskActivity's five annotated view fields to views looked up by id under a root
 * view, which is the window's decor view when none is given. findRequiredViewAsType throws when a
 * view is missing or has the wrong type. unbind nulls those fields and clears target, which serves
 * as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class CommitTaskActivity_ViewBinding implements Unbinder {
  private CommitTaskActivity target;

  @UiThread
  public CommitTaskActivity_ViewBinding(CommitTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitTaskActivity_ViewBinding(CommitTaskActivity target, View source) {
    this.target = target;

    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.commits = Utils.findRequiredViewAsType(source, R.id.commits, "field 'commits'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;
    target.commits = null;
    target.rv = null;
    target.add = null;
    target.feedback = null;
  }
}
