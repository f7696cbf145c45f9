/*
 * Shared app-wide settings: a connection time value, storage paths, two server roots that system
 * properties can override, and page URLs built from the H5 host.
 */
package com.synerix.xiaov;

import android.os.Environment;

import com.synerix.xiaov.net.AppUrl;

public class Constant {

    public static long CONNECTION_TIME = 15;
    public static final String SAVE_IMG_PATH = "zz";
    public static String PHOTOSPATH = Environment.getExternalStorageDirectory()
            + "/sijiyanxuan";


    public static String HEAD_HOST = System.getProperty("xiaov.head.host", "http://card.service.example/"); //生成卡片的根目录

    public static String COMMIT_HOST = System.getProperty("xiaov.commit.host", "http://pic.service.example/"); //提交图片的服务器

    /**
     * These are computed once when the class loads, so they keep whatever host AppUrl returned at
     * that moment.
     */
    public static String TASK = AppUrl.getH5Host() + "task/";
    public static String ASSESSMENT = AppUrl.getH5Host() + "assess/";
    public static String STUDY = AppUrl.getH5Host() + "study/";
    public static String REGISTERED = AppUrl.getH5Host() + "registered/";
    public static String TEST = AppUrl.getH5Host() + "test/";
    public static String REFLECTTHAT = AppUrl.getH5Host() + "reflectThat/";
}
