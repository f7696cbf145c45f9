/*
 * Verifies a phone number by SMS code for one of three flows, chosen by the intent's type extra.
 * Type 2 changes the account's mobile, and type 3 binds a mobile using the tokens and openid in
 * the weiXinBean extra. Any other type, including the default 0, passes the code and the phone on
 * to ResetPasswordActivity. A TextWatcher enables the code button while the number passes
 * RegularUtils.isMobileNO and no code has been sent yet; a successful send starts a 60-second
 * MyCountdownTimer that relabels the button and finally re-enables it.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.WeiXinBean;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.RegularUtils;
import com.synerix.xiaov.utils.SpUtils;

public class PhoneVerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.code)
    TextView code;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.et_user)
    EditText etUser;

    @BindView(R.id.et_code)
    EditText etCode;


    private MyCountdownTimer mc;
    /**
     * Set after a successful send, and nothing in this class resets it, so from then on the
     * TextWatcher stops toggling the code button and only the timer re-enables it.
     */
    private boolean isSend;
    /**
     * Flow selector from the intent; branches for 2, 3 and everything else.
     */
    private int type;
    private String phone;

    @Override
    public int getContentViewId() {
        return R.layout.ac_phone_ver;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        phoneVerActivity = this;
        setStatusHeight();
        backFinish();
        type = getIntent().getIntExtra("type", 0);
        setTitleBackground("手机验证", true);
        // Type 1 keeps the button text from the layout; every other type relabels it.
        if (type != 1) ok.setText("完成");
        phone = getIntent().getStringExtra("phone");
        // The number is set before the TextWatcher is attached, so prefilling does not run it, and
        // the code button keeps its layout state until the user edits the field.
        if (!TextUtils.isEmpty(phone)) {
            etUser.setText(phone);
        }
        code.setOnClickListener(this);
        ok.setOnClickListener(this);

        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing a number that passes isMobileNO enables and highlights the
                // button, and deleting digits until the check fails disables it again; an empty
                // field or an earlier send leaves the button unchanged.
                if (!TextUtils.isEmpty(etUser.getText().toString()) && !isSend)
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
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code:
                // Only emptiness is checked here; the format is checked by the TextWatcher, which
                // enables or disables this button.
                if (!TextUtils.isEmpty(etUser.getText().toString().trim())) {
                    // Type 2 sends only the number, type 3 adds "5" and the rest add "2"; each
                    // success sets isSend, disables the button and starts the countdown.
                    if (type == 2) {
                        addDisposable(HttpUtils.sendCode(etUser.getText().toString().trim())
                                .subscribe(response -> {
                                    isSend = true;
                                    code.setEnabled(false);
                                    startTimeCount();
                                }, this::baseError));
                    } else if (type == 3) {
                        addDisposable(HttpUtils.sendCode(etUser.getText().toString().trim(), "5")
                                .subscribe(response -> {
                                    isSend = true;
                                    code.setEnabled(false);
                                    startTimeCount();
                                }, this::baseError));
                    } else {
                        addDisposable(HttpUtils.sendCode(etUser.getText().toString().trim(), "2")
                                .subscribe(response -> {
                                    isSend = true;
                                    code.setEnabled(false);
                                    startTimeCount();
                                }, this::baseError));
                    }
                } else {
                    showToast("请输入手机号");
                }


                break;
            case R.id.ok:
                // Both fields must be non-blank; the code is not checked locally for its length or
                // digits.
                if (TextUtils.isEmpty(etCode.getText().toString().trim()) || TextUtils.isEmpty(etUser.getText().toString().trim())) {
                    showToast("请输入手机号或验证码");
                } else {
                    if (type == 2) {
                        addDisposable(HttpUtils.changeMobile(etCode.getText().toString().trim(), etUser.getText().toString().trim())
                                .subscribe(response -> {
                                    finish();
                                }, this::baseError));

                    } else if (type == 3) {
                        WeiXinBean weiXinBean = (WeiXinBean) getIntent().getSerializableExtra("weiXinBean");
                        addDisposable(HttpUtils.bindMobile(weiXinBean.getAccess_token(), weiXinBean.getRefresh_token(),
                                weiXinBean.getOpenid(), etCode.getText().toString().trim(), etUser.getText().toString().trim())
                                .subscribe(response -> {
                                    // On success the returned uid and token are stored and isFirst
                                    // is set; MainActivity then starts, and both this screen and
                                    // LoginActivity's static instance are finished.
                                    SpUtils.putUid(context, response.getUid() + "");
                                    SpUtils.putToken(context, response.getToken() + "");
                                    SpUtils.putIsFirst(context, true);
                                    startActivity(new Intent(context, MainActivity.class));
                                    finish();
                                    LoginActivity.loginActivity.finish();
                                },this::baseError));
                    } else {
                        // This flow does not verify the code here; it forwards the code and the
                        // number and keeps this screen open.
                        Intent intent = new Intent(context, ResetPasswordActivity.class);
                        intent.putExtra("code", etCode.getText().toString().trim());
                        intent.putExtra("phone", etUser.getText().toString().trim());
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    private void startTimeCount() {
        // 60 s in 1 s steps; with 45300 ms left, the button shows "(45s)". It replaces one still
        // running.
        if (mc != null) mc.cancel();
        mc = new MyCountdownTimer(60000, 1000);
        mc.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching views after the
        // activity is destroyed.
        if (mc != null) mc.cancel();
        super.onDestroy();
    }

    class MyCountdownTimer extends CountDownTimer {

        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            code.setBackground(getResources().getDrawable(R.drawable.login_send));
            code.setTextColor(getResources().getColor(R.color.task_unselect));
            // Whole seconds by integer division; for example, 30700 ms left shows "(30s)".
            code.setText("(" + millisUntilFinished / 1000 + "s" + ")");
        }

        @Override
        public void onFinish() {
            // Re-enables the button whatever the field then holds; isSend stays true, so the
            // TextWatcher will not change the button again.
            code.setBackground(getResources().getDrawable(R.drawable.login_ver));
            code.setTextColor(getResources().getColor(R.color.ver_code));
            code.setText("重新获取");
            code.setEnabled(true);

        }
    }

    public static PhoneVerActivity phoneVerActivity;
}
