/*
 * Builds a two-page screen from the launching intent's extras. The detail fragment and the
 * commit-message fragment are created, given their ids, added to fragmentList in tab order and
 * served by MyFragmentPagerAdapter. The two listeners keep TabLayout and ViewPager in step both
 * ways, so swiping selects the tab and tapping a tab scrolls the pager.
 */
package com.synerix.xiaov.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.MyFragmentPagerAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.fragment.TaskDetailFragment;
import com.synerix.xiaov.fragment.TaskcommitMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务进度：任务详情和提交信息两页。"id" 是任务 id（H5 页），"oid" 是订单 id，
 * "load" 交给详情页，"name" 为 2 时打开提交信息页。
 */
public class TaskProcessActivity extends BaseActivity {

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        setTitleBackground("任务进度", true);
        // A missing id or oid extra becomes -1 and is passed on to the fragments as is.
        int id = getIntent().getIntExtra("id", -1);
        int oid = getIntent().getIntExtra("oid", -1);

        // Both fragments read these in initData, so they are set before the pager adds them.
        TaskDetailFragment taskDetailFragment = new TaskDetailFragment();
        taskDetailFragment.setIds(id);
        taskDetailFragment.setTaskId(oid);
        // load defaults to 0 when the extra is absent.
        taskDetailFragment.setLoad(getIntent().getIntExtra("load", 0));
        TaskcommitMessageFragment messageFragment = new TaskcommitMessageFragment();
        messageFragment.setTaskId(oid);
        fragmentList.add(taskDetailFragment);
        fragmentList.add(messageFragment);

        TabLayout tabs = findViewById(R.id.tabs);
        ViewPager vp = findViewById(R.id.vp);
        // Tabs are added by hand in the same order as fragmentList, so index 0 is the detail page
        // and 1 the commit page.
        tabs.addTab(tabs.newTab().setText("任务详情"));
        tabs.addTab(tabs.newTab().setText("提交信息"));
        vp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp));
        // Only name == 2 opens the second page; a missing or any other value stays on page 0.
        if (getIntent().getIntExtra("name", -1) == 2) {
            vp.setCurrentItem(1);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_task_process;
    }
}
