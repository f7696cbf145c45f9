/*
 * Binds eighteen views from a layout to fields of MeFragment by id and releases them on unbind.
 * The constructor fills every field in one pass, and unbind clears the same set. Adding a bound
 * view therefore means editing both methods.
 */
package com.synerix.xiaov.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerix.xiaov.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Annotated for the UI thread; source must contain every listed id or construction throws.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup passes its field name into the failure message, so a missing id points at the
    // field that needs it.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.levelName = Utils.findRequiredViewAsType(source, R.id.levelName, "field 'levelName'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.wallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", RelativeLayout.class);
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    target.rlAssessment = Utils.findRequiredViewAsType(source, R.id.rl_assessment, "field 'rlAssessment'", RelativeLayout.class);
    target.rlCredit = Utils.findRequiredViewAsType(source, R.id.rl_credit, "field 'rlCredit'", RelativeLayout.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.rl_study = Utils.findRequiredViewAsType(source, R.id.rl_study, "field 'rl_study'", RelativeLayout.class);
    target.rl_contract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'rl_contract'", RelativeLayout.class);
    target.rl_test = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rl_test'", RelativeLayout.class);
    // link_money is cast to LinearLayout, unlike the RelativeLayout rows above, so the layout must
    // use that class for this id.
    target.link_money = Utils.findRequiredViewAsType(source, R.id.link_money, "field 'link_money'", LinearLayout.class);
    // view1 is bound as a plain View with no type check, so any view class with this id is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Throws on a second call, since the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the views can be freed while the
    // fragment object remains.
    target.img = null;
    target.level = null;
    target.name = null;
    target.balance = null;
    target.gold = null;
    target.levelName = null;
    target.rlInfo = null;
    target.wallet = null;
    target.rlReward = null;
    target.rlAssessment = null;
    target.rlCredit = null;
    target.rlAccount = null;
    target.setting = null;
    target.rl_study = null;
    target.rl_contract = null;
    target.rl_test = null;
    target.link_money = null;
    target.view1 = null;
  }
}
