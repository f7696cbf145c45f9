/*
 * Binds the list, refresh layout and empty placeholder of ApplyInFragment's layout into its
 * fields, and unbind clears them again. Each lookup fails with an exception naming the field if
 * the id is absent or the view has a different type.
 */
package com.synerix.xiaov.fragment.cashwithdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;

public class ApplyInFragment_ViewBinding implements Unbinder {
  private ApplyInFragment target;

  @UiThread
  public ApplyInFragment_ViewBinding(ApplyInFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInFragment target = this.target;
    // Calling unbind twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
    target.empty = null;
  }
}
