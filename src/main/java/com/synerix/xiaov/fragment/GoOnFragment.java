/*
 * Shows a paged list of orders fetched with category 1 and opens TaskDetailActivity when a row is
 * clicked. initData builds the adapter with change animations turned off. onResume and both pull
 * gestures call getOrder through the shared page and cate fields. onDestroyView detaches the
 * adapter before the view goes away. getOrder replaces or extends the list, rebases new rows'
 * implement_time by service_time and pushes the list to the adapter.
 */
package com.synerix.xiaov.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.TaskDetailActivity;
import com.synerix.xiaov.adapter.GotoAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.TaskBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class GoOnFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    @BindView(R.id.empty)
    RelativeLayout empty;
    private List<TaskBean.DataBean> list = new ArrayList<>();
    private GotoAdapter adapter;
    private int page;
    private int cate;

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getOrder(cate, page);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter stops its countdown.
        rv.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        super.initData();
        cate = 1;
        page = 1;
        empty.setVisibility(View.GONE);
        // The third argument matches cate; the adapter keeps this initial list until setList hands
        // it a replacement.
        adapter = new GotoAdapter(context, list, 1);
        rv.setLayoutManager(new LinearLayoutManager(context));
        //不刷新
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(adapter);
        getOrder(cate, page);
        //详情的跳转
        adapter.setOnClickListener((oid, id) -> {
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.putExtra("oid", oid);
            intent.putExtra("id", id);
            intent.putExtra("name", 2);
            intent.putExtra("type", "2");
            startActivity(intent);
        });
        //刷新
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getOrder(cate, page);
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
                page++;
                getOrder(cate, page);
                // finishLoadMore ends the footer right after the request is issued, not when its
                // callback runs.
                refresh.finishLoadMore();
            }
        });
    }


    /**
     * 获取未完成的任务
     */

    private void getOrder(int cate, int page) {
        addDisposable(HttpUtils.getOrder(cate, page).subscribe(taskBean -> {
            // An empty or null response on any page hides the list, even when earlier pages are
            // still held in list.
            if (taskBean == null || taskBean.getData() == null || taskBean.getData().size() == 0) {
                empty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                //列表数据页面处理
                if (page == taskBean.getLast_page()) {
                    refresh.setCanLoadMore(false);
                } else {
                    refresh.setCanLoadMore(true);
                }
                if (page > 1) {
                    list.addAll(taskBean.getData());
                } else {
                    // Page 1 swaps in the response list object itself, so later pages append into
                    // that object.
                    list = taskBean.getData();
                }
                //只处理本次加载的数据
                for (int i = list.size() - taskBean.getData().size(); i < list.size(); i++) {
                    list.get(i).setImplement_time(list.get(i).getImplement_time()
                            - taskBean.getService_time());
                }
                adapter.setList(list);
            }
        }, this::baseError));
    }

    @Override
    public int getContentViewId() {
        return R.layout.fr_go_on;
    }

}
