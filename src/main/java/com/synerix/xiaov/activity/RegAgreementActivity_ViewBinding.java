/*
 * Binds RegAgreementActivity's wv field to the WebView with id R.id.wv and clears it again. The
 * one-argument constructor searches the activity window's decor view, the two-argument one
 * searches any given root, and unbind may run only once.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

/**
 * ButterKnife binding for RegAgreementActivity's WebView.
 */
public class RegAgreementActivity_ViewBinding implements Unbinder {
  private RegAgreementActivity target;

  @UiThread
  public RegAgreementActivity_ViewBinding(RegAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegAgreementActivity_ViewBinding(RegAgreementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source holds no R.id.wv or that view is not a WebView, and
    // the quoted text names the field in its message.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
