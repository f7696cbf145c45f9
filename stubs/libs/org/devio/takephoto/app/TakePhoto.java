// Stand-in for TakePhoto: pick an image from the gallery or take one with the camera; the answer goes to a TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    void onPickFromGallery();

    /**
     * Takes no output Uri here, unlike TakePhoto's onPickFromCapture(Uri).
     */
    void onPickFromCapture();

    /** Call from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
