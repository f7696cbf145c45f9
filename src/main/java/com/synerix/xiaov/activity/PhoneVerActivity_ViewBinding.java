/*
 * Assigns the code, ok, etUser and etCode fields of a PhoneVerActivity from a source view by id
 * and type, and nulls them on unbind.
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

public class PhoneVerActivity_ViewBinding implements Unbinder {
  private PhoneVerActivity target;

  @UiThread
  public PhoneVerActivity_ViewBinding(PhoneVerActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerActivity_ViewBinding(PhoneVerActivity target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerActivity target = this.target;
    // Guards against a second unbind: the first one clears target, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.ok = null;
    target.etUser = null;
    target.etCode = null;
  }
}
