/*
 * Writes error-level messages under one tag only when the build-time LOG_DEBUG flag is true;
 * otherwise calls do nothing.
 */
package com.synerix.xiaov.utils;

import android.util.Log;

import com.synerix.xiaov.BuildConfig;

/**
 * 日志工具，BuildConfig.LOG_DEBUG 为 true 时输出
 */
public class LogUtils {

    private static final String TAG = "xiaov";

    public static void e(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
