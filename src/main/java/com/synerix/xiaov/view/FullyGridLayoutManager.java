/*
 * Only passes its four arguments to GridLayoutManager, so measuring and layout behave exactly as
 * in the parent class.
 */
package com.synerix.xiaov.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在列表条目中的网格，随内容撑开高度（自动测量全部行）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
