/*
 * Supplies one ImageView per image. Each view is created when the pager asks for that page, loaded
 * from the image's URL through Glide, and removed again when the pager destroys the page. The list
 * passed to setImages is kept as given and drives the page count, so it must not be null.
 */
package com.norririx.imagepager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 按图片地址逐页显示的适配器
 */
public class SimpleImagePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount returns 0 before setImages is called.
     */
    private List<Image> images = new ArrayList<>();
    private ImageView.ScaleType scaleType;

    public SimpleImagePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 图片缩放方式，null 为默认（FIT_CENTER）
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setImages(List<Image> images) {
        // Keeps the caller's list itself. notifyDataSetChanged makes the pager ask again for the
        // count and the pages.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity test is enough because instantiateItem returns the ImageView itself as the
        // page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // The scale type is read per page, so changing it only affects pages created afterwards.
        view.setScaleType(scaleType == null ? ImageView.ScaleType.FIT_CENTER : scaleType);
        Glide.with(context).load(images.get(position).getUrl()).into(view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public static class Image {
        private String url;

        public void setImageUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
