/*
 * Connects AccountBankActivity's rv and refresh fields to the views with those ids and clears them
 * again in unbind(). The one-argument constructor starts its lookups at the window's decor view,
 * so the activity's content view must already be set. A missing view, or one of another type,
 * makes the lookup throw with a message naming the field.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;

public class AccountBankActivity_ViewBinding implements Unbinder {
  private AccountBankActivity target;

  @UiThread
  public AccountBankActivity_ViewBinding(AccountBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBankActivity_ViewBinding(AccountBankActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBankActivity target = this.target;
    // unbind() works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
