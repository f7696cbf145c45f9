/*
 * Binds the start-test screen's list, ok button, name label and image into StartTestActivity's
 * fields, then clears all four on unbind. The two-argument constructor searches any given root
 * view, while the one-argument form uses the window's decor view. No click listeners are attached
 * in this binding.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class StartTestActivity_ViewBinding implements Unbinder {
  private StartTestActivity target;

  @UiThread
  public StartTestActivity_ViewBinding(StartTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartTestActivity_ViewBinding(StartTestActivity target, View source) {
    // Stored so unbind can reach the fields and can detect a second call.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.rv = null;
    target.ok = null;
    target.name = null;
    target.img = null;
  }
}
