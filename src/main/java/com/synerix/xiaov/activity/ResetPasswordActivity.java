/*
 * Collects a new password twice for the phone number and verification code passed in as intent
 * extras. OK sends phone, password and code to forgetPass only when both fields are non-empty and
 * equal after trimming. On success it finishes this screen and the PhoneVerActivity held in its
 * static field.
 */
package com.synerix.xiaov.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.net.HttpUtils;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.again_pass)
    EditText againPass;
    @BindView(R.id.ok)
    TextView ok;
    private String code;
    private String phone;
    @Override
    public int getContentViewId() {
        return R.layout.ac_reset_pass;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("重置密码", true);
        backFinish();
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        ok.setOnClickListener(v -> {
            // If either field is empty after trimming, nothing happens and no toast is shown.
            if (!TextUtils.isEmpty(pass.getText().toString().trim()) && !TextUtils.isEmpty(againPass.getText().toString().trim())) {
                // The comparison uses trimmed text, so "abc " and "abc" count as equal and "abc"
                // is what gets sent.
                if (pass.getText().toString().trim().equals(againPass.getText().toString().trim())) {
                    // 调用重置密码接口 成功后关闭页面
                    forgetPass();
                }else {
                    showToast("两次输入的密码不一致");
                }
            }
        });
    }

    private void forgetPass() {
        // Arguments go as phone, new password, code. An error goes to baseError and the screen
        // stays open.
        addDisposable(HttpUtils.forgetPass(phone,pass.getText().toString().trim(),code).subscribe(response -> {
            showToast("密码重置成功");
            finish();
            PhoneVerActivity.phoneVerActivity.finish();
        },this::baseError));
    }
}
