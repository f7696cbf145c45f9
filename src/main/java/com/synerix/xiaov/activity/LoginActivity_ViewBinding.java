/*
 * Fills the login screen's annotated view fields from a view tree, and nulls them on unbind. Each
 * id is looked up in the given root: most lookups also check the view's type, while line1 and
 * line2 are bound as plain views without a type check. The one-argument constructor searches the
 * activity window's decor view. unbind clears its stored target before the fields, so it can
 * succeed only once per binding and throws IllegalStateException after that.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. It is set by the constructor and becomes null after
     * unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;
    
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the root, so every id must resolve somewhere in the window
        // content or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        
        // Each typed lookup throws if the id is missing from the tree or the view is not of the
        // requested class. The quoted field name appears in that error.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.phoneVer = Utils.findRequiredViewAsType(source, R.id.phone_ver, "field 'phoneVer'", TextView.class);
        // No class is given here, so any view type with this id is accepted and stored as a plain
        // View.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        // The user, code and password inputs are bound as EditText, so a layout change to another
        // widget type fails at this lookup rather than later.
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
        target.ivVer = Utils.findRequiredViewAsType(source, R.id.iv_ver, "field 'ivVer'", ImageView.class);
        target.etVer = Utils.findRequiredViewAsType(source, R.id.et_ver, "field 'etVer'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
        target.quickLogin = Utils.findRequiredViewAsType(source, R.id.quick_login, "field 'quickLogin'", RelativeLayout.class);
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.rlPass = Utils.findRequiredViewAsType(source, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
        target.rlXiyi = Utils.findRequiredViewAsType(source, R.id.rl_xiyi, "field 'rlXiyi'", RelativeLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, since the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Every field set in the constructor is nulled, including the two plain views. Code that
        // reads these fields after unbind sees null.
        target.tv1 = null;
        target.tv2 = null;
        target.phoneVer = null;
        target.line1 = null;
        target.pass = null;
        target.line2 = null;
        target.ivUser = null;
        target.etUser = null;
        target.ivVer = null;
        target.etVer = null;
        target.code = null;
        target.ivPass = null;
        target.etPass = null;
        target.ivEye = null;
        target.forget = null;
        target.ok = null;
        target.img = null;
        target.notice = null;
        target.weixin = null;
        target.quickLogin = null;
        target.rlCode = null;
        target.rlPass = null;
        target.rlXiyi = null;
    }
}
