// Stand-in for TakePhoto (device gallery/camera): starts the system picker or camera, turns the answer into a file path.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_REQUEST = 1001;
    private static final int CAPTURE_REQUEST = 1002;
    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST);
    }

    @Override
    public void onPickFromCapture() {
        // With no EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap in the "data"
        // extra, which onActivityResult saves as a JPEG in the cache dir; TakePhoto instead has
        // the camera write the full picture to the Uri it is given.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_REQUEST);
    }

    /** The picked file comes as a path or file:// Uri in the data; the camera's picture as the "data" bitmap. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST && requestCode != CAPTURE_REQUEST) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path = null;
        if (data != null && data.getData() != null) {
            path = data.getData().getPath();
        } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            path = save((Bitmap) data.getExtras().get("data"));
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (path == null) {
            listener.takeFail(new TResult(images), "没有获取到图片");
        } else {
            images.add(new TImage(path));
            listener.takeSuccess(new TResult(images));
        }
    }

    private String save(Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
