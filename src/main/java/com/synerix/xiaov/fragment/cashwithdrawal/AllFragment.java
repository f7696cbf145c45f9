/*
 * Shows the balance and the list of withdrawal records, reloading both on every resume and on
 * every pull-to-refresh. Paging is off, so each load replaces the whole list. The balance and the
 * records come from two separate requests whose answers arrive independently, and the empty view
 * stands in for the list when no records come back.
 */
package com.synerix.xiaov.fragment.cashwithdrawal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.CashWithDrawalInfoActivity;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.AddBankActvity;
import com.synerix.xiaov.activity.CashActivity;
import com.synerix.xiaov.adapter.cashwithdrawal.AllAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.CashInBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部：余额、提现入口和所有提现记录（状态 0）
 */
public class AllFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.withdrawal)
    TextView withdrawal;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.withText)
    TextView withText;
    @BindView(R.id.information)
    TextView information;

    private List<CashInBean.DataBean> list = new ArrayList<>();
    private AllAdapter adapter;
    /**
     * Sent as the status parameter of every cashIn request; nothing here changes it from 0.
     */
    private int statues = 0;

    @Override
    public int getContentViewId() {
        return R.layout.fr_cash_all;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays hidden until the first answer decides between the list and the empty view.
        empty.setVisibility(View.GONE);
        // Loading more is disabled, so loadMore below is left empty.
        refresh.setCanLoadMore(false);
        adapter = new AllAdapter(R.layout.item_income_detail, list);
        rv.setAdapter(adapter);
        information.setOnClickListener(v -> startActivity(new Intent(context, CashWithDrawalInfoActivity.class)));
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getBalances();
                cashIn();
                // Called as soon as both requests start, so the pull indicator closes before their
                // answers arrive.
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getBalances();
        cashIn();
    }

    private void getBalances() {
        addDisposable(HttpUtils.getBalances()
                .subscribe(bean -> balance.setText(bean.getBalance() + ""), this::baseError));
    }

    private void cashIn() {
        // Clearing first keeps old rows from staying on screen while a new answer is awaited.
        list.clear();
        adapter.notifyDataSetChanged();
        addDisposable(HttpUtils.cashIn(statues)
                .subscribe(bean -> {
                    // A null answer, null data and an empty list all count as having no records.
                    if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // The field now holds the answer's list, so the next clear() at the top of
                        // cashIn acts on that list.
                        list = bean.getData();
                        adapter.setNewData(list);
                    }
                }, this::baseError));
    }

    /**
     * 提现：有银行卡进入提现，没有则先添加银行卡
     */
    void onViewClicked() {
        addDisposable(HttpUtils.bankList()
                .subscribe(banks -> {
                    Intent intent;
                    // Only the first card is passed on, as the bankInfo extra; with no cards,
                    // AddBankActvity is opened with type 1.
                    if (banks.size() == 0) {
                        intent = new Intent(context, AddBankActvity.class);
                        intent.putExtra("type", 1);
                    } else {
                        intent = new Intent(context, CashActivity.class);
                        intent.putExtra("bankInfo", banks.get(0));
                    }
                    startActivity(intent);
                }, this::baseError));
    }
}
