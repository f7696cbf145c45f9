/*
 * Binds AccountListActivity's rv, add and refresh fields to their views by id and routes clicks on
 * the add view to the activity's onViewClicked(). With the one-argument constructor, lookups start
 * at the window decor view, so binding must come after the content view is set. unbind() clears
 * the fields and removes the click listener, and may run only once.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity target;

  /**
   * Kept apart from target.add so unbind() can still remove the listener after that field has been
   * nulled.
   */
  private View addView;

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
    addView = view;
    // A debouncing listener drops clicks that arrive before the previous click's reset has run on
    // the main thread, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.add = null;
    target.refresh = null;

    // Removing the listener drops the anonymous class, which holds the activity through the
    // captured final target.
    addView.setOnClickListener(null);
    addView = null;
  }
}
