/*
 * Opens the photo viewer on the third of three picture addresses. A long press offers saving. A
 * failed write gives a failure toast and leaves the gallery untouched, while a successful save
 * writes one non-empty file and passes its path to the gallery. A short tap then closes the
 * viewer. The Gallery shadow replaces MediaStore.Images.Media.insertImage for this class so the
 * added path can be read back.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.norririx.imagepager.ImagePager;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@Config(shadows = PhotoBrowseActivityTest.Gallery.class)
public class PhotoBrowseActivityTest extends AppTest {

    @Test
    public void tappedPictureIsShownAndSavedOnLongPress() throws IOException {
        ArrayList<String> urls = new ArrayList<>();
        for (String p : Arrays.asList("a", "b", "c")) urls.add(servers.apiUrl + "static/" + p + ".png");
        Intent intent = new Intent(app, PhotoBrowseActivity.class).putExtra(PhotoBrowseActivity.EXTRA_IMAGE_URLS, urls)
                .putExtra(PhotoBrowseActivity.EXTRA_IMAGE_INDEX, 2);
        PhotoBrowseActivity viewer = start(intent);
        ImagePager pager = viewer.findViewById(R.id.main_image_pager);
        // The index extra of 2 selects the third address.
        assertEquals(2, pager.getCurrentImagePosition());
        touch(pager, ViewConfiguration.getLongPressTimeout() + 100);
        Dialog save = ShadowDialog.getLatestDialog();
        File folder = new File(Environment.getExternalStorageDirectory(), "zz");
        assertTrue(folder.createNewFile()); // a file where the folder goes: the write fails
        // tv1 in the long-press dialog saves the picture on show.
        click(save.findViewById(R.id.tv1));
        until(() -> "图片保存失败".equals(toast()));
        // added is still null, so the failed save never reached the gallery.
        assertEquals(null, Gallery.added);
        assertTrue(folder.delete());
        click(save.findViewById(R.id.tv1));
        until(() -> "图片保存成功".equals(toast()));
        File[] saved = folder.listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        assertEquals(saved[0].getPath(), Gallery.added);
        touch(pager, 0);
        assertTrue(viewer.isFinishing());
    }

    /** Presses the pager for so long, then lets go. */
    private void touch(ImagePager pager, long ms) {
        // Both events share the down time t, and the up event carries t plus ms, so the gesture
        // detector measures the intended hold. The looper advances by the same time so a
        // long-press callback can fire. The last idle passes the double-tap timeout, so a short
        // press is taken as a single tap and not the start of a double tap.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** The device's gallery: keeps the path of the picture added to it. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Null until insertImage runs. The override returns null where the platform call returns
         * an address.
         */
        static String added;

        @Implementation
        protected static String insertImage(ContentResolver cr, String path, String name, String description) {
            added = path;
            return null;
        }
    }
}
