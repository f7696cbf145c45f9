/*
 * Shows one task's details in one of two modes picked by the "name" extra: lable 1 loads the task
 * by id through taskDetail, and any other value loads by oid through myTaskDetail, which also
 * starts a once-a-second countdown to implement_time. A WebView shows the page for id and calls
 * back through a JavaScript bridge to open a tapped image in PhotoBrowseActivity. After either
 * load, the text rows are filled, empty sections are hidden and showLine rearranges the divider
 * lines. Results go back to the opener through the static Listener and Onclick fields, which must
 * be set before the matching action succeeds.
 */
package com.synerix.xiaov.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.WritAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.Enlarge;
import com.synerix.xiaov.bean.ShowLine;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 任务详情
 */

public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.task)
    TextView task;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.attribute)
    TextView attribute;
    @BindView(R.id.method)
    TextView method;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.marks)
    TextView marks;
    @BindView(R.id.copyRight)
    TextView copyRight;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.oks)
    LinearLayout oks;
    @BindView(R.id.rl_commit)
    LinearLayout rl_commit;
    @BindView(R.id.commits)
    Button commit;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.rl_writ)
    RelativeLayout rl_writ;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.line9)
    View line9;
    /**
     * Set to the current instance in initDatas so other screens can reach it while it is alive.
     */
    public static TaskDetailActivity taskDetailActivity;

    /**
     * Display mode from the "name" extra: 1 keeps the oks bar, 2 swaps it for rl_commit, and only
     * 1 selects taskDetail over myTaskDetail.
     */
    private int lable;
    /**
     * Task id used for the page URL, taskDetail, getOrderNum and implement; stays -1 if the extra
     * is absent.
     */
    private int id = -1;
    /**
     * Read from the "oid" extra only when type is not "1", otherwise 0 until myTaskDetail
     * overwrites it with the server's value.
     */
    private int oid;
    /**
     * Deadline in epoch seconds, compared against currentTimeMillis()/1000 by the countdown
     * handler.
     */
    private int implement_time;

    private WritAdapter adapter;
    private List<String> writList = new ArrayList<>();

    /**
     * Notified with 2 after a cancel succeeds; being static, it outlives any single screen and
     * must be set beforehand.
     */
    public static Listener listener;
    public static Onclick onclicks;

    /**
     * Number of choices offered by the ok dialog; the default is replaced by the server count
     * before the dialog is built.
     */
    private int number = 2;
    private List<String> stringList = new ArrayList<>();

    public static void setListener(Listener listener) {
        TaskDetailActivity.listener = listener;
    }

    public static void setOnclick(Onclick click) {
        TaskDetailActivity.onclicks = click;
    }

    public static Onclick getOnclicks() {
        return onclicks;
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_task_detail;
    }

    /**
     * Reposts message 0 to itself every second, so the countdown runs until onDestroy removes the
     * pending message.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msge) {
            if (msge.what == 0) {
                // Only shows a time when more than one second remains; otherwise it shows "无" but
                // keeps rescheduling.
                if (implement_time - (System.currentTimeMillis() / 1000) > 1) {
                    // Works in whole seconds: e.g. 3725 s left gives ts 3724, day 62 (total
                    // minutes), hour 1, minute 2, second 4, shown as 01:02:04; hours above 99
                    // simply print more digits.
                    long ts = ((implement_time - (System.currentTimeMillis() / 1000))- 1);
                    long day = ts / 60;
                    long hour=(day)/ 60;
                    long minute = (day)%60;
                    long second=(ts)%60;

                    String hours = hour > 9 ? "" + hour : "0" + hour;
                    String minutes = minute > 9 ? "" + minute : "0" + minute;
                    String seconds = second > 9 ? "" + second : "0" + second;
                    num.setText("剩余执行时间：" + hours + ":" + minutes + ":" + seconds);
                } else {
                    num.setText("剩余执行时间：无");
                }
                // Rescheduling sits outside the if, so the loop continues even after the deadline
                // passes.
                sendMessageDelayed(Message.obtain(this, 0), 1000);// 延时消息
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        setTitleBackground("任务详情", true);
        taskDetailActivity = this;

        // Default layout before the mode is known: any lable other than 2 keeps the oks bar
        // visible.
        oks.setVisibility(View.VISIBLE);
        rl_commit.setVisibility(View.GONE);
        lable = getIntent().getIntExtra("name", -1);

        if (lable == 1) {
            oks.setVisibility(View.VISIBLE);
            rl_commit.setVisibility(View.GONE);
        }

        if (lable == 2) {
            oks.setVisibility(View.GONE);
            rl_commit.setVisibility(View.VISIBLE);
        }
        // The "type" string extra must be present, because equals is called on it directly; both
        // branches read id the same way.
        if (getIntent().getStringExtra("type").equals("1")) {
            id = getIntent().getIntExtra("id",-1);
            LogUtils.e("id=xxxxxxxxxxxxx" + id);
        } else {
            id = getIntent().getIntExtra("id",-1);
        }
        LogUtils.e("sssssssssssssssss=" + id);


        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WritAdapter(R.layout.item_writ, writList);
        rv.setAdapter(adapter);

        wv.getSettings().setJavaScriptEnabled(true);

        // Turns off image blocking so network images in the page load.
        wv.getSettings().setBlockNetworkImage(false);   // 解决图片不显示
        //Allow secure content and insecure passive content such as images
        wv.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Consuming ACTION_MOVE stops drag scrolling inside the page, while taps (down/up) still
        // reach it.
        wv.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //禁止所有滑动操作
                return true;
            }
            return false;
        });
        // Page script can call demo.get(json) to reach MyClass.get.
        wv.addJavascriptInterface(new MyClass(), "demo");

        // Only type values other than "1" also read the oid extra needed by myTaskDetail.
        if (getIntent().getStringExtra("type").equals("1")) {
            wv.loadUrl(Constant.TASK + "?id=" + id);
            LogUtils.e("h5======" + Constant.TASK + "?id=" + id);
        } else {
            wv.loadUrl(Constant.TASK + "?id=" + id);
            oid = getIntent().getIntExtra("oid", -1);
            LogUtils.e("h5===xxxxxxxx===" + Constant.TASK + "?id=" + id);
        }


        LogUtils.e("h5======" + Constant.TASK + "?id=" + id);


        // The alert override returns the default handling unchanged.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        if (lable == 1) {
            taskDetail();
        } else {
            myTaskDetail();
        }


        // throttleFirst drops extra taps within one second so only one order-count request starts
        // per burst.
        RxView.clicks(ok)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addDisposable(HttpUtils.getOrderNum(id)
                                .subscribe(num -> {
                                    number = num.getNum();
                                    // Rebuilds the choice list each time: number 3 gives
                                    // "1","2","3", reversed to "3","2","1" so the largest comes
                                    // first.
                                    stringList.clear();
                                    for (int i = 1; i <= number; i++) {
                                        stringList.add("" + i);
                                    }
                                    Collections.reverse(stringList);
                                    DialogUtils.chooseSecond(context, stringList);
                                    DialogUtils.setClickListener(
                                            code -> {
                                                LogUtils.e(code);

                                                // The chosen code goes to implement with id; on
                                                // success onclicks is told 1 and the screen closes,
                                                // so onclicks must already be set.
                                                addDisposable(HttpUtils.implement(id, code)
                                                        .subscribe(response -> {
                                                            onclicks.click(1);
                                                            finish();
                                                        }, TaskDetailActivity.this::baseError));

                                            });

                                }, TaskDetailActivity.this::baseError));
                    }
                });


    }

    /**
     * Bridge object exposed to page script; its methods run off the main thread, hence the hop to
     * the UI thread before starting an activity.
     */
    class MyClass {

        @JavascriptInterface
        public void get(final String msg) {

            LogUtils.e(msg.toString());
            runOnUiThread(() -> {
                Gson gson = new Gson();
                // Expects JSON with the tapped image (img) and the full list (imgData); imgData
                // must be non-null for the loop below.
                Enlarge bean = gson.fromJson(msg, Enlarge.class);
                Intent intent = new Intent(TaskDetailActivity.this, PhotoBrowseActivity.class);
                int index = 0;

                // Picks the last position whose entry equals img; if none matches, the browser
                // opens at 0.
                for (int i = 0; i < bean.getImgData().size(); i++) {
                    if (bean.getImg().equals(bean.getImgData().get(i))) {
                        index = i;
                    }
                }

                intent.putExtra("extra_image_urls", (Serializable) bean.getImgData());
                intent.putExtra("extra_image_index", index);
                startActivity(intent);
            });
        }
    }

    /**
     * Copies s as plain text to the system clipboard and confirms with a toast.
     */
    public void getClipboard(String s) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", s));
        showToast("复制成功");
    }

    /**
     * Each optional section is paired with the divider under it so the last visible section has
     * none below it.
     */
    private void showLine() {
        LogUtils.e("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");

        List<ShowLine> lineList = new ArrayList<>();
        lineList.add(new ShowLine(rlTask.getVisibility(), line5));
        lineList.add(new ShowLine(rlVideo.getVisibility(), line6));
        lineList.add(new ShowLine(rlMark.getVisibility(), line7));
        lineList.add(new ShowLine(rl_writ.getVisibility(), line8));

        List<ShowLine> lineList1 = new ArrayList<>();
        // Keeps only sections currently VISIBLE, in screen order task, video, mark, writ.
        for (int i = 0; i < lineList.size(); i++) {
            if (lineList.get(i).getShow() == View.VISIBLE) {
                lineList1.add(lineList.get(i));
            }
        }
        // E.g. task and mark visible: line5 shown, line7 hidden and line9 shown; dividers of gone
        // sections keep their previous visibility.
        if (lineList1.size() > 0) {
            line9.setVisibility(View.VISIBLE);
            for (int i = 0; i < lineList1.size(); i++) {
                if (i == lineList1.size() - 1) {
                    lineList1.get(i).getView().setVisibility(View.GONE);
                    LogUtils.e("隐藏line");
                } else {
                    lineList1.get(i).getView().setVisibility(View.VISIBLE);
                    LogUtils.e("显示line");
                }
            }
        } else {
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
            line9.setVisibility(View.GONE);
        }


    }

    /**
     * Loads the accepted order by oid, then wires the commit and cancel buttons and starts the
     * countdown.
     */
    private void myTaskDetail() {
        addDisposable(HttpUtils.getTaskDetail(oid)
                .subscribe(taskDetailbean -> {

                    // Replaces the oid from the intent with the server's, which the button
                    // handlers read when clicked.
                    oid = taskDetailbean.getOid();
                    addDisposable(RxView.clicks(commit)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(o -> {
                                commitTask(oid);
                            }));

                    addDisposable(RxView.clicks(cancel)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(o -> {
                                cancelTask(oid);
                            }));

                    implement_time = taskDetailbean.getImplement_time();
                    name.setText(taskDetailbean.getName());
                    names.setOnClickListener(view -> {
                        getClipboard(taskDetailbean.getName());
                    });

                    // Starts the handler loop; each later tick is scheduled by the handler itself.
                    mhandler.sendMessageDelayed(Message.obtain(mhandler, 0), 1000);

                    // The label "任务操作方式：" is 7 characters, so span 7..end colors only the value
                    // part.
                    String nums = "任务操作方式：" + taskDetailbean.getCategory() ;
                    SpannableString ss = new SpannableString(nums);       //用于显示指定文字颜色
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7, nums.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    method.setText(ss);

                    String mum = "任务接取限制：最多" + taskDetailbean.getLimits() + "个";
                    SpannableString ss1 = new SpannableString(mum);       //用于显示指定文字颜色
                    ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7, mum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    limit.setText(ss1);

                    // Span covers the final character, the 是 or 否 answer.
                    String copy = taskDetailbean.getCopywirt()==1?"是否指定文案：是":"是否指定文案：否" ;
                    SpannableString ss2= new SpannableString(copy);       //用于显示指定文字颜色
                    ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), copy.length()-1, copy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    copyRight.setText(ss2);


                    if (TextUtils.isEmpty(taskDetailbean.getTask_link())) {
                        rlTask.setVisibility(View.GONE);
                    } else {
                        rlTask.setVisibility(View.VISIBLE);
                        task.setOnClickListener(view -> {
                            getClipboard(taskDetailbean.getTask_link());
                        });
                    }

                    if (TextUtils.isEmpty(taskDetailbean.getVideo_link())) {
                        rlVideo.setVisibility(View.GONE);
                    } else {
                        rlVideo.setVisibility(View.VISIBLE);
                        video.setOnClickListener(view -> {
                            getClipboard(taskDetailbean.getVideo_link());
                        });
                    }

                    if (TextUtils.isEmpty(taskDetailbean.getRemarks())) {
                        rlMark.setVisibility(View.GONE);
                    } else {
                        rlMark.setVisibility(View.VISIBLE);
                        marks.setText(taskDetailbean.getRemarks());
                    }

                    if (taskDetailbean.getWirt() == null || taskDetailbean.getWirt().size() == 0) {
                        rl_writ.setVisibility(View.GONE);
                    } else {
                        rl_writ.setVisibility(View.VISIBLE);
                        // Replaces writList with the server's list and hands it to the adapter;
                        // the section stays hidden when the list is null or empty.
                        writList = taskDetailbean.getWirt();
                        adapter.setNewData(writList);
                    }

                    // Must run after every section visibility above is set, since it reads those
                    // visibilities.
                    showLine();

                }, this::baseError));
    }

    /**
     * Asks for confirmation first; the cancel request only runs when the dialog's listener fires,
     * then listener gets 2 and the screen closes.
     */
    private void cancelTask(int oid) {
        DialogUtils.showLogoutDialog(this, "放弃任务", "确认放弃任务吗？", 4);
        DialogUtils.setCancelListener(() -> {
            addDisposable(HttpUtils.cancelTask(oid)
                    .subscribe(objectNetResponse -> {
                        listener.click(2);
                        finish();
                    }, this::baseError));

        });
    }

    /**
     * Hands the order id to CommitTaskActivity; this screen stays open.
     */
    private void commitTask(int oid) {
        Intent intent = new Intent(context, CommitTaskActivity.class);
        intent.putExtra("oid", oid);
        startActivity(intent);
    }

    /**
     * Loads the public task by id; unlike myTaskDetail it starts no countdown and does not set
     * rl_writ's visibility.
     */
    private void taskDetail() {
        writList.clear();
        addDisposable(HttpUtils.taskDetail(id)
                .subscribe(taskDetailbean -> {

                    name.setText(taskDetailbean.getName());
                    names.setOnClickListener(view -> {
                        getClipboard(taskDetailbean.getName());
                    });

                    // Here num shows price and remaining count instead of the countdown; span 0..3
                    // colors the first three characters, e.g. "10元" for a price of 10.
                    String nums = taskDetailbean.getPrice() + "元/次  剩余" + taskDetailbean.getSurplus() + "次";
                    SpannableString ss = new SpannableString(nums);       //用于显示指定文字颜色
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f01c5f")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    num.setText(ss);
                    String mum1 = "任务操作方式：" + taskDetailbean.getCategory() ;
                    SpannableString ss1 = new SpannableString(mum1);       //用于显示指定文字颜色
                    ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7, mum1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    method.setText(ss1);

                    String mum = "任务接取限制：最多" + taskDetailbean.getLimits() + "个";
                    SpannableString ss2 = new SpannableString(mum);       //用于显示指定文字颜色
                    ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7, mum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    limit.setText(ss2);

                    String copy =taskDetailbean.getCopywirt()==1?"是否指定文案：是":"是否指定文案：否" ;
                    SpannableString ss3 = new SpannableString(copy);       //用于显示指定文字颜色
                    ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), copy.length()-1, copy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    copyRight.setText(ss3);

                    if (TextUtils.isEmpty(taskDetailbean.getTask_link())) {
                        rlTask.setVisibility(View.GONE);
                    } else {
                        rlTask.setVisibility(View.VISIBLE);
                        task.setOnClickListener(view -> {
                            getClipboard(taskDetailbean.getTask_link());
                        });
                    }

                    if (TextUtils.isEmpty(taskDetailbean.getVideo_link())) {
                        rlVideo.setVisibility(View.GONE);
                    } else {
                        rlVideo.setVisibility(View.VISIBLE);
                        video.setOnClickListener(view -> {
                            getClipboard(taskDetailbean.getVideo_link());
                        });
                    }

                    if (TextUtils.isEmpty(taskDetailbean.getRemarks())) {
                        rlMark.setVisibility(View.GONE);
                    } else {
                        rlMark.setVisibility(View.VISIBLE);
                        marks.setText(taskDetailbean.getRemarks());
                    }

                    // Runs last so the divider logic sees the final section visibilities.
                    showLine();
                }, this::baseError));
    }


    @Override
    protected void onDestroy() {
        // Removing pending message 0 ends the self-reposting countdown so it stops updating num
        // after destruction.
        mhandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Callback for the cancel path; receives 2 from cancelTask.
     */
    public interface Listener {
        void click(int source);
    }

    /**
     * Callback for the ok path; receives 1 after implement succeeds.
     */
    public interface Onclick {
        void click(int source);
    }
}
