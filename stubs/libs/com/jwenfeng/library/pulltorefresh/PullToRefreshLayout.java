// Replacement for jwenfeng pulltorefresh: wraps one scrolling child; pull down at the top refreshes, pull up at the bottom loads more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int barHeight;
    private View content;
    private TextView header;
    private TextView footer;
    private BaseRefreshListener listener;
    private boolean canLoadMore = true;
    private boolean busy;
    private float downY;
    private float offset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = addBar(Gravity.TOP, "下拉刷新");
        footer = addBar(Gravity.BOTTOM, "上拉加载更多");
        move(0);
    }

    private TextView addBar(int gravity, String text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setText(text);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        finish();
    }

    public void finishLoadMore() {
        finish();
    }

    private void finish() {
        busy = false;
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
        move(0);
    }

    private void move(float y) {
        offset = y;
        content.setTranslationY(y);
        header.setTranslationY(y - barHeight);
        footer.setTranslationY(y + barHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) return true;
                if (dy < -touchSlop && canLoadMore && !content.canScrollVertically(1)) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                move(Math.max(canLoadMore ? -barHeight * 2 : 0, Math.min(barHeight * 2, dy)));
                header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                footer.setText(-offset >= barHeight ? "释放加载更多" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
                if (offset >= barHeight && listener != null) {
                    busy = true;
                    header.setText("正在刷新...");
                    move(barHeight);
                    listener.refresh();
                } else if (-offset >= barHeight && canLoadMore && listener != null) {
                    busy = true;
                    footer.setText("正在加载...");
                    move(-barHeight);
                    listener.loadMore();
                } else {
                    move(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                move(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
