/*
 * Builds, but does not show, a full-width, wrap-height PopupWindowCompat around the given view
 * using the Transparent_Dialog style; the caller positions and shows it.
 */
package com.synerix.xiaov.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telmerio.popupwindowcompat.lib.PopupWindowCompat;
import com.synerix.xiaov.R;

public class PopupWindowUtils {

    public static PopupWindowCompat showPop(View view, Context activity) {
        PopupWindowCompat popupWindow =new PopupWindowCompat(activity, null, R.style.Transparent_Dialog);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置要显示的view
        popupWindow.setContentView(view);
        // Focusable lets the popup take key input such as back; outside-touchable means it is told
        // about touches beyond its bounds.
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        return popupWindow;
    }
}
