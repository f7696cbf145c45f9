// Replacement for banner 1.x: makes and fills the image view of each banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Takes a String path, where banner 1.x passes an Object.
     */
    public abstract void displayImage(Context context, String path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
