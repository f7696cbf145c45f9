/*
 * Shows and edits the signed-in user's profile. On start it fetches the user record, caches it
 * through SpUtils and fills the text views and the avatar. Name changes go through
 * EditPersonInfoActivity with request code 100 and are saved in onActivityResult. Sex is picked in
 * a two-option dialog and is sent, together with age, only when the page's ok button is pressed. A
 * new avatar goes from the photo dialog through the TakePhoto callbacks to showImg, then getToken,
 * an upload in upLoad, and finally informationModify with the uploaded key; file1 carries the
 * chosen image along that path.
 */
package com.synerix.xiaov.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.AsyncRun;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.net.AppUrl;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.GlideS;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.utils.Tools;
import com.synerix.xiaov.view.CustomHelper;
import com.synerix.xiaov.view.TakePhotoActivity;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends TakePhotoActivity implements View.OnClickListener {
    private String name;
    /**
     * Sex code sent to saveUser: "1", "2" or empty; it is set only in the ok branch of onClick.
     */
    private String sexs;
    /**
     * 0 for 男, 1 for 女; written by the sex dialog's preselection and its option clicks, and read
     * by its confirm button.
     */
    private int sexIndex;
    /**
     * Photo-source dialog, kept so that either the album or the camera callback can dismiss it.
     */
    private Dialog dialog;
    private String key = "";
    /**
     * The picked image; set in showImg and read by upLoad for its size and contents.
     */
    private File file1;
    /**
     * Created on the first upload and reused afterwards.
     */
    private UploadManager uploadManager;
    /**
     * Placeholder text passed to the name editor along with the current name.
     */
    private String hint;

    @BindView(R.id.img1)
    ImageView img;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.name)
    TextView names;

    @BindView(R.id.card)
    TextView card;

    @BindView(R.id.cellPhone)
    TextView cellPhone;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.sex)
    TextView sex;

    @BindView(R.id.rl_name)
    RelativeLayout rlName;

    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    @BindView(R.id.ok)
    TextView ok;

    @Override
    public int getContentViewId() {
        return R.layout.ac_person_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * Built in initDatas before the avatar click listener is attached, so the photo dialog's
     * callbacks find it set.
     */
    private CustomHelper customHelper;

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("个人信息", true);
        backFinish();

        customHelper = CustomHelper.of(mContentView);

        getUserInfo();

        rlSex.setOnClickListener(this);
        rlName.setOnClickListener(this);
        img.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    private void getUserInfo() {
        addDisposable(HttpUtils.user_info()
                .subscribe(bean -> {
                    SpUtils.putUserInfo(context, bean);
                    //头像
                    GlideS.loadHead(bean.getHeadpic(), img);
                    //姓名
                    if (bean.getRealname() == null) {
                        // A missing real name shows as two spaces; because onClick trims the text,
                        // the name editor then receives an empty string.
                        names.setText("  ");
                    } else {
                        names.setText(bean.getRealname());
                    }
                    //身份证号
                    if (bean.getCardnum() == null) {
                        // A missing ID-card number gets the same two-space placeholder.
                        card.setText("  ");
                    } else {
                        card.setText(bean.getCardnum());
                    }
                    //联系电话
                    cellPhone.setText(bean.getMobile());
                    //手机号
                    phone.setText(bean.getMobile());
                    //年龄
                    age.setText(bean.getAge());
                    //性别
                    sex.setText(bean.getSex());
                }, this::baseError)//请求
        );
    }

    @Override
    public void onClick(View v) {
        // Handles the avatar, name row, sex row and the page's submit button; the sex dialog's own
        // ok button is wired separately inside convertView.
        switch (v.getId()) {
            case R.id.img1:
                showDialog();
                break;
            case R.id.rl_name:
                name = names.getText().toString().trim();
                hint = "请输入真实姓名";
                // Request code 100 is matched in onActivityResult, where the returned name is
                // saved to the server.
                startActivityForResult(new Intent(context, EditPersonInfoActivity.class).putExtra("name", name).putExtra("hint", hint), 100);
                break;
            case R.id.rl_sex:  //修改性别
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_sex)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                                TextView nan = holder.getConvertView().findViewById(R.id.nan);
                                TextView nv = holder.getConvertView().findViewById(R.id.nv);
                                // Preselects from the shown text: 女 gives index 1, while 男 or any
                                // other text, empty included, highlights 男 and gives index 0.
                                if (sex.getText().equals("男")) {
                                    nan.setBackground(getResources().getDrawable(R.color.item_spilt));
                                    nv.setBackground(getResources().getDrawable(R.color.white));
                                    sexIndex = 0;
                                } else if (sex.getText().equals("女")) {
                                    nan.setBackground(getResources().getDrawable(R.color.white));
                                    nv.setBackground(getResources().getDrawable(R.color.item_spilt));
                                    sexIndex = 1;
                                } else {
                                    nan.setBackground(getResources().getDrawable(R.color.item_spilt));
                                    nv.setBackground(getResources().getDrawable(R.color.white));
                                    sexIndex = 0;
                                }
                                holder.setOnClickListener(R.id.nan, v -> {
                                    sexIndex = 0;
                                    nan.setBackground(getResources().getDrawable(R.color.item_spilt));
                                    nv.setBackground(getResources().getDrawable(R.color.white));
                                });
                                holder.setOnClickListener(R.id.nv, v -> {
                                    sexIndex = 1;
                                    nv.setBackground(getResources().getDrawable(R.color.item_spilt));
                                    nan.setBackground(getResources().getDrawable(R.color.white));
                                });
                                holder.setOnClickListener(R.id.cancel, view -> baseNiceDialog.dismiss());
                                holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Confirming only changes the sex label; nothing is sent
                                        // until the page's ok button is pressed.
                                        if (sexIndex == 0) {
                                            sex.setText("男");
                                        } else {
                                            sex.setText("女");
                                        }
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setMargin(36)
                        .setDimAmount(0.4f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());

                break;
            case R.id.ok:  //提交修改
                // Maps the label to the code saveUser gets: "男" becomes "1", any other non-blank
                // text becomes "2", and blank becomes an empty string; for example, "女" sends "2".
                if (sex.getText() == null || sex.getText().toString().trim().equals("")) {
                    sex.setText("");
                    sexs = "";
                } else {
                    if (sex.getText().toString().trim().equals("男")) {
                        sexs = "1";
                    } else {
                        sexs = "2";
                    }
                }
                // A blank age is reset to an empty label, so an empty string is sent.
                if (age.getText() == null || age.getText().toString().trim().equals("")) {
                    age.setText("");
                }
                addDisposable(HttpUtils.saveUser(sexs, age.getText().toString().trim())
                        .subscribe(respond -> {
                            // Shows the server's message and closes the page only on success;
                            // errors go to baseError and the page stays open.
                            showToast(respond.message);
                            finish();
                        }, this::baseError));
                break;
        }
    }

    private void showDialog() {
        // The dialog is stored before the callbacks are registered, so each callback can dismiss
        // it before handing the TakePhoto instance to customHelper.
        dialog = DialogUtils.showDialogPhoto(context, Gravity.BOTTOM);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the name editor counts; a cancelled edit leaves the name as
        // it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String realname = data.getStringExtra("name");
            // The label changes only after the server accepts the new real name.
            addDisposable(HttpUtils.informationModify("realname", realname).subscribe(respond -> names.setText(realname), this::baseError));
        }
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
        // A successful pick goes on to preview and upload; cancel and failure only defer to the
        // parent.
        super.takeSuccess(result);
        //显示图片

        showImg(result.getImages());
    }

    private void showImg(ArrayList<TImage> images) {//显示选中的图片
        // Uses the compressed file of the last image in the list, so when several results come
        // back only the final one is uploaded.
        file1 = new File(images.get(images.size() - 1).getCompressPath());
        // The preview is shown before the upload starts, so it appears even if the upload later
        // fails.
        GlideS.loadHead(file1, img);
        getToken();
    }

    /**
     * 获取token
     */
    private void getToken() {
        // The returned token goes straight to upLoad; if the token request fails, baseError
        // handles it and no upload happens.
        addDisposable(HttpUtils.getToken("1").subscribe(bean -> {
            upLoad(bean.getToken());
        }, this::baseError));
    }

    private void upLoad(String token) {
        if (uploadManager == null) uploadManager = new UploadManager(AppUrl.getUploadConfig());
        // Start time and file length are captured before the upload so that the callback can log
        // the duration and the average speed.
        final long startTime = System.currentTimeMillis();
        final long fileLength = file1.length();
        // No key is given here; the key is read back from the response and becomes part of the
        // avatar URL. The trailing null leaves the upload options unset.
        uploadManager.put(file1, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                long lastTime = System.currentTimeMillis() - startTime;
                // Toasts are posted through AsyncRun.runInMain so that they reach the UI thread
                // whichever thread calls complete.
                if (info.isOK()) {
                    try {
                        LogUtils.e(response.toString());
                        // A response without key or hash throws JSONException and ends in the
                        // parse-error toast, so the avatar is not saved.
                        String key1 = response.getString("key");
                        String hash = response.getString("hash");
                        LogUtils.e("File Key: " + key1);
                        LogUtils.e("File Hash: " + hash);

                        LogUtils.e("Last Time: " + Tools.formatMilliSeconds(lastTime));
                        LogUtils.e("Average Speed: " + Tools.formatSpeed(fileLength, lastTime));
                        LogUtils.e("X-Reqid: " + info.reqId);
                        LogUtils.e("X-Via: " + info.xvia);
                        LogUtils.e("--------------------------------");

                        //请求接口把图片地址放入
                        informationModify("headpic", Constant.HEAD_HOST + key1);
                    } catch (JSONException e) {
                        AsyncRun.runInMain(() -> Toast.makeText(context, "上传回复解析错误!", Toast.LENGTH_LONG).show());
                        if (response != null)
                            LogUtils.e(response.toString());
                        LogUtils.e("--------------------------------");
                    }
                } else {
                    AsyncRun.runInMain(() -> Toast.makeText(context, "上传文件失败", Toast.LENGTH_LONG).show());
                    LogUtils.e(info.toString());
                    if (response != null)
                        LogUtils.e(response.toString());
                    LogUtils.e("--------------------------------");
                }
            }
        }, null);
    }

    /**
     * Its success toast is fixed to the avatar message whatever type is passed; in this activity
     * it is called only for headpic.
     */
    private void informationModify(String type, String value) {
        //这个用于头像的上传
        addDisposable(HttpUtils.informationModify(type, value)
                .subscribe(respond -> showToast("图像修改成功"), this::baseError));
    }


}
