/*
 * Creates the TakePhoto lazily, with this activity as both its host and its result listener, and
 * forwards every activity result to it; the TakePhoto then calls takeSuccess, takeFail or
 * takeCancel.
 */
package com.synerix.xiaov.view;

import android.content.Intent;

import com.synerix.xiaov.base.BaseActivity;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/**
 * Base of the screens that take or pick a picture: owns the TakePhoto and hands it the activity
 * results. Subclasses override the take callbacks and call super.
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhotoImpl(this, this);
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getTakePhoto is used rather than the field, so a result that arrives before any pick was
        // started, for example after the activity is recreated, still has a TakePhoto to read it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
