/*
 * Looks up the platform's status_bar_height dimension by name and returns it in pixels, or 0 when
 * that resource is not found.
 */
package com.synerix.xiaov.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
