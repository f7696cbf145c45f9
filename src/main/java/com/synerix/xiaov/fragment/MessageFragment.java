package com.synerix.xiaov.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.OrderMessageActivity;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.net.HttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.notice)
    RelativeLayout notice;
    @BindView(R.id.notice_num)
    RelativeLayout noticeNum;
    @BindView(R.id.order_num)
    RelativeLayout orderNum;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num1)
    TextView num1;
    private int type;

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the message summary every time the fragment becomes visible, so badge counts and
        // previews are current after returning from the message list.
        getOrder();
    }

    @Override
    protected void initData() {
        super.initData();
        setStatusHeight();
        isShowBack(false);
        setTitleBackground("消息", true);
        EventBus.getDefault().register(this);
        message.setOnClickListener(this);
        notice.setOnClickListener(this);
    }

    /**
     * Fills the order row and the system-notice row independently. A null section hides its badge
     * and clears its preview text.
     */
    private void getOrder() {
        addDisposable(HttpUtils.getMessage().subscribe(data -> {
            if (data.getOrder() != null) {
                content.setText(data.getOrder().getReason());
                // Counts above 99 show "···" instead of the number, and zero hides the badge. For
                // example, 5 shows "5" and 120 shows "···".
                if (data.getOrder().getCounts() > 99) {
                    num.setText("···");
                    orderNum.setVisibility(View.VISIBLE);
                } else {
                    if (data.getOrder().getCounts() == 0) {
                        orderNum.setVisibility(View.GONE);
                    } else {
                        orderNum.setVisibility(View.VISIBLE);
                        num.setText(data.getOrder().getCounts() + "");
                    }
                }
            } else {
                orderNum.setVisibility(View.GONE);
                content.setText("");
            }
            if (data.getSystem() != null) {
                // Same badge rule as the order row.
                if (data.getSystem().getCounts() > 99) {
                    noticeNum.setVisibility(View.VISIBLE);
                    num1.setText("···");
                } else {
                    if (data.getSystem().getCounts() == 0) {
                        noticeNum.setVisibility(View.GONE);
                    } else {
                        noticeNum.setVisibility(View.VISIBLE);
                        num1.setText(data.getSystem().getCounts() + "");
                    }
                }
                content1.setText(data.getSystem().getReason());
            } else {
                noticeNum.setVisibility(View.GONE);
                content1.setText("");
            }

        }, this::baseError));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setObj(int code) {
    }

    @Override
    public void onClick(View v) {
        // Both rows open the same screen, and the "type" extra tells them apart: 1 for order
        // messages, 2 for notices.
        Intent intent = new Intent(context, OrderMessageActivity.class);
        switch (v.getId()) {
            case R.id.message://订单消息
                type = 1;
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.notice://消息通知
                type = 2;
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fr_message;
    }
}
