/*
 * Lists income records filtered by platform and date range, paged through a pull-to-refresh
 * layout. initDatas shows the stored balance, starts loading the platform choices into dialogList,
 * sets both dates to today and requests page 1 through cash_incomes. Every filter change resets
 * page to 1 and calls cash_incomes again. The fields page, id, strat_time and end_time form the
 * request state shared by the refresh listener, the platform popup and the two date dialogs. Each
 * response updates the completion-count header, toggles the empty view and decides whether more
 * pages may be loaded.
 */
package com.synerix.xiaov.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telmerio.popupwindowcompat.lib.PopupWindowCompat;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.DialogTaskAdapter;
import com.synerix.xiaov.adapter.IncomeDetailAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.IncomeDetailBean;
import com.synerix.xiaov.bean.PlatformBean;
import com.synerix.xiaov.bean.UserInfoBean;
import com.synerix.xiaov.dialog.DialogChooseDate;
import com.synerix.xiaov.dialog.PopupWindowUtils;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.DateUtils;
import com.synerix.xiaov.utils.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomeDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.all)       TextView          all;
    @BindView(R.id.endTime)   TextView          endTime;
    @BindView(R.id.and)       TextView          and;
    @BindView(R.id.startTime) TextView          startTime;
    @BindView(R.id.rv)        RecyclerView      rv;
    @BindView(R.id.balance)   TextView          balance;
    @BindView(R.id.total)     TextView          total;
    @BindView(R.id.empty)     RelativeLayout    empty;
    @BindView(R.id.rl_show)   RelativeLayout    rl_show;
    /**
     * One-based page number sent with each request. Refresh and every filter change reset it to 1,
     * and loadMore increments it.
     */
    private int                                 page          = 1;
    @BindView(R.id.refresh) PullToRefreshLayout refresh;
    private IncomeDetailAdapter                 adapter;
    @BindView(R.id.img) ImageView               img;
    /**
     * Rows shown by the adapter. Page 1 replaces this with the response's list, and later pages
     * append to it.
     */
    private List<IncomeDetailBean.DataBean>     list          = new ArrayList<>();
    /**
     * Platform choices for the popup, replaced wholesale when getAllPlatform answers. If the popup
     * is opened before that answer arrives, its grid is built from the empty initial list.
     */
    private List<PlatformBean>                  dialogList    = new ArrayList<>();
    private DialogTaskAdapter                   dialogTaskAdapter;
    /**
     * Start date in dashed year-month-day form, as sent to the server. It is kept in step with the
     * slash-separated text shown in startTime.
     */
    private String                              strat_time;
    private String                              end_time;
    private PopupWindowCompat                   popupWindowCompat;
    /**
     * Selected platform id sent with every request. It stays 0 until a platform is picked in the
     * popup.
     */
    private int                                 id;
    private UserInfoBean                        userInfoBean;
    @Override
    protected void initViews() {
        super.initViews();
    }
    
    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        empty.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        setTitleBackground("收益明细", true);
    
        userInfoBean = SpUtils.getUserInfo(context, "");
        String str = "累积收益  " + userInfoBean.getBalance() + "元";
        SpannableString spannableString = new SpannableString(str);
        // 金额部分高亮，末尾单位用深色
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#f21d60"));
        // Index 4 falls after the four title characters, so the highlight covers the two spaces
        // and the amount. For a balance of 12.5 the string is 11 characters long: indices 4 to 10
        // are highlighted and index 10, the unit, is dark.
        spannableString.setSpan(fcs, 4, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#292929"));
        spannableString.setSpan(fcs2, str.length() - 1, str.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        balance.setText(spannableString);
    
        // Runs asynchronously; nothing below waits for the platform list.
        getAllPlatform();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so a
        // single-digit month or day shows as one digit.
        startTime.setText(calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) +
                                  "/" + calendar.get(Calendar.DAY_OF_MONTH));
        // The same day in the dashed form used by requests. The date dialogs convert their slash
        // text the same way when a date is picked.
        strat_time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH);
        endTime.setText(calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" +
                                calendar.get(Calendar.DAY_OF_MONTH));
        end_time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the still-empty list before the first request, so cash_incomes
        // can notify it straight away.
        adapter = new IncomeDetailAdapter(R.layout.item_income_detail, list);
        rv.setAdapter(adapter);
        cash_incomes();
        rl_show.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                cash_incomes();
                // The refresh indicator is stopped as soon as the request is sent, not when the
                // response arrives.
                refresh.finishRefresh();
            }
            
            @Override
            public void loadMore() {
                // Moves to the next page before requesting. cash_incomes then takes its append
                // branch because page is greater than 1.
                page = page + 1;
                cash_incomes();
                refresh.finishLoadMore();
            }
        });
    }
    
    /**
     * Stores the server's platform list in dialogList. showPop reads that field each time it
     * builds its adapter.
     */
    private void getAllPlatform() {
        addDisposable(HttpUtils.taskPlatform()
                               .subscribe(listObjectNetResponse -> dialogList =
                                                  listObjectNetResponse, this::baseError));
    }
    
    /**
     * Requests one page for the current platform id and date range, then renders it. The shared
     * page field decides whether the result replaces list or extends it.
     */
    private void cash_incomes() {
        // The list is cleared before the request, so a first-page load starts from nothing even if
        // it fails; the adapter shows the same list and is told.
        if (page == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        addDisposable(HttpUtils.cash_incomes(id, strat_time, end_time, page)
                               .subscribe(incomeDetailBean -> {
                                   String str = "任务完成次数  " + incomeDetailBean.getTotal() + "次";
                                   SpannableString spannableString = new SpannableString(str);
                                   // 次数部分高亮，末尾单位用深色
                                   ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#f21d60"));
                                   // The prefix is six characters plus two spaces, so index 7 is
                                   // the second space. For a total of 15 the string has 11
                                   // characters: indices 7 to 10 are highlighted and index 10, the
                                   // unit, is dark.
                                   spannableString.setSpan(fcs, 7, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                   ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#292929"));
                                   spannableString.setSpan(fcs2, str.length() - 1, str.length(), Spannable
                                           .SPAN_EXCLUSIVE_EXCLUSIVE);
                                   total.setText(spannableString);
                                   // A null or empty first page switches to the empty view; an
                                   // empty later page keeps the rows already shown.
                                   if (incomeDetailBean.getData() == null || incomeDetailBean.getData().size() == 0) {
                                       if (page == 1) {
                                           empty.setVisibility(View.VISIBLE);
                                           rv.setVisibility(View.GONE);
                                       }
                                   } else {
                                       // Load-more is switched off once the page just fetched
                                       // equals last_page. For example, with last_page 3, loading
                                       // stays possible after pages 1 and 2 and stops after page
                                       // 3.
                                       if (page == incomeDetailBean.getLast_page()) {
                                           refresh.setCanLoadMore(false);
                                       } else {
                                           refresh.setCanLoadMore(true);
                                       }
                                       if (page > 1) {
                                           list.addAll(incomeDetailBean.getData());
                                       } else {
                                           // On the first page the field is pointed at the
                                           // response's own list, so later addAll calls grow that
                                           // object.
                                           list = incomeDetailBean.getData();
                                       }
                                       empty.setVisibility(View.GONE);
                                       rv.setVisibility(View.VISIBLE);
                                       // The adapter is handed the full accumulated list on every
                                       // page, not just the new rows.
                                       adapter.setNewData(list);
                                   }
                               }, this::baseError));
    }
    
    /**
     * Builds a new popup on each open, holding a four-column grid of dialogList, and swaps the
     * arrow icon in img. Picking a platform stores its name and id, resets to page 1, closes the
     * popup and reloads. The dismiss listener restores the arrow icon.
     */
    private void showPop() {
        View view = getLayoutInflater().inflate(R.layout.dialog_task, null);
        popupWindowCompat = PopupWindowUtils.showPop(view, context);
        img.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_shangla));
        RecyclerView rv_task = view.findViewById(R.id.rv);
        View finish = view.findViewById(R.id.finish);
        finish.setOnClickListener(view1 -> {
            popupWindowCompat.dismiss();
        });
        rv_task.setLayoutManager(new GridLayoutManager(context, 4));
        dialogTaskAdapter = new DialogTaskAdapter(R.layout.item_dialog_task, dialogList);
        rv_task.setAdapter(dialogTaskAdapter);
        dialogTaskAdapter.setClickListener(bean -> {
            all.setText(bean.getName());
            id = bean.getId();
            page = 1;
            popupWindowCompat.dismiss();
            cash_incomes();
        });
        dialogTaskAdapter.setNewData(dialogList);
        // The dismiss listener is attached after the popup is shown. It runs for both the finish
        // control and a platform pick, since both call dismiss.
        popupWindowCompat.showAsDropDown(all, 0, 0);
        popupWindowCompat.setOnDismissListener(() -> {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_xiala));
        });
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.ac_income_detail;
    }
    
    /**
     * Handles the three views registered in initDatas. Each date dialog is seeded with its label's
     * current slash text.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_show:
                showPop();
                break;
            case R.id.startTime:
                new DialogChooseDate(context, startTime.getText().toString(),
                                     s -> {
                                         // A picked start date is rejected with a toast when
                                         // DateUtils.equalSize returns true for the pair (new
                                         // start, current end). Otherwise the label, the dashed
                                         // field and page are updated and the list reloads.
                                         if (DateUtils.equalSize(s, endTime.getText().toString())) {
                                             showToast("开始时间不能大于结束时间");
                                             return;
                                         } else {
                                             startTime.setText(s);
                                             // Requests use dashes while the label keeps slashes.
                                             strat_time = s.replace("/", "-");
                                             page = 1;
                                             cash_incomes();
                                         }
                                     });
                break;
            case R.id.endTime:
                new DialogChooseDate(context, endTime.getText().toString(),
                                     s -> {
                                         // Same check as for the start date, with the new end date
                                         // as the second argument so the argument order stays
                                         // start, end.
                                         if (DateUtils.equalSize(startTime.getText().toString(), s)) {
                                             showToast("开始时间不能大于结束时间");
                                             return;
                                         } else {
                                             endTime.setText(s);
                                             end_time = s.replace("/", "-");
                                             page = 1;
                                             cash_incomes();
                                         }
                                     });
                break;
            default:
                break;
        }
    }
}
