/*
 * Lists the account repositories returned by HttpUtils.repositoriesList() in a pull-to-refresh
 * RecyclerView, and opens AccountListActivity for a tapped entry with its id and name as extras.
 * Both the pull gesture and every onResume go through repositories(), which either swaps the
 * adapter's data or shows the empty layout. Load-more is switched off, so only the pull-down
 * refresh fires.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.AccountBankAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.RepositoriesBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountBankActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Handed to the adapter at construction; repositories() reassigns it to the response list, so
     * after a successful load this field and the adapter's data are the same object.
     */
    private List<RepositoriesBean> list = new ArrayList<>();
    private AccountBankAdapter adapter;
    private String name;


    @Override
    protected void initViews() {
        super.initViews();
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        setTitleBackground("账号库", true);
        refresh.setCanLoadMore(false);
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                repositories();
                // The spinner is stopped as soon as the request is issued, not when its response
                // arrives.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {

            }
        });

        adapter = new AccountBankAdapter(R.layout.item_account_bank, list);
        rv.setAdapter(adapter);

        adapter.setOnClickListener((id, namess) -> {
            Intent intent = new Intent(context, AccountListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", namess);
            startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list is fetched again
        // without a pull.
        repositories();
    }

    private void repositories() {
        addDisposable(HttpUtils.repositoriesList().subscribe(list -> {
            this.list.clear();
            // A null or empty response shows the empty layout instead of rows; only a non-empty
            // list replaces the adapter's data.
            if(list==null || list.size() ==0){
                adapter.setEmptyView(R.layout.empty_view);
            }else {
                this.list = list;
                adapter.setNewData(this.list);
            }
        }, this::baseError));
    }


    @Override
    public int getContentViewId() {
        return R.layout.ac_account_bank;
    }
}
