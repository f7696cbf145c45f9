/*
 * Shows one task order's details: a web page for the task loaded by id, plus text, links, copy
 * actions and action buttons filled from a detail request. The owner sets the ids, load mode and
 * static listener before the fragment's initData runs. initData prepares the WebView and list
 * adapter, then fetches the detail. The response callback chooses the status UI, binds commit and
 * cancel to the returned order id, fills the text fields and calls showLine to tidy the
 * separators. A Handler loop refreshes a remaining-time label every second until onDestroy removes
 * it, and a JavaScript bridge lets the page open an image browser.
 */
package com.synerix.xiaov.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.CommitTaskActivity;
import com.synerix.xiaov.activity.PhotoBrowseActivity;
import com.synerix.xiaov.adapter.WritAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.Enlarge;
import com.synerix.xiaov.bean.MeTaskDetailbean;
import com.synerix.xiaov.bean.ShowLine;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TaskDetailFragment extends BaseFragment {

    /**
     * Deadline from the response in epoch seconds, compared against the current time divided by
     * 1000 by the countdown handler.
     */
    private int implement_time;
    private int serviceTime;

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    /**
     * Display mode: 1 shows price and remaining count in num; any other value starts the countdown
     * instead.
     */
    private int load;

    public int getIds() {
        return idss;
    }

    public void setIds(int ids) {
        this.idss = ids;
    }

    /**
     * Id appended to the page URL in initData, so it has to be set before that runs.
     */
    private int idss;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.attribute)
    TextView attribute;
    @BindView(R.id.method)
    TextView method;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.copyRight)
    TextView copyRight;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.task)
    TextView task;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.marks)
    TextView marks;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.ok)
    TextView ok;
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
    public WritAdapter adapter;
    /**
     * Backing list for the adapter; replaced by the response's list when that list has entries,
     * and cleared at the start of each detail request.
     */
    private List list=new ArrayList<String>();
    /**
     * Order id from the last response, read by the commit and cancel click handlers.
     */
    private int oid;
    private int taskId;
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
     * The listener is static, so setting it affects every instance of this fragment; getTaskDetail
     * calls it for every status other than 1.
     */
    public static void setListener(Listener listener) {
        TaskDetailFragment.listener = listener;
    }

    public static Listener listener;

    /**
     * Message 0 is a self-repeating tick: each time it is handled it reposts itself one second
     * later, so the loop runs until onDestroy removes pending messages.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Example: with implement_time 100 seconds past now, time is 99; once 1 second
                    // or less remains, the label switches to the "none" text.
                    if(implement_time-((System.currentTimeMillis()/1000))>1){//每隔1000 ms执行一次
                        long time=implement_time-(System.currentTimeMillis()/1000)-1;
                        num.setText("剩余执行时间："+ TimeUtils.getLastTime(time));
                    }else {
                        num.setText("剩余执行时间：无");
                    }
                    // Reposting happens in both branches, so the label keeps refreshing even after
                    // the deadline passes.
                    this.sendMessageDelayed(Message.obtain(this, 0), 1000);
                    break;
            }
        }
    };
    /**
     * Status text last shown in ok; stays null while the status is 1.
     */
    private String ostatus=null;

    public String getOstatus() {
        return ostatus;
    }

    public void setOstatus(String ostatus) {
        this.ostatus = ostatus;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fr_task_detail;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        super.initData();
        // Script is enabled so the page can call the bridge registered below under the name demo.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Returning true for ACTION_MOVE consumes drag events, so the WebView does not scroll on
        // its own; other actions pass through.
        wv.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
        wv.addJavascriptInterface(new MyClass(), "demo");
        LogUtils.e("");
        // Both ids must be set before this point: the page uses getIds and the detail request uses
        // getTaskId.
        wv.loadUrl(Constant.TASK + "?id=" + getIds());
        LogUtils.e("h5=====" + Constant.TASK+"?id="+getIds());
        // The status label stays hidden until the response decides which block to show.
        oks.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the empty list; getTaskDetail later hands it the response's list
        // via setNewData.
        adapter=new WritAdapter(R.layout.item_writ,list);
        rv.setAdapter(adapter);
        getTaskDetail(getTaskId());
    }

    /**
     * 放弃任务
     */
    private void cancelTask(int oid) {
        // On success the hosting activity is closed; errors go to baseError and the screen stays
        // open.
        addDisposable(HttpUtils.cancelTask(oid).subscribe(netResponse -> {
            getActivity().finish();
        },this::baseError));
    }

    /**
     * 提交任务
     */
    private void commitTask(int oid) {
        // Passes the order id to CommitTaskActivity under the key oid; nothing is sent to the
        // server from here.
        Intent intent=new Intent(context,CommitTaskActivity.class);
        intent.putExtra("oid",oid);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the handler stops rescheduling itself after the fragment is
        // gone.
        mhandler.removeMessages(0);
    }

    /**
     * Bridge object exposed to the page; only methods marked JavascriptInterface can be called
     * from script.
     */
    class MyClass {
        @JavascriptInterface
        public void get(String s) {
            LogUtils.e(s.toString());
            // Bridge calls arrive off the main thread, so parsing and starting the activity are
            // moved to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Enlarge enlarge = new Gson().fromJson(s, Enlarge.class);
                    // If img matches no entry in imgData, the browser opens at index 0; if it
                    // matches several, the last match wins, e.g. img equal to items 1 and 3 gives
                    // 3.
                    int clickPos=0;
                    Intent intent=new Intent(context, PhotoBrowseActivity.class);
                    for (int i =0;i<enlarge.getImgData().size();i++){
                        if (enlarge.getImg().equals(enlarge.getImgData().get(i))){
                             clickPos=i;
                        }
                    }
                    // The whole image list goes into the extras so the browser can page through it
                    // from the tapped index.
                    intent.putExtra("extra_image_urls", (Serializable) enlarge.getImgData()) ;
                    intent.putExtra("extra_image_index", clickPos) ;
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Each section layout is paired with the separator below it, and only visible sections count.
     * Example: if only the task and remark sections are visible, line5 is shown, line7 (the last
     * visible one) is hidden and line9 is shown; line6 and line8 keep their current visibility in
     * that case.
     */
    private void showLine(){
        // 处理分隔线的显示与隐藏
        List<ShowLine> list=new ArrayList<ShowLine>();
        list.add(new ShowLine(rlTask.getVisibility(),line5));
        list.add(new ShowLine(rlVideo.getVisibility(),line6));
        list.add(new ShowLine(rlMark.getVisibility(),line7));
        list.add(new ShowLine(rl_writ.getVisibility(),line8));
        List<ShowLine>lines=new ArrayList<>();
        for (int i =0;i<list.size();i++){
            if (list.get(i).getShow()==View.VISIBLE){
                lines.add(list.get(i));
            }
        }
        if (lines.size()>0){//分隔线
            line9.setVisibility(View.VISIBLE);
            for(int i=0;i<lines.size();i++){
                if(i!= lines.size()-1){
                    lines.get(i).getView().setVisibility(View.VISIBLE);
                }else {
                    lines.get( lines.size()-1).getView().setVisibility(View.GONE);
                }
            }
        } else{//分隔线
            // With no visible section, every separator, including line9, is hidden.
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
            line9.setVisibility(View.GONE);
        }
    }
    /**
     * Copies the text as a plain-text clip to the system clipboard and confirms with a toast.
     */
    public void getClipboard(String copy) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", copy));
        showToast("复制成功");
    }

    /**
     * Receives the status text whenever a response has a status other than 1.
     */
    public interface Listener{
        void click(String ostatus);
    }

    private void getTaskDetail(int taskId) {
        // Empties the list the adapter may still share; the adapter is not notified here and
        // refreshes only when setNewData runs.
        list.clear();
        addDisposable(HttpUtils.getTaskDetail(taskId).subscribe(new Consumer<MeTaskDetailbean>() {
            @Override
            public void accept(MeTaskDetailbean meTaskDetailbean) throws Exception {
                // Status 1 shows commit and cancel. Every other status hides them, shows a fixed
                // label in ok, stores that label in ostatus and passes it to the listener. Any
                // value outside 1 to 4, including 0, falls to the last branch.
                if (meTaskDetailbean.getOstatus()==1){//待提交
                    rl_commit.setVisibility(View.VISIBLE);
                    oks.setVisibility(View.GONE);

                }else if (meTaskDetailbean.getOstatus()==2){//审核中
                    rl_commit.setVisibility(View.GONE);
                    oks.setVisibility(View.VISIBLE);
                    ok.setBackground(getResources().getDrawable(R.drawable.button_unselect));
                    ok.setText("审核中");
                    ostatus = "审核中";
                    listener.click(ostatus);
                }else if (meTaskDetailbean.getOstatus()==3){//流单
                    rl_commit.setVisibility(View.GONE);
                    oks.setVisibility(View.VISIBLE);
                    ok.setBackground(getResources().getDrawable(R.drawable.button_unselect));
                    ok.setText("流单");
                    ostatus = "流单";
                    listener.click(ostatus);
                }else if (meTaskDetailbean.getOstatus()==4){//失败
                    rl_commit.setVisibility(View.GONE);
                    oks.setVisibility(View.VISIBLE);
                    ok.setBackground(getResources().getDrawable(R.drawable.button_unselect));
                    ok.setText("任务失败");
                    ostatus = "任务失败";
                    listener.click(ostatus);
                }else {//成功
                    rl_commit.setVisibility(View.GONE);
                    oks.setVisibility(View.VISIBLE);
                    ok.setBackground(getResources().getDrawable(R.drawable.button_unselect));
                    ok.setText("任务成功");
                    ostatus = "任务成功";
                    listener.click(ostatus);
                }
                // Handlers are bound only after a response, so the buttons do nothing before then.
                // They act on the order the response shows.
                oid = meTaskDetailbean.getOid();
                commit.setOnClickListener(v -> commitTask(oid));
                cancel.setOnClickListener(v -> cancelTask(oid));
                // serviceTime is stored from the response; implement_time feeds the countdown
                // handler.
                serviceTime=meTaskDetailbean.getService_time();
                implement_time=meTaskDetailbean.getImplement_time();
                // Mode 1 colors the first three characters of the price line. Otherwise the first
                // tick runs one second after the response, and num is not set until then.
                if (load==1){
                    String value9 = meTaskDetailbean.getPrice()+"元/次  剩余"+meTaskDetailbean.getSurplus()+"次";
                    SpannableString spannableString = new SpannableString(value9);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f01c5f")),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    num.setText(spannableString);
                }else {
                    mhandler.sendMessageDelayed(Message.obtain(mhandler, 0), 1000);
                }
                name.setText(meTaskDetailbean.getName());
                // Tapping names copies the task name, not the text of the names view.
                names.setOnClickListener(v -> getClipboard(meTaskDetailbean.getName()));
                String value = "任务操作方式：" + meTaskDetailbean.getCategory();
                SpannableString spannableString = new SpannableString(value);
                // Offset 7 is the length of the seven-character label, so only the category value
                // after it is recolored; the limit line uses the same offset for the same reason.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),7,value.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                method.setText(spannableString);
                String value1 = "任务接取限制：最多"+meTaskDetailbean.getLimits()+"个";
                SpannableString spannableString1 = new SpannableString(value1);
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),7,value1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                limit.setText(spannableString1);
                String value2 = "";
                if (meTaskDetailbean.getCopywirt()==1){
                    value2 = "是否指定文案：是";
                }else{
                    value2 = "是否指定文案：否";
                }
                SpannableString spannableString2 = new SpannableString(value2);
                // Only the final character, the yes-or-no answer, is recolored.
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),spannableString2.length()-1,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                copyRight.setText(spannableString2);
                // The task link, video link and remarks sections each appear only for non-empty
                // values; tapping a link section copies its link to the clipboard.
                if (TextUtils.isEmpty(meTaskDetailbean.getTask_link())){
                    rlTask.setVisibility(View.GONE);
                }else {
                    rlTask.setVisibility(View.VISIBLE);
                    task.setOnClickListener(v -> getClipboard(meTaskDetailbean.getTask_link()));
                }
                if (TextUtils.isEmpty(meTaskDetailbean.getVideo_link())){
                    rlVideo.setVisibility(View.GONE);
                }else {
                    rlVideo.setVisibility(View.VISIBLE);
                    video.setOnClickListener(v -> getClipboard(meTaskDetailbean.getVideo_link()));
                }
                if (TextUtils.isEmpty(meTaskDetailbean.getRemarks())){
                    rlMark.setVisibility(View.GONE);
                }else {
                    rlMark.setVisibility(View.VISIBLE);
                    marks.setText(meTaskDetailbean.getRemarks());
                }
                // A null or empty list hides the section; otherwise the list field is replaced by
                // the response's list, which the adapter then shows.
                if (meTaskDetailbean.getWirt()==null||meTaskDetailbean.getWirt().size()==0){
                    rl_writ.setVisibility(View.GONE);
                }else {
                    rl_writ.setVisibility(View.VISIBLE);
                    list=meTaskDetailbean.getWirt();
                    adapter.setNewData(list);
                }
                // Runs last because it reads the visibility just set on the four sections.
                showLine();
            }
        },this::baseError));
    }
}
