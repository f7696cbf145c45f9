/*
 * Lists order messages (type 1) or system notices (type 2) in a pull-to-refresh RecyclerView,
 * paging through HttpUtils.MessageList. initDatas sets the adapter over the shared list and loads
 * page 1; pull-down clears the list and reloads page 1, and pull-up requests the next page. Each
 * response becomes TextMessage items for entries with is_read 1 and ImageMessage items for the
 * rest, appended to the list. The refreshes counter drops responses to requests sent before the
 * latest refresh, so old pages do not mix into the new list.
 */
package com.synerix.xiaov.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.OrderMessageAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.ImageMessage;
import com.synerix.xiaov.bean.MessageListBean;
import com.synerix.xiaov.bean.ModelBean;
import com.synerix.xiaov.bean.TextMessage;
import com.synerix.xiaov.net.HttpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 订单消息
 */
public class OrderMessageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private OrderMessageAdapter adapter;
    /**
     * The list handed to the adapter; refresh clears it and each response appends to it, but it is
     * never replaced.
     */
    private List<ModelBean> list = new ArrayList<>();
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Page to request next; set to 1 on refresh and again once the last page is reached.
     */
    private int page = 1;
    /** Counts the refreshes, so an answer to a request sent before the last one is dropped. */
    private int refreshes;
    /**
     * Message category from the intent, also sent to the server; 1 and 2 set the title, any other
     * value leaves it unset.
     */
    private int type;

    @Override
    protected void initViews() {
        super.initViews();
        /**
         *布局管理器
         */
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitleBackground("订单消息", true);
        }
        if (type == 2) {
            setTitleBackground("系统通知", true);
        }
        backFinish();
        adapter = new OrderMessageAdapter(list);
        rv.setAdapter(adapter);
        messageList(type);
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resets to page 1 and empties the list before requesting, telling the adapter. The
                // spinner is stopped at once, without waiting for the response.
                page = 1;
                refreshes++;
                list.clear();
                adapter.notifyDataSetChanged();
                messageList(type);
                refresh.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Incremented before the request, and the spinner stops at once, as in refresh.
                page++;
                messageList(type);
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * 消息列表
     */
    private void messageList(int type) {
        // Requests the current page and appends its items to list, unless a refresh came since.
        int sent = refreshes;
        addDisposable(HttpUtils.MessageList(page, type).subscribe(new Consumer<MessageListBean>() {
            @Override
            public void accept(MessageListBean bean) throws Exception {
                // A refresh after this request was sent has bumped refreshes, so this page belongs
                // to the old list and is dropped. Example: request A is sent with refreshes 0, the
                // user refreshes (1), A returns, and 0 != 1 discards it.
                if (sent != refreshes) return;
                if (bean == null) {
                    refresh.setCanLoadMore(false);
                } else {
                    // At or past last_page, loading more is turned off and page goes back to 1.
                    // Example: last_page 3 and page 3 gives page 1 with load-more off; page 2
                    // leaves load-more on.
                    if (page >= bean.getLast_page()) {
                        page = 1;
                        refresh.setCanLoadMore(false);
                    } else {
                        refresh.setCanLoadMore(true);
                    }
                    bean.getData();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // is_read 1 gives a TextMessage whose type is this screen's type; any
                        // other entry gives an ImageMessage that carries the entry's own type.
                        if (bean.getData().get(i).getIs_read() == 1) {
                            TextMessage textMessage = new TextMessage();
                            MessageListBean.DataBean data = bean.getData().get(i);
                            if (type == 1) {
                                textMessage.setName("订单消息");
                            } else {
                                textMessage.setName("系统通知");
                            }
                            textMessage.setAddtime(data.getAddtime());
                            textMessage.setId(data.getId());
                            textMessage.setIs_read(data.getIs_read());
                            textMessage.setOid(data.getOid());
                            textMessage.setReason(data.getReason());
                            textMessage.setStatus(data.getStatus());
                            textMessage.setTo_user_id(data.getTo_user_id());
                            textMessage.setType(type);
                            list.add(textMessage);
                        } else {
                            ImageMessage imageMessage = new ImageMessage();
                            MessageListBean.DataBean data = bean.getData().get(i);
                            if (type == 1) {
                                imageMessage.setName("订单消息");
                            } else {
                                imageMessage.setName("系统通知");
                            }
                            imageMessage.setAddtime(data.getAddtime());
                            imageMessage.setId(data.getId());
                            imageMessage.setIs_read(data.getIs_read());
                            imageMessage.setOid(data.getOid());
                            imageMessage.setReason(data.getReason());
                            imageMessage.setStatus(data.getStatus());
                            imageMessage.setTo_user_id(data.getTo_user_id());
                            imageMessage.setType(data.getType());
                            list.add(imageMessage);
                        }
                    }
                    // Passes the same list object after appending, so the adapter shows every item
                    // gathered since the last refresh.
                    adapter.setNewData(list);
                }
            }
        }, this::baseError));
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_order_message;
    }
}
