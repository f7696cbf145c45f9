/*
 * Banner image loader that creates rounded views with a corner radius of 20 and fills them from a
 * path: it loads the path with Glide, then applies GlideS.roundWithRadius to the same path and
 * view.
 */
package com.synerix.xiaov.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.synerix.xiaov.utils.GlideS;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, String path, ImageView iv) {
        // The application context keeps the load from being tied to the hosting screen's
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(path)
                .into(iv);
        GlideS.roundWithRadius(path, iv, 20);
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView riv = new RoundedImageView(context);
        riv.setCornerRadius(20);
        return riv;
    }
}
