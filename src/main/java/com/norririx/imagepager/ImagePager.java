/*
 * Extends ViewPager for image browsing. Every touch event first goes through a GestureDetector
 * that turns confirmed single taps and long presses into the two listener callbacks, while the
 * pager still handles swiping. A page requested before any adapter exists is held in pendingItem
 * and applied without animation once setAdapter receives a non-null adapter. An optional
 * Indicator, which must also be a View, is added as a bottom decor view. It is kept in step
 * through onPageAdapterChanged when the adapter changes and through onPageSelected on every page
 * change.
 */
package com.norririx.imagepager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.norririx.imagepager.view.indicator.Indicator;

/**
 * 图片浏览 ViewPager：单击/长按回调，底部指示器；setAdapter 前设置的位置在设置适配器后生效
 */
public class ImagePager extends ViewPager {

    /**
     * Page requested while no adapter is set; it starts at 0, so setAdapter opens on the first
     * page unless setCurrentItem was called earlier.
     */
    private int pendingItem;
    /**
     * Last margin in dp, kept so that setIndicator can apply it to an indicator added later.
     */
    private int indicatorMargin;
    private Indicator indicator;
    private OnLongClickListener onLongClickListener;
    private OnPageClickListener onPageClickListener;
    private final GestureDetector detector;

    public interface OnLongClickListener {
        void onLongClick();
    }

    public interface OnPageClickListener {
        void onPageClick();
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick();
                }
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the pager and its children do, and its result is
        // discarded, so tap detection never blocks swiping or child handling.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is deferred; the two-argument setCurrentItem goes straight
        // to ViewPager.
        if (getAdapter() == null) {
            pendingItem = item;
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // Jumps to the pending page without animation, e.g. calling setCurrentItem(3) before
            // setAdapter opens directly on page 3. pendingItem is not reset, so a later adapter
            // swap returns to that page too.
            super.setCurrentItem(pendingItem, false);
            if (indicator != null) {
                indicator.onPageAdapterChanged(adapter.getCount());
            }
        }
    }

    public int getCurrentImagePosition() {
        return getCurrentItem();
    }

    public void setOnLongClickListener(OnLongClickListener l) {
        onLongClickListener = l;
    }

    public void setOnPageClickListener(OnPageClickListener l) {
        onPageClickListener = l;
    }

    /**
     * 指示器距底部的距离（dp）
     */
    public void setIndicatorMargin(int margin) {
        indicatorMargin = margin;
        if (indicator != null) {
            View v = (View) indicator;
            // Converts dp to pixels, e.g. margin 8 at density 2.0 gives 16 px of bottom padding.
            // The cast fails unless the indicator is a View.
            v.setPadding(0, 0, 0, (int) (margin * getResources().getDisplayMetrics().density));
        }
    }

    /**
     * 指示器须为 View，作为底部居中的装饰视图加入
     */
    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
        LayoutParams lp = new LayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // As a decor view, the indicator is laid out by ViewPager over the pages and is not
        // counted as a page.
        lp.isDecor = true;
        addView((View) indicator, lp);
        setIndicatorMargin(indicatorMargin);
        // When the adapter was set first, the indicator is synced at once with the page count and
        // the current page.
        if (getAdapter() != null) {
            indicator.onPageAdapterChanged(getAdapter().getCount());
            indicator.onPageSelected(getCurrentItem());
        }
    }
}
