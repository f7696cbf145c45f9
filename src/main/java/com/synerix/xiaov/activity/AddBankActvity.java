/*
 * Screen for adding or replacing a bank card, confirmed with a verification code. The user's
 * stored mobile number is prefilled. Tapping codes requests a code and starts a 60-second
 * countdown that MyCountdownTimer draws on that same view, and OK looks up the card's bank before
 * submitting the card, code and bank name. The mode comes from the Intent extra type, and
 * onDestroy cancels any running countdown.
 */
package com.synerix.xiaov.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.BankInfo;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class AddBankActvity extends BaseActivity {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.codes)
    TextView codes;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bankCard)
    EditText bankCard;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.code)
    TextView code;
    private MyCountdownTimer mc;
    /**
     * 1 adds and 2 replaces; any other value leaves the title unset but the form still works.
     */
    private int type = -1;

    private void startTimeCount() {
        // 60-second countdown that ticks every second; it replaces one still running.
        if (mc != null) {
            mc.cancel();
        }
        mc = new MyCountdownTimer(60 * 1000, 1000);
        mc.start();
    }

    /**
     * Read only in replace mode, where the card number of its first entry prefills bankCard.
     */
    private List<BankInfo> stringList = new ArrayList<>();

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            setTitleBackground("添加银行卡", true);
        }
        if (type == 2) {
            setTitleBackground("更换银行卡", true);
            // The extra must hold a non-empty list, since get(0) runs without a size check.
            stringList = (List<BankInfo>) getIntent().getSerializableExtra("stringList");
            bankCard.setText(stringList.get(0).getCardnum());
        }

        // Prefills the phone from the stored user info; the submit check later requires this field
        // to be non-empty.
        etPhone.setText(SpUtils.getUserInfo(context, "").getMobile());

        codes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankCardCode();
            }
        });

        ok.setOnClickListener(v -> {
            addBank(bankCard.getText().toString().trim(), etCode.getText().toString().trim());
        });

    }

    // Looks up the bank name for the card first, then submits the card with it
    private void addBank(String bankCardNum, String verifyCode) {
        // All three trimmed fields must be non-empty. The phone is only checked here and is not
        // sent by either request.
        if (!TextUtils.isEmpty(bankCard.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                && !TextUtils.isEmpty(etCode.getText().toString().trim())) {
            addDisposable(HttpUtils.verificationBankCode(bankCard.getText().toString().trim()).subscribe(bean -> {
                // The submit runs only after the lookup succeeds, using the bank name it returned.
                // A failure in either step goes to baseError and the screen stays open.
                addDisposable(HttpUtils.addBank(bankCardNum, verifyCode, bean.getBankName()).subscribe(response -> finish(), this::baseError));
            }, this::baseError));

        } else {
            showToast("请填写相关信息");
        }
    }

    private void bankCardCode() {
        if (!TextUtils.isEmpty(bankCard.getText().toString().trim())) {
            // The countdown starts before the request and keeps running if the request fails. The
            // request sends no card number; the card field only has to be non-empty.
            startTimeCount();
            addDisposable(HttpUtils.bankCardCode().subscribe(response -> {

            }, this::baseError));
        } else {
            showToast("请输入银行卡号");
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy() stops ticks that would otherwise keep writing to
        // codes after the screen is gone.
        if (mc != null) {
            mc.cancel();

        }
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_add_bank;
    }

    class MyCountdownTimer extends CountDownTimer {

        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codes.setBackground(getResources().getDrawable(R.drawable.login_send));
            codes.setTextColor(getResources().getColor(R.color.task_unselect));
            // Shows whole seconds rounded down: 45300 ms left shows "(45s)".
            codes.setText("(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Restores the idle background, colour and text, and enables the view.
            codes.setBackground(getResources().getDrawable(R.drawable.login_ver));
            codes.setTextColor(getResources().getColor(R.color.ver_code));
            codes.setText("重新获取");
            codes.setEnabled(true);
        }
    }
}
