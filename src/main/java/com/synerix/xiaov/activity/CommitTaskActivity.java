/*
 * Lets the user submit proof for an order, with one card per account and at most the order's num
 * cards. initDatas fetches an upload token and the order info, seeds the first card from the
 * order's first account, and wires the add, submit and delete buttons. When images are picked,
 * onActivityResult stores them on the card at the adapter's index and calls upload. Each uploaded
 * key is joined into that card's result_pic and its CommitTaskBean is queued in
 * commitTaskBeanList. Submit checks every card, queues beans through getToken, then posts message
 * 0, which sends the de-duplicated list as JSON with the order id and closes the screen.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.AsyncRun;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.CommitTaskAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.CommitTaskBean;
import com.synerix.xiaov.bean.OrderInfoShowBean;
import com.synerix.xiaov.bean.PhotoBean;
import com.synerix.xiaov.bean.TokenBean;
import com.synerix.xiaov.net.AppUrl;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.JsonUtil;
import com.synerix.xiaov.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitTaskActivity extends BaseActivity {

    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.commits)
    RelativeLayout commits;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CommitTaskAdapter commitTaskAdapter;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.feedback)
    TextView feedback;
    /**
     * num caps the number of cards. pic, url and writ are copied from the order info onto every
     * card and compared with 1 in the submit check and, for pic, in getToken.
     */
    private int num;
    private int pic;
    private int url;
    private int writ;
    private int id;
    /**
     * handler calls click(1) on this after a successful commit, so it must be set through
     * setListener before then or that call throws a NullPointerException.
     */
    public static Listener listener;
    OrderInfoShowBean.AccountBean accountBean;

    public static void setListener(Listener listener) {
        CommitTaskActivity.listener = listener;
    }

    /**
     * Beans waiting to be sent. Upload callbacks and getToken add to it, delete removes from it,
     * and removeDuplicate trims it in place before sending.
     */
    private List<CommitTaskBean> commitTaskBeanList = new ArrayList<>();
    /**
     * The cards on screen. The adapter is built with this list and refreshed from it through
     * setNewData after every add, delete or pick.
     */
    private List<OrderInfoShowBean.AccountBean> accountBeanList = new ArrayList<>();
    /**
     * Set from the order's account list and handed to the adapter with setList; copyList goes
     * through setCopyList.
     */
    private List<OrderInfoShowBean.AccountBean> list = new ArrayList<>();
    private List<OrderInfoShowBean.AccountBean> copyList = new ArrayList<>();
    /**
     * Filled asynchronously from initDatas; upload passes whatever value it holds when the images
     * come back, which is null if the request has not answered yet.
     */
    private String token;
    private UploadManager uploadManager;
    /**
     * Counter for the "x/num" label: it starts at 1 for the seeded card, rises on each add and
     * falls on each delete, never below 0.
     */
    private int index = 1;
    private boolean isFinish;
    private int lastIndex = -1;

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        addDisposable(HttpUtils.getToken("2").subscribe(new Consumer<TokenBean>() {
            @Override
            public void accept(TokenBean tokenBean) throws Exception {
                token = tokenBean.getToken();
            }
        }, this::baseError));
        setTitleBackground("提交任务", true);
        backFinish();
        // Without an "oid" extra this is -1, and that value goes to orderInfo and later to
        // commitTask unchanged.
        id = getIntent().getIntExtra("oid", -1);
        // The list is still empty here, so the first card appears only once the orderInfo response
        // adds it.
        commitTaskAdapter = new CommitTaskAdapter(R.layout.item_commit_task, accountBeanList);

        rv.setAdapter(commitTaskAdapter);
        orderInfo(id);
        add.setOnClickListener(view -> {
                // With num 3 and two cards, a tap adds a third and the next tap shows the limit
                // toast. num is 0 until the order arrives, so earlier taps always toast.
                if (accountBeanList.size() < num) {
                    index++;
                    // The new card carries the order's proof flags but no CommitTaskBean, so
                    // submit rejects it until one is set.
                    OrderInfoShowBean.AccountBean accountBean = new OrderInfoShowBean.AccountBean();
                    accountBean.setPic(pic);
                    accountBean.setUrl(url);
                    accountBean.setWrit(writ);

                    accountBeanList.add(accountBean);
                    commitTaskAdapter.setNewData(accountBeanList);
                    LogUtils.e("list=" + accountBeanList.size());

                    SpannableString spannableString = getSpannableString();
                    feedback.setText(spannableString);
                } else {
                    showToast("到达添加账号的上限了");
                }

        });

        // Every card must already hold a CommitTaskBean, otherwise a toast is shown and nothing is
        // submitted. isFinish stays true only when every card has its account and each proof the
        // order asks for (pic, url, writ equal to 1); else nothing is sent.
        commits.setOnClickListener(view -> {

                // Reset on each tap. An early return on a card without a bean skips getToken and
                // the message, leaving commitTaskBeanList as it was. With no cards both loops are
                // skipped and message 0 is still posted.
                isFinish = true;
                for (int i = 0; i < accountBeanList.size(); i++) {

                    if (accountBeanList.get(i).getCommitTaskBean() == null) {
                        showToast("请输入相关信息");
                        return;
                    }
                    lastIndex=i;
                    if (TextUtils.isEmpty(accountBeanList.get(i).getCommitTaskBean().getAccount())) {
                        isFinish = false;
                    }
                    if (pic == 1 && TextUtils.isEmpty(accountBeanList.get(i).getCommitTaskBean().getResult_pic())) {
                        isFinish = false;
                    }
                    if (url == 1 && TextUtils.isEmpty(accountBeanList.get(i).getCommitTaskBean().getResult_url())) {
                        isFinish = false;
                    }
                    if (writ == 1 && TextUtils.isEmpty(accountBeanList.get(i).getCommitTaskBean().getResult_writ())) {
                        isFinish = false;
                    }
                    LogUtils.e("list=====" + accountBeanList.get(i).getCommitTaskBean().toString());
                    LogUtils.e("isfinissdasd" + isFinish);
                }

            // Every card is passed the same isFinish from the loop above. Message 0 is posted
            // only when it is true.
            for (int i = 0; i < accountBeanList.size(); i++) {
                // When isFinish is false, getToken shows its toast once for each card.
                getToken(i,isFinish);
            }
            if (isFinish) handler.sendEmptyMessage(0);
        });
        commitTaskAdapter.setOnDelListener(new CommitTaskAdapter.OnDelListener() {
            @Override
            public void del(OrderInfoShowBean.AccountBean accountBean) {
                // remove(Object) matches by equals and drops the first equal card.
                accountBeanList.remove(accountBean);
                // Its proof leaves the commit list with it.
                commitTaskBeanList.removeAll(Collections.singleton(accountBean.getCommitTaskBean()));
                commitTaskAdapter.setNewData(accountBeanList);
                if (index == 0) {
                    index = 0;
                } else {
                    index--;
                }
                SpannableString spannableString = getSpannableString();
                feedback.setText(spannableString);
            }
        });
    }

    /**
     * When isFinish is true, adds the card's bean if the order takes no pictures (their upload
     * adds it otherwise) and again if writ is 1. Any repeats are dropped by removeDuplicate at
     * commit time.
     */
    private void getToken(int pos,boolean isFinish) {
        if (isFinish) {
            if (pic != 1) {
                commitTaskBeanList.add(accountBeanList.get(pos).getCommitTaskBean());
            }if (writ==1){
                commitTaskBeanList.add(accountBeanList.get(pos).getCommitTaskBean());
            }
        }
        else {
            // Reached once per card on a failed check.
            showToast("请填写相关信息");
        }
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity; message 0 is handled after the submit tap returns.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // removeDuplicate edits commitTaskBeanList in place, so the second call on the
                // next line finds nothing more to remove.
                LogUtils.e("zzzzzzzzzzzzzzzzzzzz"+ JsonUtil.toJsonString(removeDuplicate(commitTaskBeanList)));
                addDisposable(HttpUtils.commitTask(id,JsonUtil.toJsonString(removeDuplicate(commitTaskBeanList))).subscribe(response -> {
                    // After success the callback is told, this screen finishes and so does the
                    // static TaskDetailActivity instance; on failure baseError runs and the screen
                    // stays open.
                    listener.click(1);
                    finish();
                    TaskDetailActivity.taskDetailActivity.finish();
                        }, CommitTaskActivity.this::baseError));
            }
        }
    };

    /**
     * 去掉集合中重复的元素
     */
    public static List removeDuplicate(List list) {
        // For each i, scans j from the end down to i+1 and removes items equal to item i. Going
        // backward keeps the lower indexes valid after a removal. Example: [A,B,A,C,B] at i=0
        // loses index 2 and becomes [A,B,C,B], then at i=1 loses index 3 and becomes [A,B,C]. The
        // first occurrences survive in their original order.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * True only when every PhotoBean is selected, and true for an empty list.
     */
    private boolean finishs(List<PhotoBean> photoBeanList) {
        for (int i = 0; i < photoBeanList.size(); i++) {
            if (!photoBeanList.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rv.setLayoutManager(new LinearLayoutManager(this));

    }

    private void orderInfo(int id) {
        // Cleared before the request so that each call starts with no cards. Only the first
        // account becomes a card; the whole list goes to the adapter.
        accountBeanList.clear();
        addDisposable(HttpUtils.orderInfo(id).subscribe(new Consumer<OrderInfoShowBean>() {
            @Override
            public void accept(OrderInfoShowBean orderInfoShowBean) throws Exception {
                num = orderInfoShowBean.getNum();
                pic = orderInfoShowBean.getPic();
                url = orderInfoShowBean.getUrl();
                writ = orderInfoShowBean.getWrit();
                SpannableString spannableString = getSpannableString();
                feedback.setText(spannableString);
                if (orderInfoShowBean.getAccountList() != null && orderInfoShowBean.getAccountList().size() != 0) {
                    list = orderInfoShowBean.getAccountList();
                    copyList = orderInfoShowBean.getAccountList();
                    accountBean = orderInfoShowBean.getAccountList().get(0);
                    accountBean.setPic(pic);
                    accountBean.setUrl(url);
                    accountBean.setWrit(writ);
                    accountBeanList.add(accountBean);

                    commitTaskAdapter.setList(list);
                    commitTaskAdapter.setCopyList(copyList);
                    commitTaskAdapter.setNewData(accountBeanList);


                } else {
                    // With no accounts there is no card, but num is still set, so the add button
                    // can create cards.
                    commitTaskAdapter.setEmptyView(R.layout.empty_view);
                }
            }
        }, this::baseError));
    }

    @NonNull
    private SpannableString getSpannableString() {
        // With index 2 and num 5 the label ends in "2/5".
        String str = "添加任务反馈：" + index + "/" + num;
        SpannableString spannableString = new SpannableString(str);
        // Offset 6 is the colon after the prefix, so the colon and the counter are drawn gray.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 6, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image pick is handled; a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择成功回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.e(selectList.toString());

                    accountBeanList.get(commitTaskAdapter.getIndex()).getCommitTaskBean();
                    // The new selection replaces any earlier one on that card, and upload targets
                    // the same position.
                    accountBeanList.get(commitTaskAdapter.getIndex()).setSelectList(selectList);
                    commitTaskAdapter.setNewData(accountBeanList);
                    upload(token, selectList, commitTaskAdapter.getIndex());
                    break;
            }

        }
    }

    /**
     * Starts one put per file with a null key and the given token. Each successful callback
     * appends "/" plus the returned key to urlList and rewrites the card's result_pic from the
     * list so far. Entries therefore follow callback order, not selection order.
     */
    private void upload(String token, List<LocalMedia> selectList, int pos) {
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        startLoading();
        // Local to this call and shared by its callbacks, so a new pick overwrites result_pic with
        // only that pick's files.
        List<String> urlList = new ArrayList<>();
        if (uploadManager == null) {
            uploadManager = new UploadManager(AppUrl.getUploadConfig());
        }
        for (int i = 0; i < selectList.size(); i++) {

            File data = new File(selectList.get(i).getPath());
            final int position = i;
            uploadManager.put(data, null, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                try {
                                    LogUtils.e(res.toString());
                                    String fileKey = res.getString("key");
                                    String fileHash = res.getString("hash");
                                    LogUtils.e("File Key: " + fileKey);
                                    LogUtils.e("File Hash: " + fileHash);
                                    LogUtils.e("X-Reqid: " + info.reqId);
                                    LogUtils.e("X-Via: " + info.xvia);
                                    LogUtils.e("--------------------------------");


                                    String url = "/" + fileKey;
                                    urlList.add(url);
                                    LogUtils.e("///////////////////////////////////////////" + urlList.toString());
                                    String urls = "";
                                    // Joins with commas and no trailing comma: keys "a" and "b"
                                    // give "/a,/b".
                                    for (int j = 0; j < urlList.size(); j++) {
                                        if (j == urlList.size() - 1) {
                                            urls += urlList.get(j);
                                        } else {
                                            urls += urlList.get(j) + ",";
                                        }
                                    }
                                    LogUtils.e("图片url=" + urls);
                                    // The first successful file creates the card's bean; later
                                    // files overwrite its result_pic with the longer string. The
                                    // bean is queued once per file, and the repeats are removed
                                    // before sending.
                                    if (accountBeanList.get(pos).getCommitTaskBean() == null) {
                                        CommitTaskBean commitTaskBean = new CommitTaskBean();
                                        accountBeanList.get(pos).setCommitTaskBean(commitTaskBean);
                                        accountBeanList.get(pos).getCommitTaskBean().setResult_pic(urls);
                                        LogUtils.e("sdsadsadsadas" + accountBeanList.get(pos).getCommitTaskBean().toString());
                                        commitTaskBeanList.add(accountBeanList.get(pos).getCommitTaskBean());
                                    } else {
                                        accountBeanList.get(pos).getCommitTaskBean().setResult_pic(urls);
                                        LogUtils.e("sdsadsadsadas" + accountBeanList.get(pos).getCommitTaskBean().toString());
                                        commitTaskBeanList.add(accountBeanList.get(pos).getCommitTaskBean());
                                    }
                                    LogUtils.e("长度为www="+lastIndex);
                                    LogUtils.e("长度为=wwwwwpos="+pos);
                                } catch (JSONException e) {
                                    AsyncRun.runInMain(() -> Toast.makeText(context, "上传回复解析错误!", Toast.LENGTH_LONG).show());
                                    //parse json error
                                    LogUtils.e("--------------------------------");
                                }
                            } else {
                                // A failed file adds nothing, so result_pic lists only the files
                                // whose upload succeeded.
                                AsyncRun.runInMain(() -> Toast.makeText(context, "上传文件失败", Toast.LENGTH_LONG).show());

                                LogUtils.e(info.toString());
                                if (res != null) {
                                    LogUtils.e(res.toString());
                                }

                                LogUtils.e("--------------------------------");
                            }
                            // Loading stops when the callback for the last file index comes back,
                            // whether it succeeded or not.
                            if (position == selectList.size() - 1) {

                                stopLoading();
                            }
                        }
                    }, null
            );
        }

        // Runs right after the puts start, before any callback. No later refresh follows the
        // result_pic changes made in the callbacks.
        commitTaskAdapter.setNewData(accountBeanList);
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_commit_task;
    }

    /**
     * Told the commit result; handler passes 1 after a successful send.
     */
    public interface Listener {
        void click(int i);
    }


}
