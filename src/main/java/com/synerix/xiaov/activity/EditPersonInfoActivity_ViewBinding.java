/*
 * Binds EditPersonInfoActivity's edit field, clear icon and ok button to views found by id under
 * the given root, or under the decor view by default, throwing if one is missing or of another
 * type. unbind nulls the three fields and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  private EditPersonInfoActivity target;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.del = null;
    target.ok = null;
  }
}
