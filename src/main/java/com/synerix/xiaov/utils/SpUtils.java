/*
 * Stores the login token and uid, a first-run flag, the user profile as JSON and two integer type
 * settings in one private SharedPreferences file; every call reopens that file through sp and
 * writes with apply.
 */
package com.synerix.xiaov.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synerix.xiaov.bean.UserInfoBean;

/**
 * SharedPreferences 存取：登录信息、用户信息、环境类型
 */
public class SpUtils {

    private static final String NAME = "xiaov";
    private static final String TOKEN = "token";
    private static final String UID = "uid";
    private static final String IS_FIRST = "isFirst";
    private static final String USER_INFO = "userInfo";
    private static final String HOST_TYPE = "hostType";
    private static final String H5_TYPE = "h5Type";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context, String def) {
        return sp(context).getString(TOKEN, def);
    }

    public static void putToken(Context context, String token) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows sees the new value.
        sp(context).edit().putString(TOKEN, token).apply();
    }

    public static String getUid(Context context, String def) {
        return sp(context).getString(UID, def);
    }

    public static void putUid(Context context, String uid) {
        sp(context).edit().putString(UID, uid).apply();
    }

    public static void putIsFirst(Context context, boolean isFirst) {
        sp(context).edit().putBoolean(IS_FIRST, isFirst).apply();
    }

    /**
     * 读取保存的用户信息；未保存时按 def（JSON）解析，结果为空时返回空对象
     */
    public static UserInfoBean getUserInfo(Context context, String def) {
        // Gson returns null for null input, so when nothing is stored and def is null the caller
        // still gets a fresh UserInfoBean, never null.
        UserInfoBean bean = new Gson().fromJson(sp(context).getString(USER_INFO, def), UserInfoBean.class);
        return bean == null ? new UserInfoBean() : bean;
    }

    public static void putUserInfo(Context context, UserInfoBean bean) {
        // The whole bean is serialized, so getUserInfo later rebuilds it from the same JSON.
        sp(context).edit().putString(USER_INFO, new Gson().toJson(bean)).apply();
    }

    public static int getHostType(Context context, int def) {
        return sp(context).getInt(HOST_TYPE, def);
    }

    public static void putHostType(Context context, int type) {
        sp(context).edit().putInt(HOST_TYPE, type).apply();
    }

    public static void putH5Type(Context context, int type) {
        sp(context).edit().putInt(H5_TYPE, type).apply();
    }

    public static void clear(Context context) {
        // Clears every key in the file, not only the login ones, so the first-run flag and the
        // host type are removed as well.
        sp(context).edit().clear().apply();
    }
}
