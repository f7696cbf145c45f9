/*
 * Shows three child pages in a ViewPager under a header of three tab labels with underline views,
 * and keeps the header and pager in step. Tab clicks, page swipes and listeners registered with
 * CommitTaskActivity and TaskDetailActivity all lead into setPage. setPage moves the pager and
 * restyles the header. The pages are built once in initData, and their order in fragmentList sets
 * the index each tab uses. The fragment is an EventBus subscriber from initData until onDestroy.
 */
package com.synerix.xiaov.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.CommitTaskActivity;
import com.synerix.xiaov.activity.TaskDetailActivity;
import com.synerix.xiaov.adapter.MyFragmentPagerAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {
    /**
     * goon, commit and over are the labels of tabs 0, 1 and 2; view1, view2 and view3 are their
     * underlines, and only the selected tab's underline is shown.
     */
    @BindView(R.id.goon)
    TextView goon;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.commits)
    TextView commit;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.over)
    TextView over;
    @BindView(R.id.view3)
    View view3;
    /**
     * The pager index is the same number setPage takes, so page 0 belongs to goon, 1 to commit and
     * 2 to over.
     */
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The whole tab areas take the clicks, which are routed through onViewClicked.
     */
    @BindView(R.id.rl_goon)
    RelativeLayout rlGoon;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.rl_over)
    RelativeLayout rlOver;

    private GoOnFragment goOnFragment;
    private CommittedFragment committedFragment;
    private OverredFragment overredFragment;

    /**
     * The order of this list is the pager order, so index 0, 1 and 2 must stay matched to the tabs
     * that setPage styles for 0, 1 and 2.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter fragmentPagerAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.fr_task;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus rejects a class with no @Subscribe method, and setObj fills that need here; the
        // matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        setStatusHeight();
        isShowBack(false);
        setTitleBackground("我的任务", true);

        goOnFragment = new GoOnFragment();
        committedFragment = new CommittedFragment();
        overredFragment = new OverredFragment();


        // The order of these adds fixes the page indexes, so reordering them would put the wrong
        // page behind each tab.
        fragmentList.add(goOnFragment);
        fragmentList.add(committedFragment);
        fragmentList.add(overredFragment);

        // The pages belong to this fragment's child manager, so they live and go with its view.
        FragmentManager fm = getChildFragmentManager();

        fragmentPagerAdapter = new MyFragmentPagerAdapter(fm, fragmentList);
        vp.setAdapter(fragmentPagerAdapter);
        // setPage(0) styles the header by hand, because the change listener is added only after
        // this point and so does not run for the first page.
        vp.setCurrentItem(0);
        setPage(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with swipes; setPage also calls setCurrentItem with the
                // page the pager already shows.
                setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is set again on each resume; only the value 1 switches to page 1, and any other
        // value is ignored.
        CommitTaskActivity.setListener(i -> {
            if (i == 1) setPage(1);
        });

        // Likewise, only the value 2 switches to page 2.
        TaskDetailActivity.setListener(i -> {
            if (i == 2) setPage(2);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setObj(TypeBean typeBean) {
        typeBean.getType();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.rl_goon, R.id.rl_commit, R.id.rl_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goon:
                setPage(0);
                break;
            case R.id.rl_commit:
                setPage(1);
                break;
            case R.id.rl_over:
                setPage(2);
                break;
        }
    }


    /**
     * Moves the pager to page i and restyles the header: the chosen label gets task_select and
     * fake bold, the other two get task_unselect and normal weight. Only the chosen underline is
     * visible, and the others are GONE, so they take no space. For example, setPage(2) shows page
     * 2, bolds over and shows only view3, while any i other than 0, 1 or 2 changes nothing.
     */
    private void setPage(int i) {
        switch (i) {
            case 0:
                vp.setCurrentItem(i);
                goon.setTextColor(getContext().getResources().getColor(R.color.task_select));
                commit.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                goon.getPaint().setFakeBoldText(true);
                commit.getPaint().setFakeBoldText(false);
                over.getPaint().setFakeBoldText(false);
                over.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                break;
            case 1:
                vp.setCurrentItem(i);
                goon.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                commit.setTextColor(getContext().getResources().getColor(R.color.task_select));
                over.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                goon.getPaint().setFakeBoldText(false);
                commit.getPaint().setFakeBoldText(true);
                over.getPaint().setFakeBoldText(false);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                break;
            case 2:
                vp.setCurrentItem(i);
                goon.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                commit.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                over.setTextColor(getContext().getResources().getColor(R.color.task_select));
                goon.getPaint().setFakeBoldText(false);
                commit.getPaint().setFakeBoldText(false);
                over.getPaint().setFakeBoldText(true);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
