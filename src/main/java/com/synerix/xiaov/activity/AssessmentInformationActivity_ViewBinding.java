/*
 * Binds the activity's wv field to the R.id.wv WebView on construction and clears it in unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType throws if
 * the view is missing or is not a WebView. A second unbind throws IllegalStateException, because
 * the first call clears target.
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
 * ButterKnife binding for AssessmentInformationActivity's WebView.
 */
public class AssessmentInformationActivity_ViewBinding implements Unbinder {
  private AssessmentInformationActivity target;

  @UiThread
  public AssessmentInformationActivity_ViewBinding(AssessmentInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentInformationActivity_ViewBinding(AssessmentInformationActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
