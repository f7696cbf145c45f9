/*
 * Looks up the two password fields and the confirm button in a reset-password screen's view tree
 * and stores them in the activity's fields, then clears them on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    // Kept so unbind can reach the activity's fields and can tell a second call from the first.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // quoted field name appears in that message.
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.againPass = Utils.findRequiredViewAsType(source, R.id.again_pass, "field 'againPass'", EditText.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass = null;
    target.againPass = null;
    target.ok = null;
  }
}
