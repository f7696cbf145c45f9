/*
 * Runs the phone-number registration form. A valid mobile number enables the send-code button, a
 * successful send starts a 60-second countdown, and a server flag decides whether the
 * activation-code row is shown. OK checks that the agreement image is selected and the visible
 * fields are filled. It then registers, logs in with the same credentials, stores uid and token,
 * opens MainActivity and closes both this screen and LoginActivity. The isSend, mc, inviCode and
 * img selection state tie these listeners together.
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
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.RegularUtils;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.utils.StatusUtils;

public class RegActivity extends BaseActivity {
    @BindView(R.id.roots)
    TextView roots;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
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
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.iv_activation)
    ImageView ivActivation;
    @BindView(R.id.et_activation)
    EditText etActivation;
    @BindView(R.id.rl_activation)
    RelativeLayout rlActivation;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.rl_xiyi)
    RelativeLayout rlXiyi;
    /**
     * The running countdown. onDestroy cancels it so no further ticks touch the views after the
     * screen is gone.
     */
    private MyCountdownTimer mc;
    private String inviCode;
    /**
     * Set true after the first successful send and never reset. After that the text watcher stops
     * changing the button, and only the countdown's onFinish re-enables it.
     */
    private boolean isSend;

    private void startTimeCount() {
        // Runs 60 000 ms in 1 000 ms steps. onTick divides the remaining milliseconds by 1000 with
        // integer division, so 59 999 ms left shows "(59s)".
        mc = new MyCountdownTimer(60000, 1000);
        mc.start();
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
        StatusUtils.isWhite(this);
        setStatusHeight1();
        // A selected img means the agreement is accepted. The OK button requires it, so the box
        // starts checked.
        img.setSelected(true);
        // A selected ivEye means the password is shown in plain text. It starts hidden.
        ivEye.setSelected(false);
        SpannableString spannableString = new SpannableString("已阅读《示例应用用户使用协议》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#f01c5f"));
        // The whole string is 15 characters, so indices 3 to 15 colour the 12-character bracketed
        // agreement title. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        spannableString.setSpan(foregroundColorSpan, 3, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice.setText(spannableString);
        notice.setOnClickListener(view -> {
            startActivity(new Intent(context, RegAgreementActivity.class));
        });
        // Drops this screen from ActivityCollector before finishing, and plays the
        // left-in/right-out animation pair.
        tv2.setOnClickListener(v -> {
            ActivityCollector.removeActivity(context);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        });
        addDisposable(HttpUtils.invitationCode().subscribe(invitationCodes -> {
            // Only the first returned item's value is read. "1" shows the activation row; any
            // other value hides it, and the OK check then skips that field.
            inviCode = invitationCodes.get(0).getValue();
            if (inviCode.equals("1")) {
                rlActivation.setVisibility(View.VISIBLE);
            } else {
                rlActivation.setVisibility(View.GONE);
            }
            LogUtils.e(invitationCodes.toString());
        }, this::baseError));

        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the button in whatever state it had. Clearing a valid
                // number therefore keeps the button enabled.
                if (!TextUtils.isEmpty(etUser.getText().toString())) {
                    if (!isSend) {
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
            }
        });

        // Sends the trimmed number. Only success sets isSend, disables the button and starts the
        // countdown; on error the button stays as it was.
        code.setOnClickListener(v -> addDisposable(HttpUtils.sendCode(etUser.getText().toString().trim(), "1").subscribe(response -> {
            isSend = true;
            code.setEnabled(false);
            startTimeCount();
        }, this::baseError)));

        img.setOnClickListener(v -> {
            if (img.isSelected()) {
                img.setImageResource(R.drawable.icon_butongyi);
                img.setSelected(false);
            } else {
                img.setImageResource(R.drawable.icon_tongyi);
                img.setSelected(true);
            }
        });

        // Each tap flips between the masked and plain-text transformations and swaps the eye icon
        // to match.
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
            // Moves the cursor after the last character once the transformation has changed.
            etPass.setSelection(etPass.length());
        });

        ok.setOnClickListener(v -> {
            // All shown fields must be non-empty; the activation code only while its row is shown.
            if (img.isSelected() && !TextUtils.isEmpty(etUser.getText().toString().trim()) && !TextUtils.isEmpty(etVer.getText().toString().trim()) && (rlActivation.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(etActivation.getText().toString().trim())) && !TextUtils.isEmpty(etPass.getText().toString().trim())) {
                // The activation text is sent even while its row is hidden, in which case it is
                // usually empty.
                addDisposable(HttpUtils.reg(etUser.getText().toString().trim(),etPass.getText().toString().trim(),etVer.getText().toString().trim(),etActivation.getText().toString().trim()).subscribe(response -> {
                    // Login starts only after registration succeeds and reuses the same trimmed
                    // number and password. A failure at either step goes to baseError and leaves
                    // the form open.
                    addDisposable(HttpUtils.loginWithPass(etUser.getText().toString().trim(), etPass.getText().toString().trim()).subscribe(loginInfo -> {
                        LogUtils.e("注册完成");
                        // The uid is stored as a string by concatenation.
                        SpUtils.putUid(context, "" + loginInfo.getUid());
                        SpUtils.putToken(context, loginInfo.getToken());
                        SpUtils.putIsFirst(context, true);
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                        // Also closes the LoginActivity held in its static field, along with this
                        // screen.
                        LoginActivity.loginActivity.finish();
                        LogUtils.e("登录完成");
                    }, this::baseError));
                }, this::baseError));
            } else {
                // Shown when any check fails, including an unselected agreement image.
                showToast("请输入相关信息");
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_reg;
    }

    /**
     * onTick greys the button and shows the whole seconds left. onFinish restores the colours,
     * shows "重新获取" and re-enables it, which is the only re-enable once isSend is true.
     */
    class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            code.setBackground(getResources().getDrawable(R.drawable.login_send));
            code.setTextColor(getResources().getColor(R.color.task_unselect));
            code.setText("(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            code.setBackground(getResources().getDrawable(R.drawable.login_ver));
            code.setTextColor(getResources().getColor(R.color.ver_code));
            code.setText("重新获取");
            code.setEnabled(true);
        }
    }
}
