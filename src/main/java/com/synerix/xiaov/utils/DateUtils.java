/*
 * Compares two slash-separated year/month/day strings field by field as integers, so zero padding
 * makes no difference.
 */
package com.synerix.xiaov.utils;

/**
 * 日期比较工具
 */
public class DateUtils {

    /**
     * 比较 yyyy/M/d 格式的两个日期，a 晚于 b 时返回 true
     */
    public static boolean equalSize(String a, String b) {
        String[] x = a.split("/");
        String[] y = b.split("/");
        for (int i = 0; i < 3; i++) {
            // The first unequal field decides, year before month before day; equal dates return
            // false, and fewer than three parts or non-numeric parts throw.
            int d = Integer.parseInt(x[i]) - Integer.parseInt(y[i]);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }
}
