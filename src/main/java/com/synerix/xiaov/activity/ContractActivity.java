/*
 * Loads the saved contract details from HttpUtils.getContract into four text fields when the
 * screen starts. On ok, it checks that all four are filled and sends them through
 * HttpUtils.saveContract. On success the server's message is shown and the screen closes; failures
 * in either request go to baseError.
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
 * Contract details (name, ID card, phone, address): filled from the server, ok submits them.
 */
public class ContractActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ok)
    TextView ok;

    @Override
    public int getContentViewId() {
        return R.layout.ac_contract;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("签约信息", true);
        backFinish();
        // Asynchronous: the fields fill when the response arrives and replace anything typed
        // before then.
        addDisposable(HttpUtils.getContract().subscribe(bean -> {
            etName.setText(bean.getName());
            etCard.setText(bean.getCard());
            etPhone.setText(bean.getPhone());
            etAddress.setText(bean.getAddress());
        }, this::baseError));
        ok.setOnClickListener(v -> {
            // Each value is trimmed both for this check and for sending, so whitespace-only input
            // is rejected.
            if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etCard.getText().toString().trim())
                    || TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                showToast("请填写完整信息");
            } else {
                addDisposable(HttpUtils.saveContract(etName.getText().toString().trim(), etCard.getText().toString().trim(),
                        etPhone.getText().toString().trim(), etAddress.getText().toString().trim())
                        .subscribe(response -> {
                            // Shows the message returned by the server rather than a fixed text.
                            showToast(response.message);
                            finish();
                        }, this::baseError));
            }
        });
    }
}
