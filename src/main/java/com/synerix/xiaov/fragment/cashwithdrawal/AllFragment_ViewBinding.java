/*
 * Connects an AllFragment to the views of its layout and later lets them go. The constructor looks
 * up each required view by id, casts it, and stores it in the matching fragment field, and it
 * routes taps on the withdrawal text to the fragment's onViewClicked. unbind undoes this by
 * clearing every field set here and removing the click listener, and it may run only once for each
 * binding.
 */
package com.synerix.xiaov.fragment.cashwithdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  /**
   * This is kept apart from target.withdrawal so that unbind can still reach the view and remove
   * its listener after the fragment's fields have been nulled.
   */
  private View withdrawalView;

  @UiThread
  public AllFragment_ViewBinding(final AllFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    View view;
    // The view is fetched as a plain View first because it serves both the field and the click
    // handler, so the error message names both uses.
    view = Utils.findRequiredView(source, R.id.withdrawal, "field 'withdrawal' and method 'onViewClicked'");
    target.withdrawal = Utils.castView(view, R.id.withdrawal, "field 'withdrawal'", TextView.class);
    withdrawalView = view;
    // DebouncingOnClickListener drops taps that follow too quickly after an earlier one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.withText = Utils.findRequiredViewAsType(source, R.id.withText, "field 'withText'", TextView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
    target.withdrawal = null;
    target.empty = null;
    target.balance = null;
    target.withText = null;
    target.information = null;

    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
