/*
 * Deletes a directory tree depth first, emptying each folder before removing it, because
 * File.delete does not remove a non-empty directory.
 */
package com.synerix.xiaov.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除文件夹下的所有文件，deleteThisPath 为 true 时连同文件夹本身删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        // A plain file or a missing path lists as null, so only deleteThisPath decides whether
        // that path is removed.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
