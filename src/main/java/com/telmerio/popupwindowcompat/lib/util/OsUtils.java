/*
 * Returns the bottom edge of the window's visible display frame, which moves up when something
 * such as the soft keyboard covers the screen.
 */
package com.telmerio.popupwindowcompat.lib.util;

import android.app.Activity;
import android.graphics.Rect;

/**
 * 系统/窗口相关工具
 */
public class OsUtils {

    /**
     * 内容区域底部在屏幕上的纵坐标（px）
     */
    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }
}
