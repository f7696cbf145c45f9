/*
 * Totals a directory tree's size in bytes by recursion and turns a byte count into short text with
 * two decimals and a unit.
 */
package com.synerix.xiaov.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算
 */
public class DataCleanManagerUtil {

    /**
     * 文件夹总大小（字节），不存在时为0
     */
    public static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or a missing path, so a file counts its own length
        // and anything else counts 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 格式化大小，如 0K、1.5MB
     */
    public static String getFormatSize(double size) {
        // Example: 1572864 bytes gives 1536 KB; the loop divides once to 1.5 with i=1, giving
        // 1.50MB. Under 1024 bytes the result is 0K, and sizes past TB stay in TB.
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
