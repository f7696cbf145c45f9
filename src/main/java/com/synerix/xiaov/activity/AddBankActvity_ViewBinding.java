/*
 * Binds AddBankActvity's eight view fields to the views with the same ids and clears them in
 * unbind(). The one-argument constructor starts its lookups at the window decor view, so the
 * activity's content view must be set first. Any missing id or wrong view type throws during
 * construction, with a message naming the field, so layout mismatches show up as soon as the
 * screen opens.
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

public class AddBankActvity_ViewBinding implements Unbinder {
  private AddBankActvity target;

  @UiThread
  public AddBankActvity_ViewBinding(AddBankActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActvity_ViewBinding(AddBankActvity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.codes = Utils.findRequiredViewAsType(source, R.id.codes, "field 'codes'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'bankCard'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActvity target = this.target;
    // A second unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; code that touches these fields after unbind
    // finds null.
    target.name = null;
    target.phone = null;
    target.codes = null;
    target.ok = null;
    target.etPhone = null;
    target.bankCard = null;
    target.etCode = null;
    target.code = null;
  }
}
