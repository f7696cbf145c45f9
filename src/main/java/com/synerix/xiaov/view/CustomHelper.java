/*
 * Forwards the album and camera choices to the TakePhoto passed in; the image comes back through
 * that TakePhoto's result listener. Instances come only from of, because the constructor is
 * private.
 */
package com.synerix.xiaov.view;

import android.view.View;

import org.devio.takephoto.app.TakePhoto;

/**
 * Starts the two choices of the photo dialog (album or camera) on a TakePhoto. Made from the
 * screen's root view.
 */
public class CustomHelper {
    private final View rootView;

    private CustomHelper(View rootView) {
        this.rootView = rootView;
    }

    public static CustomHelper of(View rootView) {
        return new CustomHelper(rootView);
    }

    public void chooseAlbum(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }

    public void takePhoto(TakePhoto takePhoto) {
        takePhoto.onPickFromCapture();
    }
}
