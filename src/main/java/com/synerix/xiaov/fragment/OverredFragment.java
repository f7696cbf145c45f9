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

public class OverredFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.empty)
    RelativeLayout empty;
    private int cate;
    private int page;
    private List<TaskBean.DataBean> list = new ArrayList<>();
    private GotoAdapter adapter;

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        // Category 3 is fixed for this list, and the adapter is built with the same value.
        cate = 3;
        empty.setVisibility(View.GONE);
        adapter = new GotoAdapter(context, list, 3);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        getOrder(cate, page);
        adapter.setOnClickListener((oid, id) -> {
            Intent intent = new Intent(context, TaskProcessActivity.class);
            intent.putExtra("oid", oid);
            intent.putExtra("id", id);
            intent.putExtra("name", 2);
            intent.putExtra("load", 1);
            startActivity(intent);
        });
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getOrder(cate, page);
                // The indicator is closed right after the request is issued, not when its response
                // arrives.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
                // The page advances before the request, so the response is handled with the new
                // page number.
                page += 1;
                getOrder(cate, page);
                refresh.finishLoadMore();
            }
        });
    }

    private void getOrder(int cate, int page) {
        addDisposable(HttpUtils.getOrder(cate, page).subscribe(data -> {
            if (data != null && data.getData() != null && data.getData().size() != 0) {
                empty.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                // Loading more stops at the server's last page. For example, page 3 with last_page
                // 3 disables it.
                if (page == data.getLast_page()) {
                    refresh.setCanLoadMore(false);
                } else {
                    refresh.setCanLoadMore(true);
                }
                // Only the newly loaded items are shifted by the server time
                List<TaskBean.DataBean> loaded = data.getData();
                for (int i = 0; i < loaded.size(); i++) {
                    // Makes the time relative to the server clock: implement_time 1000 with
                    // service_time 400 becomes 600.
                    loaded.get(i).setImplement_time(loaded.get(i).getImplement_time() - data.getService_time());
                }
                // Page 1 replaces the list with the response's own list, so later pages append to
                // that object.
                if (page > 1) {
                    list.addAll(loaded);
                } else {
                    list = loaded;
                }
                adapter.setList(list);
            } else if (page == 1) {
                // An empty or missing first page hides the list and shows the empty view; an
                // empty later page keeps the rows already shown.
                empty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
        }, this::baseError));
    }

    @Override
    public int getContentViewId() {
        return R.layout.fr_go_on;
    }
}
