/*
 * Runs the login flow. A stored token skips straight to MainActivity; otherwise the user logs in
 * with phone plus SMS code or phone plus password, switched by switchTab through the isCode flag.
 * Both ways, and WeChat login, require the agreement checkbox, which is tracked as the selected
 * state of img. WeChat login sends a SendAuth request, and the reply in onResp passes the auth
 * code to the server, which either returns uid and token or asks for a phone to be bound first.
 * Every successful login ends in loginDone.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.WechatLoginBean;
import com.synerix.xiaov.net.ErrorCode;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.RegularUtils;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.utils.StatusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Login screen (launcher): SMS-code or password login, WeChat login, and the ways to register and
 * to reset the password. A stored token skips straight to MainActivity.
 */
public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {
    /** WeChat open-platform app id (public, not a secret). */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Static handle to the current instance, set in initDatas.
     */
    public static LoginActivity loginActivity;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.phone_ver)
    TextView phoneVer;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.iv_ver)
    ImageView ivVer;
    @BindView(R.id.et_ver)
    EditText etVer;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.quick_login)
    RelativeLayout quickLogin;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.rl_xiyi)
    RelativeLayout rlXiyi;

    private IWXAPI api;
    /**
     * Counts down after a code is sent. It is cancelled in onDestroy so that no tick touches views
     * after the activity is gone.
     */
    private MyCountdownTimer mc;
    /**
     * Set on the first successful send and never reset, so from then on only the timer controls
     * the code button.
     */
    private boolean isSend;
    /** true: SMS-code login, false: password login. */
    private boolean isCode = true;

    @Override
    public int getContentViewId() {
        return R.layout.ac_login;
    }

    @Override
    protected void onDestroy() {
        if (mc != null)
            mc.cancel();
        super.onDestroy();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loginActivity = this;
        // Any non-empty stored token counts as logged in, and the return skips the rest of the
        // setup.
        if (!TextUtils.isEmpty(SpUtils.getToken(context, ""))) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            return;
        }
        StatusUtils.isWhite(this);
        setStatusHeight1();
        // Registers with WeChat using WX_APP_ID; true asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // The agreement starts accepted, the password starts hidden, and switchTab(true) opens on
        // SMS-code login.
        img.setSelected(true);
        ivEye.setSelected(false);
        switchTab(true);
        SpannableString spannableString = new SpannableString("已阅读《示例应用用户使用协议》");
        // Colours indices 3 to 14, from the opening title mark to the closing one, so only the
        // agreement title is red.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f01c5f")), 3, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice.setText(spannableString);
        notice.setOnClickListener(v -> startActivity(new Intent(context, RegAgreementActivity.class)));
        rlXiyi.setOnClickListener(v -> startActivity(new Intent(context, RegAgreementActivity.class)));
        phoneVer.setOnClickListener(v -> switchTab(true));
        pass.setOnClickListener(v -> switchTab(false));
        tv2.setOnClickListener(v -> startActivity(new Intent(context, RegActivity.class)));
        forget.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhoneVerActivity.class);
            // Passes type 1 and the typed phone number on to PhoneVerActivity.
            intent.putExtra("type", 1);
            intent.putExtra("phone", etUser.getText().toString().trim());
            startActivity(intent);
        });

        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until a code has been sent, the button is enabled only while the text is a valid
                // mobile number. Clearing the field leaves the button as it was.
                if (!TextUtils.isEmpty(etUser.getText().toString()) && !isSend) {
                    if (RegularUtils.isMobileNO(etUser.getText().toString())) {
                        code.setEnabled(true);
                        code.setBackground(getResources().getDrawable(R.drawable.login_ver));
                        code.setTextColor(getResources().getColor(R.color.ver_code));
                    } else {
                        code.setEnabled(false);
                        code.setBackground(getResources().getDrawable(R.drawable.login_send));
                        code.setTextColor(getResources().getColor(R.color.task_unselect));
                    }
                }
            }
        });

        // Type "3" is the login code.
        code.setOnClickListener(v -> addDisposable(HttpUtils.sendCode(etUser.getText().toString().trim(), "3").subscribe(response -> {
            // Locks the button and starts a 60 s countdown in 1 s steps; onFinish turns the button
            // back on.
            isSend = true;
            code.setEnabled(false);
            mc = new MyCountdownTimer(60000, 1000);
            mc.start();
        }, this::baseError)));

        img.setOnClickListener(v -> {
            // Toggles acceptance. ok and weixin check the selected state, not the picture.
            if (img.isSelected()) {
                img.setImageResource(R.drawable.icon_butongyi);
                img.setSelected(false);
            } else {
                img.setImageResource(R.drawable.icon_tongyi);
                img.setSelected(true);
            }
        });

        ivEye.setOnClickListener(v -> {
            if (ivEye.isSelected()) {
                etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivEye.setImageResource(R.drawable.icon_yincang);
                ivEye.setSelected(false);
            } else {
                etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivEye.setImageResource(R.drawable.icon_kejian);
                ivEye.setSelected(true);
            }
            // Moves the cursor back to the end after the transformation method changes.
            etPass.setSelection(etPass.length());
        });

        ok.setOnClickListener(v -> {
            String phone = etUser.getText().toString().trim();
            // Reads the code field or the password field, depending on the active tab.
            String secret = (isCode ? etVer : etPass).getText().toString().trim();
            // The agreement is checked first, then that phone and secret are non-empty; the phone
            // format is not checked here.
            if (!img.isSelected()) {
                showToast("请先阅读并同意用户协议");
            } else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(secret)) {
                showToast("请输入相关信息");
            } else {
                // Both requests share the same success path; the uid is turned into a string with
                // + "".
                addDisposable((isCode ? HttpUtils.loginWithCode(phone, secret) : HttpUtils.loginWithPass(phone, secret))
                        .subscribe(loginInfo -> loginDone(loginInfo.getUid() + "", loginInfo.getToken()), this::baseError));
            }
        });

        weixin.setOnClickListener(v -> {
            if (!img.isSelected()) {
                showToast("请先阅读并同意用户协议");
            } else if (!api.isWXAppInstalled()) {
                showToast("请先安装微信");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                // The scope asks for user info; WeChat returns state unchanged in its reply.
                req.scope = "snsapi_userinfo";
                req.state = "xiaov_login";
                api.sendReq(req);
            }
        });
    }

    /**
     * In the inactive tab, the underline and the forget link become INVISIBLE and keep their
     * space, while the input row becomes GONE.
     */
    private void switchTab(boolean isCode) {
        this.isCode = isCode;
        phoneVer.setTextColor(getResources().getColor(isCode ? R.color.task_select : R.color.task_unselect));
        pass.setTextColor(getResources().getColor(isCode ? R.color.task_unselect : R.color.task_select));
        line1.setVisibility(isCode ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(isCode ? View.INVISIBLE : View.VISIBLE);
        rlCode.setVisibility(isCode ? View.VISIBLE : View.GONE);
        rlPass.setVisibility(isCode ? View.GONE : View.VISIBLE);
        forget.setVisibility(isCode ? View.INVISIBLE : View.VISIBLE);
    }

    private void loginDone(String uid, String token) {
        // uid, token and the isFirst flag are stored before MainActivity starts, and finish
        // removes the login screen from the back stack.
        SpUtils.putUid(context, uid);
        SpUtils.putToken(context, token);
        SpUtils.putIsFirst(context, true);
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * The WeChat reply: the auth code goes to the server; an account not bound yet (REQUEST_BIND)
     * binds a phone first on PhoneVerActivity type 3.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // Any reply that is not an auth response, or an auth that did not succeed, ends here with
        // a toast.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            showToast("微信授权失败");
            return;
        }
        addDisposable(HttpUtils.wechatLogin(((SendAuth.Resp) baseResp).code).subscribe(response -> {
            WechatLoginBean bean = response.data;
            // REQUEST_BIND means no phone is bound yet. The returned bean goes to PhoneVerActivity
            // with type 3, and no token is stored here.
            if (response.code == ErrorCode.REQUEST_BIND) {
                Intent intent = new Intent(context, PhoneVerActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("weiXinBean", bean);
                startActivity(intent);
            } else {
                loginDone(bean.getUid() + "", bean.getToken());
            }
        }, this::baseError));
    }

    class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Restyles the button as disabled on every tick.
            code.setBackground(getResources().getDrawable(R.drawable.login_send));
            code.setTextColor(getResources().getColor(R.color.task_unselect));
            // Shows whole seconds remaining, e.g. l = 42500 displays (42s).
            code.setText("(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            code.setBackground(getResources().getDrawable(R.drawable.login_ver));
            code.setTextColor(getResources().getColor(R.color.ver_code));
            code.setText("重新获取");
            // Once isSend is true, this is the only place where the button is enabled again.
            code.setEnabled(true);
        }
    }
}
