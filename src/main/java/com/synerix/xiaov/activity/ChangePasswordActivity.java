/*
 * On the ok click, checks the three password fields and sends the old and new passwords through
 * HttpUtils.changePassword. On success it shows a toast and closes the screen; errors go to
 * baseError.
 */
package com.synerix.xiaov.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.net.HttpUtils;

/**
 * Changes the password of the logged-in user: old password, new password twice.
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.old_pass)
    EditText oldPass;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.again_pass)
    EditText againPass;
    @BindView(R.id.ok)
    TextView ok;

    @Override
    public int getContentViewId() {
        return R.layout.ac_change_password;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("修改密码", true);
        backFinish();
        ok.setOnClickListener(v -> {
            // All three inputs must be non-blank after trimming, e.g. a field holding only spaces
            // counts as empty.
            if (TextUtils.isEmpty(oldPass.getText().toString().trim()) || TextUtils.isEmpty(pass.getText().toString().trim())
                    || TextUtils.isEmpty(againPass.getText().toString().trim())) {
                showToast("请输入相关信息");
            } else if (!pass.getText().toString().trim().equals(againPass.getText().toString().trim())) {
                showToast("两次输入的密码不一致");
            } else {
                addDisposable(HttpUtils.changePassword(oldPass.getText().toString().trim(), pass.getText().toString().trim())
                        .subscribe(response -> {
                            showToast("密码修改成功");
                            finish();
                        }, this::baseError));
            }
        });
    }
}
