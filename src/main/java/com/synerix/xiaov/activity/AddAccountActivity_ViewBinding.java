/*
 * Binds the eight view fields of AddAccountActivity to the views with matching ids and nulls them
 * in unbind(). The one-argument constructor searches from the window decor view, so it works only
 * after the content view is set. Each lookup throws if its id is absent or the view is not of the
 * field's type, so a layout lacking any of these views fails when binding rather than on first
 * use.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", TextView.class);
    target.rlPass = Utils.findRequiredViewAsType(source, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.types, "field 'types'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // One-shot: a second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any callback that still touches them
    // throws a NullPointerException.
    target.userName = null;
    target.pass = null;
    target.rlPass = null;
    target.type = null;
    target.etUser = null;
    target.etPass = null;
    target.types = null;
    target.ok = null;
  }
}
