/*
 * Shows a fixed layout and, after the base setup, only wires back handling; it holds no state and
 * makes no requests.
 */
package com.synerix.xiaov.activity;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;

public class GoldExchangeActivity extends BaseActivity {
    
    @Override
    public int getContentViewId() {
        return R.layout.ac_gold_exchange;
    }
    
    @Override
    protected void initDatas() {
        super.initDatas();
        backFinish();
    }
}
