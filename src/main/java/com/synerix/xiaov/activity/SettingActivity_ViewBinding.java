/*
 * Wires the settings screen. It finds sixteen views by id and stores them in SettingActivity's
 * fields, and for eight rows it also attaches a click listener that forwards to onViewClicked.
 * Each clickable view is also kept in a field of this class, so unbind can still remove its
 * listener after the activity's fields are nulled. Unbind clears every field and listener, and it
 * may run only once.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.synerix.xiaov.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references are separate from the activity's fields, which lets the listeners be removed
   * after those fields have been set to null.
   */
  private View authView;
  private View updatePassView;
  private View clearCacheView;
  private View feedbackView;
  private View rlVersionView;
  private View logoutView;
  private View updatePhoneView;
  private View changeView;

  /**
   * The one-argument form looks up views under the window's decor view, so setContentView must
   * already have run.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found as a plain View, cast to RelativeLayout for
    // the field, remembered here and given a listener.
    View view;
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.authInfo = Utils.findRequiredViewAsType(source, R.id.auth_info, "field 'authInfo'", TextView.class);
    // The description names both the field and the method. It is used in the exception text if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.auth, "field 'auth' and method 'onViewClicked'");
    target.auth = Utils.castView(view, R.id.auth, "field 'auth'", RelativeLayout.class);
    authView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread after handling one, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pass, "field 'updatePass' and method 'onViewClicked'");
    target.updatePass = Utils.castView(view, R.id.update_pass, "field 'updatePass'", RelativeLayout.class);
    updatePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in a single step.
    target.rights = Utils.findRequiredViewAsType(source, R.id.rights, "field 'rights'", ImageView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    // Same pattern as auth: look up, cast, keep the view for unbind, attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", RelativeLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'update_phone' and method 'onViewClicked'");
    target.update_phone = Utils.castView(view, R.id.update_phone, "field 'update_phone'", RelativeLayout.class);
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onViewClicked'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", RelativeLayout.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switch_envir = Utils.findRequiredViewAsType(source, R.id.switch_envir, "field 'switch_envir'", TextView.class);
    // The field aSwitch is bound to the id switchs; the field name and the id differ.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'aSwitch'", SwitchButton.class);
    target.switch_name = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switch_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    // All sixteen activity fields are cleared, so the activity holds no bound views after unbind.
    target.right = null;
    target.authInfo = null;
    target.auth = null;
    target.updatePass = null;
    target.rights = null;
    target.cache = null;
    target.clearCache = null;
    target.feedback = null;
    target.version = null;
    target.rlVersion = null;
    target.logout = null;
    target.update_phone = null;
    target.change = null;
    target.switch_envir = null;
    target.aSwitch = null;
    target.switch_name = null;

    // Listeners are removed through the views kept here, because the activity's fields were just
    // set to null.
    authView.setOnClickListener(null);
    authView = null;
    updatePassView.setOnClickListener(null);
    updatePassView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
