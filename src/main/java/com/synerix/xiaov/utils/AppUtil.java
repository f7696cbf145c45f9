/*
 * Reads the installed package's versionName through PackageManager; if the app's own package is
 * not found, the exception is caught and an empty string is returned.
 */
package com.synerix.xiaov.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class AppUtil {

    /**
     * 版本名，取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
