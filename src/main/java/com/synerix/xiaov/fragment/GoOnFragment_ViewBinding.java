/*
 * Binds GoOnFragment's rv, refresh and empty fields to the views with those ids in source, and
 * nulls them on unbind.
 */
package com.synerix.xiaov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;

public class GoOnFragment_ViewBinding implements Unbinder {
  private GoOnFragment target;

  @UiThread
  public GoOnFragment_ViewBinding(GoOnFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoOnFragment target = this.target;
    // The target is dropped on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references releases the views once the fragment's layout is torn down.
    target.rv = null;
    target.refresh = null;
    target.empty = null;
  }
}
