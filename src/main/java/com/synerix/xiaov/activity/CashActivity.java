/*
 * Withdraws money from the wallet balance to a bank card. initDatas shows the card passed in the
 * bankInfo extra, starts getBalances and watches the amount field. getBalances stores the balance
 * in money and any pending bill, whose amount prefills the field. The ok click checks the amount
 * against money, then creates a withdrawal or modifies the pending one, and closes the screen on
 * success. Tapping the bank row opens AddBankActvity with the current card and closes this screen.
 */
package com.synerix.xiaov.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.CashAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.BalanceBean;
import com.synerix.xiaov.bean.BankInfo;
import com.synerix.xiaov.bean.CashBankBean;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.net.HttpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CashActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.secondName)
    TextView secondName;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.fuhao)
    TextView fuhao;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.hint)
    TextView hint;

    private CashAdapter adapter;
    private List<CashBankBean> list = new ArrayList<>();
    private BankInfo bankInfo;
    /**
     * Withdrawable balance. It stays 0 until getBalances answers, so before then any positive
     * amount shows the hint and is refused.
     */
    private double money;
    /**
     * Pending withdrawal from the balance reply. When it is set, ok modifies it instead of
     * creating a new one.
     */
    BalanceBean.BillBean bill;

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("提现", true);
        backFinish();
        getBalances();
        // The extra must be a BankInfo whose card number has at least four characters, or
        // substring throws. A number ending in 5678 shows as 尾号5678储蓄卡.
        bankInfo = (BankInfo) getIntent().getSerializableExtra("bankInfo");
        name.setText(bankInfo.getBankname());
        secondName.setText("尾号"+bankInfo.getCardnum().substring(bankInfo.getCardnum().length() - 4)+"储蓄卡");
        last.setText("尾号"+bankInfo.getCardnum().substring(bankInfo.getCardnum().length() - 4)+"储蓄卡");
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit. The delete icon shows whenever there is text, and the hint
            // shows only when the amount exceeds the balance; NaN never compares greater, so a
            // lone "." keeps the hint hidden.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    hint.setVisibility(View.GONE);
                    del.setVisibility(View.GONE);
                } else {
                    del.setVisibility(View.VISIBLE);
                    // An amount equal to the balance is allowed.
                    if (amount() > money) {
                        hint.setVisibility(View.VISIBLE);
                    } else {
                        hint.setVisibility(View.GONE);
                    }
                }
            }
        });

        rlBank.setOnClickListener(this);
        // Clearing the text fires the watcher, which hides the hint and the delete icon.
        del.setOnClickListener(view -> {
            etMoney.setText("");
        });
        // The same checks as the watcher run again here, and a lone "." is refused too. The trimmed
        // text, not the parsed number, is sent to the server.
        ok.setOnClickListener(view -> {
            if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
                showToast("请输入提现金额");
            }else if(!(amount()<=money)){
                showToast("请输入正确金额");
            }else{
                // bill decides the request: none means a new withdrawal through cashIn, otherwise
                // cashInModify with the bill's id. Both show the server's message and close the
                // screen.
                if(bill == null){
                    addDisposable(
                            HttpUtils.cashIn(etMoney.getText().toString().trim())
                                    .subscribe(
                                            new Consumer<NetResponse<Object>>() {
                                                @Override
                                                public void accept(NetResponse<Object> objectNetResponse) throws Exception {
                                                    showToast(objectNetResponse.message);
                                                    finish();
                                                }
                                            },this::baseError
                                    )
                    );
                }else {
                    addDisposable(
                            HttpUtils.cashInModify(etMoney.getText().toString().trim(),bill.getId())
                                    .subscribe(
                                            new Consumer<NetResponse<Object>>() {
                                                @Override
                                                public void accept(NetResponse<Object> objectNetResponse) throws Exception {
                                                    showToast(objectNetResponse.message);
                                                    finish();
                                                }
                                            },this::baseError
                                    )
                    );
                }
            }
        });
    }

    /** The typed amount, or NaN for text that is no number yet, such as a lone ".". */
    private double amount() {
        // The text is trimmed first, so " 12.5 " parses as 12.5.
        try {
            return Double.parseDouble(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * A null reply leaves money at 0 and bill null. Prefilling the field from bill.getReflect
     * fires the watcher, so the hint and delete icon match the prefilled amount.
     */
    private void getBalances(){
        addDisposable(
                HttpUtils.getBalances()
                        .subscribe(
                                balanceBean -> {
                                    if(balanceBean!=null){
                                        money = balanceBean.getBalance();
                                        left.setText("可提现"+balanceBean.getBalance()+"元");
                                        bill = balanceBean.getBill();
                                        if(bill!=null){
                                            etMoney.setText(bill.getReflect());
                                        }
                                    }
                                }
                                ,this::baseError
                        )
        );
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_cash;
    }

    /**
     * 选择银行
     *
     * @param Gravity  位置
     */
    public Dialog showDialogCash(Activity activity, int Gravity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        View mView = dialog.getLayoutInflater().inflate(R.layout.dialog_bank, null);
        dialog.getWindow().setContentView(mView);
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        dialog.getWindow().setAttributes(p);  //设置生效
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
        dialog.getWindow().setGravity(Gravity);

        RecyclerView recyclerView = mView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // ok has its own click lambda, so this case does nothing.
            case R.id.ok:

                break;
            case R.id.rl_bank:
                // Replaces the card; the wallet's 提现 then opens with the new one.
                Intent intent = new Intent(context, AddBankActvity.class);
                intent.putExtra("type", 2);
                // The card is sent as a one-item ArrayList, which can travel as a Serializable
                // extra.
                intent.putExtra("stringList", new ArrayList<>(Collections.singletonList(bankInfo)));
                startActivity(intent);
                finish();
                break;
        }
    }
}
