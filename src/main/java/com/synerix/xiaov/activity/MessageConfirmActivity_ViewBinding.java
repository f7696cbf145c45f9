/*
 * Binds MessageConfirmActivity's labels, input fields, ok button, error image and error text to
 * its fields by view ID, and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view. Every lookup uses findRequiredViewAsType, which throws, naming the
 * field, if a view is absent or of another type. unbind works once and throws on a second call.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class MessageConfirmActivity_ViewBinding implements Unbinder {
  private MessageConfirmActivity target;

  @UiThread
  public MessageConfirmActivity_ViewBinding(MessageConfirmActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageConfirmActivity_ViewBinding(MessageConfirmActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.oks = Utils.findRequiredViewAsType(source, R.id.oks, "field 'oks'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageConfirmActivity target = this.target;
    // target is cleared by the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its listeners and callbacks must not run
    // on an unbound screen.
    target.name = null;
    target.sex = null;
    target.year = null;
    target.card = null;
    target.ok = null;
    target.etName = null;
    target.etSex = null;
    target.etBirth = null;
    target.etCard = null;
    target.oks = null;
    target.img = null;
    target.errorMessage = null;
  }
}
