// Stand-in for PictureSelector 2.x (no gallery of its own): system image picker, picked files as LocalMedia, a plain image preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The media type is ignored in this stub and only images are offered; PictureSelector opens a
     * gallery of the kind asked for.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ImageView view = new ImageView(activity);
        view.setImageURI(Uri.fromFile(new File(medias.get(position).getPath())));
        new AlertDialog.Builder(activity).setView(view).show();
    }

    /** No player in this stand-in (only images are picked). */
    public void externalPictureVideo(String path) {
    }

    /** No player in this stand-in (only images are picked). */
    public void externalPictureAudio(String path) {
    }

    /** The picker's answer: one file (path or file:// Uri) in the data, several in the ClipData. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                // Every file is typed image/jpeg here whatever it is; PictureSelector records each
                // file's own mime type.
                result.add(new LocalMedia(clip.getItemAt(i).getUri().getPath(), "image/jpeg"));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().getPath(), "image/jpeg"));
        }
        return result;
    }
}
