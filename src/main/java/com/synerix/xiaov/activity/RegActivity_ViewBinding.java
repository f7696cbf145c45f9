/*
 * Connects each of RegActivity's twenty view fields to the view with the matching id inside a root
 * view, checking that the view exists and has the declared type. unbind sets every one of those
 * fields back to null.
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

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private RegActivity target;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Without an explicit root, searches the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(RegActivity target, View source) {
    // Each lookup below throws if its id is absent from the root or the view is not of the stated
    // class. The quoted field name appears in that error.
    this.target = target;

    target.roots = Utils.findRequiredViewAsType(source, R.id.roots, "field 'roots'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.ivVer = Utils.findRequiredViewAsType(source, R.id.iv_ver, "field 'ivVer'", ImageView.class);
    target.etVer = Utils.findRequiredViewAsType(source, R.id.et_ver, "field 'etVer'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.ivActivation = Utils.findRequiredViewAsType(source, R.id.iv_activation, "field 'ivActivation'", ImageView.class);
    target.etActivation = Utils.findRequiredViewAsType(source, R.id.et_activation, "field 'etActivation'", EditText.class);
    target.rlActivation = Utils.findRequiredViewAsType(source, R.id.rl_activation, "field 'rlActivation'", RelativeLayout.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.rlPass = Utils.findRequiredViewAsType(source, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.rlXiyi = Utils.findRequiredViewAsType(source, R.id.rl_xiyi, "field 'rlXiyi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // unbind may run once per binding; a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call fails at the check
    // above.
    this.target = null;

    // Every field bound in the constructor is cleared here. A view added there needs a matching
    // line in this list.
    target.roots = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ivUser = null;
    target.etUser = null;
    target.ivVer = null;
    target.etVer = null;
    target.code = null;
    target.rlCode = null;
    target.ivActivation = null;
    target.etActivation = null;
    target.rlActivation = null;
    target.ivPass = null;
    target.etPass = null;
    target.ivEye = null;
    target.rlPass = null;
    target.ok = null;
    target.img = null;
    target.notice = null;
    target.rlXiyi = null;
  }
}
