/*
 * Builds the home screen: a banner carousel, a task list filtered by platform and ordered by the
 * news or gaoxin tab, and a popup grid for choosing the platform. initData registers with EventBus
 * and loads the banner. It then loads the platform list, and only after that arrives, the first
 * task list. The sort and cate fields hold the current query. The popup sets sort 1 and a cate,
 * while the tabs set sort 3 or 2 and find cate by matching the label text against platform names.
 * onResume and pull-to-refresh reload with whatever is stored.
 */
package com.synerix.xiaov.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telmerio.popupwindowcompat.lib.PopupWindowCompat;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.TaskDetailActivity;
import com.synerix.xiaov.adapter.AllAdapter;
import com.synerix.xiaov.adapter.DialogTaskAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.PlatformBean;
import com.synerix.xiaov.bean.ReceiptBean;
import com.synerix.xiaov.bean.TypeBean;
import com.synerix.xiaov.dialog.PopupWindowUtils;
import com.synerix.xiaov.loader.GlideImageLoader;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.LogUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.gaoxin)
    TextView gaoxin;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Holds the popup most recently shown by showPop; its click and dismiss handlers refer to this
     * field.
     */
    PopupWindowCompat popupWindowCompat;

    private List<String> bannerList = new ArrayList<>();
    private List<ReceiptBean.DataBean> allList = new ArrayList<>();
    private AllAdapter adapter;
    private List<PlatformBean> dialogList = new ArrayList<>();
    private DialogTaskAdapter dialogTaskAdapter;
    /**
     * Query order for receiptlist: 1 after a popup pick, 3 for the news tab, 2 for the gaoxin tab.
     */
    private int sort = 1;
    /**
     * Platform id for receiptlist; it stays 0 until a platform is picked in the popup or matched
     * by a tab.
     */
    private int cate;

    @Override
    protected void initData() {
        super.initData();
        isShowBack(false);
        setStatusHeight();
        //注册刷新
        EventBus.getDefault().register(this);
        //获取网络数据
        getBanner();
        setTable(0);
        //点击事件
        rlAll.setOnClickListener(this);
        news.setOnClickListener(this);
        gaoxin.setOnClickListener(this);
        //全部任务列表
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AllAdapter(R.layout.item_home_task, allList);
        rv.setAdapter(adapter);
        // Loads platforms first; its callback then issues the first task list request.
        taskPlatform();
        //列表点击事件
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent();
            intent.setClass(context, TaskDetailActivity.class);
            // allList is the same object last passed to setNewData, so index i lines up with the
            // row shown.
            intent.putExtra("oid", allList.get(i).getOid());
            intent.putExtra("id", allList.get(i).getId());
            intent.putExtra("name", 1);
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        //下拉刷新处理
        refresh.setCanLoadMore(false);
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                receiptList(sort, cate);
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
            }
        });

    }

    /**
     * 列表数据获取全部的
     */
    private void receiptList(int sort, int cate) {
        addDisposable(HttpUtils.receiptlist(sort, cate).subscribe(allResponse -> {
            // Clearing first means an empty response leaves an empty adapter list rather than
            // stale rows.
            allList.clear();
            if (allResponse.getData() == null || allResponse.getData().size() == 0) {
                adapter.setNewData(allList);
                adapter.setEmptyView(R.layout.empty_view, rv);
            } else {
                // The reference is replaced, so the item click handler reads from this new list.
                allList = allResponse.getData();
                adapter.setNewData(allList);
            }
        }, this::baseError));
    }

    /**
     * 获取任务平台列表
     */
    private void taskPlatform() {
        addDisposable(HttpUtils.taskPlatform().subscribe(platformBeanList -> {
            // Stored for the popup grid and for the label lookup in setTable.
            dialogList = platformBeanList;
            receiptList(sort, cate);
        }, this::baseError));
    }

    /**
     * 获取banner
     */
    private void getBanner() {
        addDisposable(HttpUtils.getBanner().subscribe(bannerBeanList -> {
            if (bannerBeanList == null || bannerBeanList.size() == 0) {
                // An empty response yields a single null entry, so the banner still has one page;
                // entries are only appended, never cleared.
                bannerList.add(null);
            }
            for (int i = 0; i < bannerBeanList.size(); i++) {
                bannerList.add(bannerBeanList.get(i).getThumb());
                LogUtils.e("bannerList=" + bannerBeanList.get(i).getThumb());
            }
            banner.setImages(bannerList)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }, this::baseError));
    }

    /**
     * 点击最新和高薪的点击
     */
    private void setTable(int tab) {
        switch (tab) {
            // Tab 0 greys both labels and sends no request; it runs on start and before the popup
            // opens.
            case 0:
                news.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                gaoxin.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                break;
            case 1:
                news.setTextColor(getContext().getResources().getColor(R.color.bottom_select));
                gaoxin.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                for (int i = 0; i < dialogList.size(); i++) {
                    // Matches the platform whose name the label shows, so one request is sent.
                    // With dialogList empty, nothing reloads.
                    if (all.getText().toString().trim().equals(dialogList.get(i).getName())) {
                        sort = 3;
                        cate = dialogList.get(i).getId();
                        receiptList(sort, cate);
                    }
                }
                break;
            // Same lookup as tab 1 but with sort 2; a label that matches no platform name sends
            // nothing.
            case 2:
                news.setTextColor(getContext().getResources().getColor(R.color.task_unselect));
                gaoxin.setTextColor(getContext().getResources().getColor(R.color.bottom_select));
                for (int i = 0; i < dialogList.size(); i++) {
                    if (all.getText().toString().trim().equals(dialogList.get(i).getName())) {
                        sort = 2;
                        cate = dialogList.get(i).getId();
                        receiptList(sort, cate);
                    }
                }
                break;
        }
    }

    /**
     * Activity之间交互直接传输
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setObj(TypeBean typeBean) {
        typeBean.getType();
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                setTable(0);
                showPop();
                break;
            case R.id.news:
                setTable(1);
                break;
            case R.id.gaoxin:
                setTable(2);
            default:
                break;
        }
    }

    /**
     * 加载传递过来的popWindow
     */
    private void showPop() {
        // Each call inflates a fresh popup view and adapter and overwrites the popup field.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_task, null);
        popupWindowCompat = PopupWindowUtils.showPop(view, context);
        // The arrow shows the up image while the popup is open; the dismiss listener below
        // restores the down image.
        img.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_shangla));

        // This local rv is the popup's four-column grid, not the fragment's task list.
        RecyclerView rv = view.findViewById(R.id.rv);
        view.findViewById(R.id.finish).setOnClickListener(v -> popupWindowCompat.dismiss());
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dialogTaskAdapter = new DialogTaskAdapter(R.layout.item_dialog_task, dialogList);
        rv.setAdapter(dialogTaskAdapter);
        //dialog的点击事件
        dialogTaskAdapter.setClickListener(item -> {
            // The label text set here is what setTable later matches against platform names to
            // recover cate.
            all.setText(item.getName());
            popupWindowCompat.dismiss();
            sort = 1;
            cate = item.getId();
            receiptList(sort, cate);
        });
        dialogTaskAdapter.setNewData(dialogList);
        popupWindowCompat.showAsDropDown(all, 0, 0);
        popupWindowCompat.setOnDismissListener(() -> {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_xiala));
        });
    }

    /**
     * 加载进来刷新是否领到了
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the stored sort and cate, so returning to the screen keeps the chosen
        // platform and tab.
        receiptList(sort, cate);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fr_home;
    }

}
