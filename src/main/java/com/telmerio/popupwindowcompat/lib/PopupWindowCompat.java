/*
 * A PopupWindow whose drop-down display limits its height to the space below the anchor on Android
 * N and later. The shorter showAsDropDown overloads pass into the four-argument one with zero
 * offsets and start-top gravity. That method measures the Activity through OsUtils and then either
 * keeps the set height or replaces it before handing off to PopupWindow.
 */
package com.telmerio.popupwindowcompat.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telmerio.popupwindowcompat.lib.util.OsUtils;

/**
 * PopupWindowCompat
 * <p>
 * Show on the anchor when the height is specified.
 * 当高度被指定的时候，显示于锚点View下方。
 */
public class PopupWindowCompat extends PopupWindow {
    public PopupWindowCompat(Context context) {
        super(context);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PopupWindowCompat() {
    }

    public PopupWindowCompat(View contentView) {
        super(contentView);
    }

    public PopupWindowCompat(int width, int height) {
        super(width, height);
    }

    public PopupWindowCompat(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public PopupWindowCompat(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The height check runs only on API 24 and up and only when the height is not
        // WRAP_CONTENT; in every other case the popup is shown unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != WindowManager.LayoutParams
                .WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                int height = OsUtils.getContentHeight((Activity) getContentView().getContext());
                int[] location1 = new int[2];
                anchor.getLocationOnScreen(location1);

                // This is the space from the anchor's bottom edge to the measured height: with a
                // measured height of 1800, an anchor top of 400 and an anchor height of 100,
                // dHeight is 1300.
                int dHeight = height - location1[1] - anchor.getHeight();

                // A positive height under dHeight is kept. MATCH_PARENT (-1), zero, or a height of
                // 1300 or more when dHeight is 1300 is replaced by dHeight, so the popup ends at
                // the measured bottom.
                if (getHeight() > 0 && getHeight() < dHeight) {
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                } else {
                    // setHeight changes the stored height, so later calls see dHeight rather than
                    // the original value.
                    setHeight(dHeight);
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            } else {
                // Without an Activity to measure, the height is left as it is.
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }
}
