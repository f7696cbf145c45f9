/*
 * Binds TaskcommitMessageFragment's four views for Butter Knife. The constructor stores each
 * required view in its field and throws if an id is missing or has the wrong type. unbind clears
 * the fields once and throws if it is called again.
 */
package com.synerix.xiaov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class TaskcommitMessageFragment_ViewBinding implements Unbinder {
  private TaskcommitMessageFragment target;

  @UiThread
  public TaskcommitMessageFragment_ViewBinding(TaskcommitMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", LinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskcommitMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout; no
    // listeners are set here, so none need removing.
    target.rv = null;
    target.ok = null;
    target.btn = null;
    target.error = null;
  }
}
