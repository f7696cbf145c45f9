/*
 * Lists the accounts of one platform, whose id and name come from the launching intent. Id "1"
 * uses AccountListAdapter, whose edit and password callbacks open AddAccountActivity in edit mode;
 * any other id uses AccountListExceptWeiboAdapter with only delete wired. The list is reloaded
 * through HttpUtils.accountList on every onResume, on pull-to-refresh and after a delete. Each
 * result replaces the adapter data, and deletion first asks for confirmation through DialogUtils.
 */
package com.synerix.xiaov.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.AccountListAdapter;
import com.synerix.xiaov.adapter.AccountListExceptWeiboAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.AccountBean;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个平台的账号列表：平台 id 为 "1"（微博）时每行带账号、密码和修改，其它平台只有名称和删除。
 */
public class AccountListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    /**
     * Replaced by each server result; the adapter receives the same list through setNewData.
     */
    private List<AccountBean.DataBean> list = new ArrayList<>();
    /**
     * Typed as the base adapter so the rest of the class treats both row layouts the same way.
     */
    private BaseQuickAdapter<AccountBean.DataBean, ?> adapter;
    private String id;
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
        // The intent must carry "id", since it is compared below and sent with every request. name
        // only forms the title and the extras for AddAccountActivity.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        setTitleBackground(name + "账号", true);
        // Only pull-down refresh is used; loadMore stays empty.
        refresh.setCanLoadMore(false);
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                accountList();
                // Ends the refresh spinner right after the request starts, not when its result
                // arrives.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
            }
        });

        if (id.equals("1")) {
            AccountListAdapter weiboAdapter = new AccountListAdapter(R.layout.item_account_list, list);
            weiboAdapter.setOnClickListener(new AccountListAdapter.OnClickListener() {
                @Override
                public void click(AccountBean.DataBean bean) {
                    delete(bean);
                }

                @Override
                public void update(AccountBean.DataBean bean, int position) {
                    // Both update and modifyPass open the same edit screen; the row position is
                    // not used.
                    edit(bean);
                }

                @Override
                public void modifyPass(AccountBean.DataBean bean) {
                    edit(bean);
                }
            });
            adapter = weiboAdapter;
        } else {
            AccountListExceptWeiboAdapter otherAdapter = new AccountListExceptWeiboAdapter(R.layout.item_account_list_except_weibo, list);
            otherAdapter.setOnClickListener(new AccountListExceptWeiboAdapter.OnClickListener() {
                @Override
                public void click(AccountBean.DataBean bean) {
                    delete(bean);
                }

                @Override
                public void update(AccountBean.DataBean bean, int position) {
                }

                @Override
                public void modifyPass(AccountBean.DataBean bean) {
                }
            });
            adapter = otherAdapter;
        }
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from AddAccountActivity.
        accountList();
    }

    private void accountList() {
        addDisposable(HttpUtils.accountList(id).subscribe(list -> {
            this.list = list;
            adapter.setNewData(this.list);
            // The adapter shows this view while its data is empty, e.g. after a delete removes the
            // last account.
            if (list.size() == 0) {
                adapter.setEmptyView(R.layout.empty_view);
            }
        }, this::baseError));
    }

    private void edit(AccountBean.DataBean bean) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        // type 1 together with the bean marks edit mode; the add path in onViewClicked sends
        // neither extra.
        intent.putExtra("type", 1);
        intent.putExtra("dataBean", bean);
        intent.putExtra("name", name);
        intent.putExtra("typeid", id);
        startActivity(intent);
    }

    private void delete(AccountBean.DataBean bean) {
        Dialog dialog = DialogUtils.showLogoutDialog(this, "删除账号", "确认删除该账号吗？", 3);
        // The confirm callback is registered after the dialog is shown. On confirm, the dialog
        // closes and the delete request runs, and its success reloads the list.
        DialogUtils.setLi(() -> {
            dialog.dismiss();
            addDisposable(HttpUtils.delAccount(bean.getId()).subscribe(response -> accountList(), this::baseError));
        });
    }

    void onViewClicked() {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("typeid", id);
        startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_account_list;
    }
}
