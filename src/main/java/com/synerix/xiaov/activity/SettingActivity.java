/*
 * Runs the settings screen. It shows the cache size and app version, reflects the account's
 * verification status and push preference fetched from the server on each resume, and sends each
 * row's click to another screen or to a confirmation dialog. Toggling the push switch stops or
 * resumes JPush locally and then reports the choice to the server as "0" or "1". The alias
 * callback and the handler work as a pair: a timeout code posts a message that sets the alias
 * again a minute later. The environment row is hidden; when confirmed, it clears stored
 * preferences, selects hosts, stops push, calls ActivityCollector.finishAll and opens the login
 * screen.
 */
package com.synerix.xiaov.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.suke.widget.SwitchButton;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.net.AppUrl;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.AppUtil;
import com.synerix.xiaov.utils.DataCleanManagerUtil;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.SpUtils;

import java.io.File;

/**
 * @描述 设置
 * @包名 com.synerix.xiaov.activity
 */

public class SettingActivity extends BaseActivity {


    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.auth_info)
    TextView authInfo;
    @BindView(R.id.auth)
    RelativeLayout auth;
    @BindView(R.id.update_pass)
    RelativeLayout updatePass;
    @BindView(R.id.rights)
    ImageView rights;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.feedback)
    RelativeLayout feedback;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.logout)
    RelativeLayout logout;
    @BindView(R.id.update_phone)
    RelativeLayout update_phone;
    @BindView(R.id.change)
    RelativeLayout change;
    @BindView(R.id.switch_envir)
    TextView switch_envir;
    @BindView(R.id.switchs)
    SwitchButton aSwitch;
    @BindView(R.id.switch_name)
    TextView switch_name;
    /**
     * Starts at -1, which matches none of the four status texts, until the auth request answers. A
     * click on the auth row before then takes the else branch.
     */
    private int status = -1;
    /**
     * 1 when push is on and 0 when it is off. It is set both from the server's user info on resume
     * and from the switch.
     */
    private int is_msg;
    /**
     * Chooses both the dialog text and the hosts for the environment switch. With false, the
     * dialog offers the formal environment and the RELEASE hosts are selected; with true, TEST.
     */
    private boolean isRelease = false; // 测试环境

    // 设置别名超时后重试
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the retry that mAliasCallback posts. Its handling calls setAlias again
            // with the same callback, so a second timeout schedules another retry.
            if (msg.what == 0) {
                JPushInterface.setAlias(context, null, mAliasCallback);
            }
        }
    };

    /**
     * Code 0 only logs. Code 6002, the timeout case, also posts message 0 to run 60000 ms later
     * (1000 * 60). Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = (code, alias, tags) -> {
        String logs;
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                LogUtils.e(logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                LogUtils.e(logs);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, alias), 1000 * 60);
                break;
            default:
                logs = "Failed with errorCode = " + code;
                LogUtils.e(logs);
                break;
        }
        LogUtils.e(logs);
    };


    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("设置", true);
        backFinish();
        // The cache size is read once when the screen is set up and is not recomputed on resume.
        cache.setText(getCacheSize(context));
        version.setText("版本号：" + AppUtil.getVersionName(context));
        change.setVisibility(View.GONE);
        // Both hosts are set to RELEASE every time this screen is set up, before any environment
        // switch.
        selectApiHost(AppUrl.RELEASE);
        selectH5Host(AppUrl.RELEASE);
        // Runs on every change of the switch. The local push state changes first and the server is
        // told afterwards; the response is ignored and errors go to baseError.
        aSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                switch_name.setText("开启推送");
                JPushInterface.resumePush(context);
                is_msg = 1;
            } else {
                switch_name.setText("关闭推送");
                JPushInterface.stopPush(context);
                is_msg = 0;
            }
            addDisposable(HttpUtils.push(is_msg + "").subscribe(test -> {

            }, this::baseError));
        });

    }

    public String getCacheSize(Context context) {
        try {
            // Adds the size of the image disk-cache folder under the app cache directory to the
            // size of the Constant.PHOTOSPATH folder, then formats the byte total. Any exception
            // yields an empty string.
            return DataCleanManagerUtil.getFormatSize(DataCleanManagerUtil.getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")) + DataCleanManagerUtil.getFolderSize(new File(Constant.PHOTOSPATH)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two independent requests run on each resume. Their answers may arrive in either order,
        // and each one touches only its own views.
        addDisposable(HttpUtils.authInfo().subscribe(test -> {
            status = test.getStatus();
            // Statuses 0 to 3 each set one label. Any other value leaves the text as it was.
            if (status == 2) {
                authInfo.setText("认证通过");
            }
            if (status == 1) {
                authInfo.setText("认证中");
            }
            if (status == 3) {
                authInfo.setText("认证失败");
            }
            if (status == 0) {
                authInfo.setText("未认证");
            }
        }, this::baseError));
        addDisposable(HttpUtils.user_info().subscribe(net -> {
            // The fetched user info is stored in preferences before its push flag is applied to
            // the switch and to JPush.
            SpUtils.putUserInfo(context, net);
            is_msg = net.getIs_msg();
            // Only 0 counts as off; any other is_msg value turns the switch and push on.
            if (is_msg == 0) {
                aSwitch.setChecked(false);
                switch_name.setText("关闭推送");
                JPushInterface.stopPush(context);
            } else {
                aSwitch.setChecked(true);
                switch_name.setText("开启推送");
                JPushInterface.resumePush(context);
            }
        }, this::baseError));
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_setting;
    }


    @OnClick({R.id.auth, R.id.update_pass, R.id.clear_cache, R.id.feedback, R.id.rl_version, R.id.logout, R.id.update_phone, R.id.change})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.auth:
                // Only status 0 opens AuthActivity. Statuses 1, 2 and 3, and the initial -1, open
                // MessageConfirmActivity with type 2.
                if (status == 0) {
                    intent.setClass(context, AuthActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(context, MessageConfirmActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

                break;
            case R.id.update_pass:
                intent.setClass(context, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.clear_cache:
                DialogUtils.showLogoutDialog(this, "清除缓存", "确认清除当前缓存吗？", 0, cache);
                break;
            case R.id.feedback:
                intent.setClass(context, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_version:
                // No version request is made here, so this row always shows the same toast.
                showToast("已是最新版本了");
                break;
            case R.id.logout:
                DialogUtils.showLogoutDialog(this, "退出登录", "确认退出登录吗？", 2);
                break;
            case R.id.update_phone:
                intent.setClass(context, PhoneVerActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.change:
                LogUtils.e("ssssssssssssssssssssssssssssssssssssss");
                // The dialog's text and the hosts chosen below depend on isRelease. For example,
                // with false the dialog reads as a switch to the formal environment and RELEASE is
                // selected.
                Dialog dialog = DialogUtils.showLogoutDialog(this, "切换环境", "切换到" + (isRelease ? "测试环境" : "正式环境"), 3);
                // Runs when the dialog is confirmed, in this order: dismiss the dialog, clear
                // stored preferences, select both hosts, stop push, call
                // ActivityCollector.finishAll, then start LoginActivity from this context.
                DialogUtils.setLi(() -> {
                    dialog.dismiss();
                    LogUtils.e("isRelease=" + isRelease);
                    SpUtils.clear(context);
                    selectApiHost(isRelease ? AppUrl.TEST : AppUrl.RELEASE);
                    selectH5Host(isRelease ? AppUrl.TEST : AppUrl.RELEASE);
                    LogUtils.e("isRelease=" + SpUtils.getHostType(FreshApplication.getInstance(), AppUrl.TEST));
                    /**重启应用*/
                    SpUtils.getToken(context, null);
                    JPushInterface.stopPush(getApplication());
                    ActivityCollector.finishAll();
                    Intent i = new Intent(context, LoginActivity.class);
                    context.startActivity(i);
                });


                break;
            default:
                break;

        }
    }

}
