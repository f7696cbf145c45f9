/*
 * Shows a swipeable pager of images whose URLs and starting index come in as intent extras, and
 * closes on a tap. A long press opens a bottom dialog whose save action loads the image currently
 * shown as a bitmap through Glide. It writes that bitmap as a full-quality JPEG into a folder
 * under external storage, adds it to the system image store and asks the media scanner to index
 * it. The dialog field links the long press to the end of the save, which dismisses it.
 */
package com.synerix.xiaov.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norririx.imagepager.ImagePager;
import com.norririx.imagepager.adapter.SimpleImagePagerAdapter;
import com.norririx.imagepager.view.indicator.DotIndicator;
import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.callback.MyPermDealCallback;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.helper.PermConstant;
import com.synerix.xiaov.helper.PermHelper;
import com.synerix.xiaov.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseActivity extends BaseActivity {

    /**
     * Intent extra keys: the start index is an int that defaults to 0 when absent, and the URL
     * list must be an ArrayList of strings. RegAgreementActivity fills both.
     */
    public static final String EXTRA_IMAGE_INDEX = "extra_image_index";
    public static final String EXTRA_IMAGE_URLS = "extra_image_urls";

    @BindView(R.id.main_image_pager)
    ImagePager mImagePager;
    private SimpleImagePagerAdapter mAdapter;
    private int pagerPosition;
    /**
     * Set on each long press and dismissed only at the end of a successful save, so it stays open
     * when writing the file fails.
     */
    private Dialog dialog;
    private List<String> urls = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.ac_photo_browse;
    }

    /**
     * Requests external-storage write access up front for the save path. Both callbacks are empty,
     * so the screen loads the same way whatever the answer.
     */
    private void getPermission() {
        PermHelper.getInstance(this).setOnPermDealListener(new MyPermDealCallback() {
            @Override
            public void onPerm6Before() {

            }

            @Override
            public void onPerm6AfterGranted() {

            }
        }).execute(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermConstant.PERM_CODE);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        getPermission();
        Intent intent = getIntent();
        pagerPosition = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // Replaces the initial empty list with the caller's URLs. resetAdapter wraps each one in
        // an Image in the same order, so pagerPosition indexes this list.
        urls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
        resetAdapter();
    }

    private void resetAdapter() {
        mImagePager.setCurrentItem(pagerPosition);
        mAdapter = new SimpleImagePagerAdapter(this);
        mAdapter.setScaleType(null);
        // Kept final so the long-press save action can read the same Image list the adapter shows.
        final ArrayList<SimpleImagePagerAdapter.Image> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            SimpleImagePagerAdapter.Image image = new SimpleImagePagerAdapter.Image();
            image.setImageUrl(urls.get(i));
            list.add(image);
        }
        mAdapter.setImages(list);
        mImagePager.setAdapter(mAdapter);
        setDotIndicator();
        mImagePager.setIndicatorMargin(16);

        // The save action looks up the current page when Save is tapped, not when the dialog
        // opens, and loads that Image's URL.
        mImagePager.setOnLongClickListener(() -> {
            dialog = DialogUtils.showSavePhoto(context, Gravity.BOTTOM);
            DialogUtils.setOnSaveClickListener(() -> saveImg(list.get(mImagePager.getCurrentImagePosition()).getUrl()));

        });
        //点击监听
        mImagePager.setOnPageClickListener(() -> {
            LogUtils.e("关闭了图片");
            finish();
        });
    }

    private void setDotIndicator() {
        DotIndicator indicator = new DotIndicator(this);
        indicator.setSelectedImageResource(R.drawable.ic_selected);
        indicator.setUnselectedImageResource(R.drawable.ic_unselected);
        mImagePager.setIndicator(indicator);
    }

    private void saveImg(String url) {
        // Clears Glide's in-memory cache first, so the bitmap is fetched from Glide's disk cache
        // or the network rather than reused from memory.
        Glide.get(context).clearMemory();
        // Only onResourceReady is overridden. If the load fails, nothing is written, no toast
        // appears and the long-press dialog stays open.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveToSystemGallery(resource);
            }
        });
    }

    /**
     * 保存图片
     */
    public void saveToSystemGallery(Bitmap bmp) {
        //生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirName = "zz";
        File appDir = new File(root, dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //文件名为时间戳
        String fileName = System.currentTimeMillis() + ".jpg";

        //获取文件
        File file = new File(appDir, fileName);

        // On failure the stack trace is printed and a failure toast shown; nothing is added to the
        // media store. The stream is closed either way.
        //打开输出流
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //将bitmap压缩后写入输出流(参数依次为图片格式、图片质量和输出流)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //刷新输出流
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("图片保存失败");
            // Returning here skips the media-store insert, the scan broadcast and the dialog
            // dismissal.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片保存失败");
            return;
        }

        //保存图片后发送广播通知更新数据库
        try {
            // Adds the written JPEG to the system image store under the same file name. A
            // FileNotFoundException here is only logged, and the scan broadcast and success toast
            // still follow.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file written above, addressed by a file URI built
        // from its path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

        showToast("图片保存成功");
        // Closes the save dialog opened by the long press. This line is reached only when the file
        // write succeeded.
        dialog.dismiss();
    }
}
