/*
 * Draws one ImageView dot per page in a centered horizontal row. The selected page's dot gets
 * selectedRes and every other dot gets unselectedRes. The selected index survives rebuilding, so
 * onPageAdapterChanged and onPageDeleted reapply it to the new set of dots. Resources are only
 * applied inside onPageSelected, so they must be set before the dots are drawn.
 */
package com.norririx.imagepager.view.indicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 圆点指示器：每页一个点，当前页用选中图片
 */
public class DotIndicator extends LinearLayout implements Indicator {

    private int selectedRes;
    private int unselectedRes;
    private int selected;

    public DotIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setSelectedImageResource(int res) {
        selectedRes = res;
    }

    public void setUnselectedImageResource(int res) {
        unselectedRes = res;
    }

    @Override
    public void onPageAdapterChanged(int itemCount) {
        removeAllViews();
        // Adds 4 dp of padding on each side, e.g. 12 px at density 3, so neighbouring dots sit 8
        // dp apart.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < itemCount; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            addView(dot);
        }
        onPageSelected(selected);
    }

    @Override
    public void onPageDeleted() {
        if (getChildCount() > 0) {
            removeViewAt(getChildCount() - 1);
        }
        // Clamps the selection to the last remaining dot: with 3 dots left and selected at 4, dot
        // 2 becomes selected. With no dots left it stores -1 and nothing is highlighted.
        onPageSelected(Math.min(selected, getChildCount() - 1));
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? selectedRes : unselectedRes);
        }
    }
}
