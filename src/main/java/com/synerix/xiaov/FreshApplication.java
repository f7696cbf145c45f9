/*
 * Stores the Application in a static field during onCreate, so getInstance returns null before
 * that, and initialises the OkGo network library with it.
 */
package com.synerix.xiaov;

import android.app.Application;

import com.lzy.okgo.OkGo;

/**
 * 应用入口：保存全局实例并初始化网络请求库。
 */
public class FreshApplication extends Application {

    private static FreshApplication instance;

    public static FreshApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
    }
}
