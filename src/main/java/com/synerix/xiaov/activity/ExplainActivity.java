/*
 * Static screen with no state of its own: after the base setup it applies the status-bar height,
 * sets its title text with the base helper, and wires back handling to close the activity.
 */
package com.synerix.xiaov.activity;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;

public class ExplainActivity extends BaseActivity {
    
    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("考核说明",true);
        backFinish();
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.ac_explain;
    }
    
    
}
