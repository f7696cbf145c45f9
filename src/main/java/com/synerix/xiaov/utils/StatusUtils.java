/*
 * Applies ImmersionBar to an activity with dark or light status bar icons; init must be called for
 * the settings to take effect.
 */
package com.synerix.xiaov.utils;

import android.app.Activity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 沉浸式状态栏：透明状态栏，黑色或白色图标
 */
public class StatusUtils {

    public static void isBlack(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }

    public static void isWhite(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
    }
}
