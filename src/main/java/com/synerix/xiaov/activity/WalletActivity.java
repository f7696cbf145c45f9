/*
 * Builds a five-page wallet screen: one fragment per withdrawal state goes into fragmentList, one
 * tab per titles entry, and MyFragmentPagerAdapter serves the fragments to the ViewPager. Tabs and
 * pages are matched only by position, so titles and the fragment adds must keep the same order and
 * count.
 */
package com.synerix.xiaov.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.MyFragmentPagerAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.fragment.cashwithdrawal.AllFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.ApplyInFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.CashInFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.CashWithdrawalFailureFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.WithdrawalsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包：全部、申请中、提现中、已提现、提现失败
 */
public class WalletActivity extends BaseActivity {
    /**
     * Index i labels fragmentList.get(i), e.g. 全部 goes with AllFragment and 提现失败 with
     * CashWithdrawalFailureFragment.
     */
    private String[] titles = {"全部", "申请中", "提现中", "已提现", "提现失败"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        setTitleBackground("我的钱包", true);
        TabLayout tabs = findViewById(R.id.tabs);
        ViewPager vp = findViewById(R.id.vp);
        fragmentList.add(new AllFragment());
        fragmentList.add(new ApplyInFragment());
        fragmentList.add(new CashInFragment());
        fragmentList.add(new WithdrawalsFragment());
        fragmentList.add(new CashWithdrawalFailureFragment());
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        vp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The two listeners link the widgets both ways: swiping selects the tab, and tapping a tab
        // moves the pager.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp));
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_wallet;
    }
}
