/*
 * Formats byte counts, durations and transfer speeds as text with two decimals, always in
 * Locale.US so the decimal mark is a dot.
 */
package com.synerix.xiaov.utils;

import java.util.Locale;

/**
 * 上传日志用的格式化工具
 */
public class Tools {

    /**
     * 字节数格式化，如 1.50 MB
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2f MB", size / 1024.0 / 1024.0);
    }

    /**
     * 毫秒格式化，如 1.25 s
     */
    public static String formatMilliSeconds(long millis) {
        return String.format(Locale.US, "%.2f s", millis / 1000.0);
    }

    /**
     * 平均速度，如 120.00 KB/s
     */
    public static String formatSpeed(double bytes, long millis) {
        double seconds = millis / 1000.0;
        // Example: 122880 bytes in 1000 ms gives 122880 B/s, formatted as 120.00 KB/s; a zero
        // duration uses the byte count itself.
        return formatSize((long) (seconds > 0 ? bytes / seconds : bytes)) + "/s";
    }
}
