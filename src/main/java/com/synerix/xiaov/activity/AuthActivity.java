/*
 * Lets the user pick or photograph the front and back of an identity card, uploads each picture
 * once it is chosen, and submits the two resulting URLs. initDatas requests an upload token and
 * wires the two image views and the ok button. onClick records the side being set in type and
 * opens the photo dialog; takeSuccess passes the result to showImg, which shows the picture and
 * calls uoload for that side. The upload callback stores the URL in cardimg or backimg, and ok
 * sends both through identifyingInformation, which opens MessageConfirmActivity with the server's
 * reply.
 */
package com.synerix.xiaov.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.AsyncRun;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.net.AppUrl;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.Tools;
import com.synerix.xiaov.view.CustomHelper;
import com.synerix.xiaov.view.TakePhotoActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证
 */
public class AuthActivity extends TakePhotoActivity implements View.OnClickListener {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.ok)
    TextView ok;

    //压缩后保存的图片地址
    private File file1;
    /**
     * The compressed picture for the back; file1 holds the front. ok becomes clickable once both
     * are set.
     */
    private File file2;
    private CustomHelper customHelper;
    private Dialog dialog;
    //判断上传正面和反面
    private int type = -1;
    /**
     * Upload token from getToken. It is null until that request answers, and uoload passes it on
     * as it is.
     */
    private String token;
    private UploadManager uploadManager;
    /**
     * Written by uoload at the start of each upload; uploadFileLength is read again when the
     * result is logged.
     */
    private long uploadFileLength;
    private long uploadLastOffset;
    private long uploadLastTimePoint;

    /**
     * Final URLs of the uploaded front and back. The ok handler refuses to submit while either is
     * null.
     */
    String cardimg;
    String backimg;
    /**
     * Set in initDatas to the running instance, so other code can reach this screen through the
     * class.
     */
    public static AuthActivity authActivity;

    @Override
    public int getContentViewId() {
        return R.layout.ac_auth;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The chosen images arrive in the result's list, and showImg uses the last one.
        showImg(result.getImages());
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        getToken();
        authActivity = this;
        setStatusHeight();
        backFinish();
        setTitleBackground("身份认证", true);
        customHelper = CustomHelper.of(mContentView);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        // throttleFirst lets one click through per second and drops the rest in that window, so a
        // double tap submits once.
        RxView.clicks(ok).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(cardimg == null){
                    showToast("请上传正面照");
                } else if(backimg == null){
                    showToast("请上传反面照");
                }else {
                identifyingInformation(cardimg,backimg);
                }
            }
        });
        // Called after the click stream is attached, because attaching a click listener makes the
        // view clickable; the button stays inert until showImg has both files.
        ok.setClickable(false);
    }

    /**
     * type picks the side: 0 fills file1 and img1, any other value fills file2 and img2. The last
     * image in the list is used, so an empty list throws IndexOutOfBoundsException.
     */
    private void showImg(ArrayList<TImage> images) {
        if (type == 0) {
            file1 = new File(images.get(images.size() - 1).getCompressPath());
            Glide.with(this).load(file1).into(img1);
        } else {
            file2 = new File(images.get(images.size() - 1).getCompressPath());
            Glide.with(this).load(file2).into(img2);
        }
        // This checks local files, not upload results, so the button can turn active before both
        // uploads finish; the ok handler checks the URLs.
        if (file1 != null && file2 != null) {
            ok.setBackground(getResources().getDrawable(R.drawable.button_select));
            ok.setClickable(true);
        }
        if (type == 0) {
            uoload(token,file1);
        }
        if (type == 1) {
            uoload(token,file2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img1:
                // type must be set before the dialog opens, because showImg routes the photo
                // result by it.
                type = 0;
                dialog = DialogUtils.showDialogPhoto(this, Gravity.BOTTOM);
                // Registered through a static method of DialogUtils after the dialog is shown.
                // Both choices dismiss the dialog before the photo helper takes over.
                DialogUtils.setOnClickListener(new DialogUtils.OnClickListener() {
                    @Override
                    public void chooseAlbum() {
                        dialog.dismiss();
                        customHelper.chooseAlbum(getTakePhoto());
                    }

                    @Override
                    public void takePhoto() {
                        dialog.dismiss();
                        customHelper.takePhoto(getTakePhoto());
                    }
                });
                break;
            case R.id.img2:
                type = 1;
                dialog = DialogUtils.showDialogPhoto(this, Gravity.BOTTOM);
                DialogUtils.setOnClickListener(new DialogUtils.OnClickListener() {
                    @Override
                    public void chooseAlbum() {
                        dialog.dismiss();
                        customHelper.chooseAlbum(getTakePhoto());
                    }

                    @Override
                    public void takePhoto() {
                        dialog.dismiss();
                        customHelper.takePhoto(getTakePhoto());
                    }
                });
                break;

        }
    }

    /**
     * Asks for an upload token with the argument "1" and keeps it in token; failures go to
     * baseError.
     */
    private void getToken() {
        addDisposable(
                HttpUtils.getToken("1")
                        .subscribe(
                                bean -> {
                                    token = bean.getToken();
                                }
                                ,AuthActivity.this::baseError
                        )
        );
    }


    /**
     * Uploads the file with no key, so the key comes back in the server's reply. On success the
     * stored URL is built from HEAD_HOST plus that key.
     */
    private void uoload(String uptoken,File file) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(AppUrl.getUploadConfig());
        }
        long startTime = System.currentTimeMillis();
        // The start time and file length feed the logged duration and average speed.
        long fileLength = uploadFileLength = file.length();
        uploadLastTimePoint = startTime;
        uploadLastOffset = 0;
        // type is copied now because the user may pick the other side before this upload returns,
        // and the callback uses side, not type.
        int side = type;
        uploadManager.put(file, null, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                long lastMillis = System.currentTimeMillis() - startTime;
                if (info.isOK()) {
                    try {
                        LogUtils.e(res.toString());
                        // getString throws JSONException when key or hash is missing. That leads
                        // to the catch, which shows the parse-error toast and leaves the URL
                        // unset.
                        String fileKey = res.getString("key");
                        String fileHash = res.getString("hash");
                        LogUtils.e("File Size: " + Tools.formatSize(uploadFileLength));
                        LogUtils.e("File Key: " + fileKey);
                        LogUtils.e("File Hash: " + fileHash);
                        LogUtils.e("Last Time: " + Tools.formatMilliSeconds(lastMillis));
                        LogUtils.e("Average Speed: " + Tools.formatSpeed(fileLength, lastMillis));
                        LogUtils.e("X-Reqid: " + info.reqId);
                        LogUtils.e("X-Via: " + info.xvia);
                        LogUtils.e("--------------------------------");
                        // The stored URL is HEAD_HOST followed by the key the server returned, on
                        // the side that was picked when the upload started.
                        if (side == 0){
                            cardimg = Constant.HEAD_HOST+fileKey;
                        }
                        if (side == 1){
                            backimg = Constant.HEAD_HOST+fileKey;
                        }
                    } catch (JSONException e) {
                        // The completion callback may not run on the main thread, so toasts go
                        // through AsyncRun.runInMain.
                        AsyncRun.runInMain(() -> Toast.makeText(context, "上传回复解析错误!", Toast.LENGTH_LONG).show());
                        if (res != null) {
                            LogUtils.e(res.toString());
                        }
                        LogUtils.e("--------------------------------");
                    }
                } else {
                    AsyncRun.runInMain(() -> Toast.makeText(context, "上传文件失败", Toast.LENGTH_LONG).show());
                    LogUtils.e(info.toString());
                    if (res != null) {
                        LogUtils.e(res.toString());
                    }
                    LogUtils.e("--------------------------------");
                }
            }
        }, null);
    }


    /**
     * 发送
     */
    public void identifyingInformation(String cardimg,String backimg) {
        // On success, opens MessageConfirmActivity with the reply bean, both URLs and type 1, and
        // this screen stays open.
        addDisposable(HttpUtils.identifyingInformation(cardimg,backimg).subscribe(bean -> {
            Intent intent = new Intent(context,MessageConfirmActivity.class);
            intent.putExtra("informationBean",bean);
            intent.putExtra("cardimg",cardimg);
            intent.putExtra("backimg",backimg);
            intent.putExtra("type",1);
            startActivity(intent);
        }, this::baseError));
    }
}
