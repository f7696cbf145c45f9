/*
 * Lists the CashInBean entries that HttpUtils.cashIn returns for status 2, with pull-down refresh
 * and an empty placeholder. initData sets up the AllAdapter on list and loads once, and onResume
 * and each pull-down load again through cashIn. Each load first blanks the current rows, then
 * shows either the new data or the placeholder, depending on the response.
 */
package com.synerix.xiaov.fragment.cashwithdrawal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.cashwithdrawal.AllAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.CashInBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CashInFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private List<CashInBean.DataBean> list = new ArrayList<>();
    private AllAdapter adapter;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * Status passed to HttpUtils.cashIn; this value is the only difference from the other three
     * list fragments here.
     */
    private int statues = 2;
    @Override
    public int getContentViewId() {
        return R.layout.fr_cash_in;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        cashIn();
    }

    /**
     * This needs the adapter from initData, so it must not run before that. Failures are passed to
     * baseError.
     */
    private void cashIn() {
        // After a response, list points at that response's data, so this empties that object,
        // which the adapter shows.
        list.clear();
        adapter.notifyDataSetChanged();
        addDisposable(HttpUtils.cashIn(statues)
                .subscribe(bean -> {
                    // Any of a null bean, null data or zero entries counts as empty: the
                    // placeholder shows and the list hides; otherwise the reverse, with the
                    // response's list given to the adapter.
                    if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        list = bean.getData();
                        adapter.setNewData(list);
                    }
                }, this::baseError));
    }

    @Override
    protected void initData() {
        super.initData();
        empty.setVisibility(View.GONE);
        // Pull-up loading is turned off, so only refresh() below ever fires.
        refresh.setCanLoadMore(false);
        adapter = new AllAdapter(R.layout.item_income_detail, list);
        rv.setAdapter(adapter);
        cashIn();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                cashIn();
                // This is called as soon as cashIn has sent its request, not when the data comes
                // back.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
            }
        });

    }
}
