/*
 * Shows a pull-to-refresh list of four reward rows, labelled as daily and monthly tasks of two
 * kinds, each built from one part of a single reward response. initDatas attaches the adapter over
 * a shared list and fires the first request. Every pull-down or load-more fires the same request
 * again, and each answer replaces the list contents rather than adding to them. Requests are
 * registered with addDisposable and failures go to baseError, both from the base class.
 */
package com.synerix.xiaov.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.RewardAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.ReWardListBean;
import com.synerix.xiaov.bean.RewardBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * The one list the adapter reads. getReward clears and refills this same object in place, so
     * the adapter and this field always share it.
     */
    private List<ReWardListBean> list = new ArrayList<>();
    private RewardAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.ac_reward;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A LinearLayoutManager stacks the rows vertically, one under another.
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("奖励", true);
        backFinish();
        adapter = new RewardAdapter(R.layout.item_reward, list);
        rv.setAdapter(adapter);
        // The listener body is empty, so clicks the adapter reports do nothing on this screen.
        adapter.setOnClickListener(() -> {

        });
        getReward();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getReward();
                // finishRefresh runs right after the request is sent, so the spinner stops before
                // the answer arrives and the list updates later when it does.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Load-more refetches the same four rows rather than a next page, because
                // getReward always rebuilds the whole list.
                getReward();
                refresh.finishLoadMore();
            }
        });
    }

    private void getReward() {
        // The list is emptied when each answer arrives, so every refresh rebuilds the four rows
        // from scratch and never appends to old ones, even when two answers come in turn.
        addDisposable(HttpUtils.getReward().subscribe(test -> {
            list.clear();
            if (test == null) {
                // A null response shows the empty layout over the cleared list.
                adapter.setEmptyView(R.layout.empty_view);
            } else {
                RewardBean.PlainDayBean plainDay = test.getPlainDay();
                RewardBean.KeepDayBean keepDay = test.getKeepDay();
                RewardBean.PlainMonthBean plainMonth = test.getPlainMonth();
                RewardBean.KeepMonthBean keepMonth = test.getKeepMonth();
                // Each row copies experience, gold, number, num and status from its part of the
                // response and adds a fixed label. The order of these four adds is the order shown
                // on screen.
                list.add(new ReWardListBean(plainDay.getExperience(), plainDay.getGold(), plainDay.getNumber(), plainDay.getNum(), plainDay.getStatus(),"每日普通任务"));
                list.add(new ReWardListBean(keepDay.getExperience(), keepDay.getGold(), keepDay.getNumber(), keepDay.getNum(), keepDay.getStatus(),"每日养号任务"));
                list.add(new ReWardListBean(plainMonth.getExperience(), plainMonth.getGold(), plainMonth.getNumber(), plainMonth.getNum(), plainMonth.getStatus(),"每月普通任务"));
                list.add(new ReWardListBean(keepMonth.getExperience(), keepMonth.getGold(), keepMonth.getNumber(), keepMonth.getNum(), keepMonth.getStatus(),"每月养号任务"));
                // setNewData receives the same list object the adapter already holds, which makes
                // it show the freshly filled rows.
                adapter.setNewData(list);
            }
        }, this::baseError));
    }
}
