/*
 * Screen that shows withdrawal instructions: it supplies its layout and, during data setup, sets
 * the status bar height and a titled background.
 */
package com.synerix.xiaov;

import com.synerix.xiaov.base.BaseActivity;

/**
 * 提现说明
 */

public class CashWithDrawalInfoActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.ac_cash_withdrawal_info;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("提现说明", true);
    }
}
