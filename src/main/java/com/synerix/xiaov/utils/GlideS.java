/*
 * Wraps Glide calls that load a URL or file into an ImageView, each with one fixed transformation,
 * plus a disk-cache clear that runs on its own thread.
 */
package com.synerix.xiaov.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.synerix.xiaov.R;

/**
 * Glide 图片加载封装
 */
public class GlideS {

    /**
     * 清除磁盘缓存（需在子线程执行）
     */
    public static void clearImageDiskCache(Context context) {
        // Uses the application context so the background thread holds no activity; Glide requires
        // clearDiskCache to run off the main thread, which is why a new thread is started.
        Context app = context.getApplicationContext();
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }

    /**
     * 圆形头像，url 或 File；空或加载失败时显示默认头像
     */
    public static void loadHead(Object head, ImageView img) {
        // Glide.with(img) ties the request to the view's lifecycle; the placeholder shows while
        // loading and the error drawable shows when loading fails.
        Glide.with(img).load(head).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher)).into(img);
    }

    /**
     * 大图浏览
     */
    public static void enLarge(String url, ImageView img) {
        Glide.with(img).load(url).into(img);
    }

    /**
     * 首页列表任务图标
     */
    public static void homeList(String url, ImageView img) {
        Glide.with(img).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img);
    }

    /**
     * 任务进度截图，裁剪后圆角（px）
     */
    public static void taskPro(String url, ImageView img, int radius) {
        // CenterCrop runs first, so the rounded corners fall on the cropped image that matches the
        // view's bounds.
        Glide.with(img).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(img);
    }

    /**
     * 圆角图片（px）
     */
    public static void roundWithRadius(String url, ImageView img, int radius) {
        Glide.with(img).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(img);
    }
}
