/*
 * Shows a paged list of orders fetched with category 2, swapping to an empty view when a response
 * has no rows. initData wires the adapter, the click-through to TaskProcessActivity and
 * pull-to-refresh. onResume, refresh and loadMore all funnel into getOrder through the shared page
 * and cate fields. getOrder replaces the list on page 1 and appends on later pages. It then
 * rebases each new row's implement_time against the response's service_time and hands the list to
 * the adapter.
 */
package com.synerix.xiaov.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.TaskProcessActivity;
import com.synerix.xiaov.adapter.GotoAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.TaskBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CommittedFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    @BindView(R.id.empty)
    RelativeLayout empty;
    private List<TaskBean.DataBean> list = new ArrayList<>();
    private GotoAdapter adapter;
    /**
     * Page to request next; onResume and refresh reset it to 1, and loadMore increments it.
     */
    private int page;
    private int cate;

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes.
        page = 1;
        getOrder(cate, page);
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        cate = 2;
        empty.setVisibility(View.GONE);
        // The adapter starts on this list instance; later loads pass the current list through
        // setList because getOrder may replace the reference.
        adapter = new GotoAdapter(context, list, 2);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        getOrder(cate, page);
        //详情的跳转
        adapter.setOnClickListener(new GotoAdapter.OnClickListener() {
            @Override
            public void click(int oid, int id) {
                Intent intent = new Intent(context, TaskProcessActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("oid", oid);
                intent.putExtra("load", 1);
                startActivity(intent);
            }
        });
        //刷新
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getOrder(cate, page);
                // finishRefresh runs as soon as getOrder returns, not from inside the subscribe
                // callback.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
                page++;
                getOrder(cate, page);
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * 获取完成的任务
     */
    private void getOrder(int cate, int page) {
        addDisposable(HttpUtils.getOrder(cate, page).subscribe(taskBean -> {
            // A null or empty response on any page shows the empty view and hides the list,
            // leaving the list and the load-more flag unchanged.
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
