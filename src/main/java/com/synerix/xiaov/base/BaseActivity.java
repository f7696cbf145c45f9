/*
 * Provides the shared base for the app's screens: onCreate styles the status bar, locks portrait,
 * builds the content view from getContentViewId or getContentView, registers with
 * ActivityCollector, binds ButterKnife views, then calls initViews and initDatas in that order.
 * Subclasses add Rx subscriptions through addDisposable into one lazily created
 * CompositeDisposable, which is disposed on a root back press or in onDestroy. One loading dialog
 * is tracked in niceDialog, and baseError turns API errors into a toast or, for an invalid token,
 * a logout to LoginActivity.
 */
package com.synerix.xiaov.base;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.LoginActivity;
import com.synerix.xiaov.net.APIException;
import com.synerix.xiaov.net.ErrorCode;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.ScreenUtil;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.utils.StatusUtils;
import com.synerix.xiaov.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends FragmentActivity implements LifecycleOwner {

    /**
     * Holds the runtime subclass's full class name, not BaseActivity's.
     */
    public String TAG = this.getClass().getName();
    protected Unbinder mBind;
    public View mContentView;
    /**
     * Set to this in onCreate only after the content view is built, so it is still null in code
     * run from getContentView.
     */
    public BaseActivity context;
    /**
     * Stays null until the first addDisposable, so every user checks for null.
     */
    public CompositeDisposable mCompositeDisposable;

    /**
     * The loading dialog currently shown, or null when none is open.
     */
    public BaseNiceDialog niceDialog = null;



    /**
     * Shows a 100x100 loading dialog with no dim that cannot be closed by tapping outside. Each
     * call replaces the dialog still shown, so one stopLoading closes it.
     */
    public void startLoading(){
        stopLoading();
        niceDialog = NiceDialog.init()
                .setLayoutId(R.layout.loading_layout)
                .setTheme(R.style.MyDialog)
                .setWidth(100)
                .setHeight(100)
                .setDimAmount(0f)
                .setOutCancel(false)
                .show(getActivity().getSupportFragmentManager());

    }


    public void selectApiHost(int type){
        SpUtils.putHostType(this, type);
    }
    public void selectH5Host(int type){
        SpUtils.putH5Type(this, type);
    }

    public void stopLoading(){
        if(niceDialog!=null){
            niceDialog.dismissAllowingStateLoss();
            niceDialog = null;
        }
    }

    public BaseActivity getActivity(){
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.isBlack(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before ButterKnife.bind, which looks up the annotated views in the content set
        // here; initViews then runs with those fields already bound.
        setContentView();
        context = getActivity();
        ActivityCollector.addActivity(this);
        mBind = ButterKnife.bind(this);
        initViews();
        initDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Returns quietly when the layout has no back view, unlike whiteBack and backFinish, which
     * need one.
     */
    public void isShowBack(boolean isShow){
        ImageView back = findViewById(R.id.back);
        if(back==null){
            return;
        }
        if(isShow){
            back.setVisibility(View.VISIBLE);
        }else{
            back.setVisibility(View.GONE);
        }
    }

    public void whiteBack(){
        ImageView imageView = findViewById(R.id.back);
        imageView.setImageResource(R.drawable.path_white);
    }
    public void showRight(){
        TextView textView = findViewById(R.id.commit);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the screen from the collector before finishing, and plays left-in/right-out, the
     * reverse of the transition startActivity uses.
     */
    public void backFinish(){
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener((View v)->{
            ActivityCollector.removeActivity(context);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        });
    }

    /**
     * Every launch goes through the application context, which needs FLAG_ACTIVITY_NEW_TASK
     * because it is not an activity; this is also what lets baseError open the login screen right
     * after finishing all activities.
     */
    @Override
    public void startActivity(Intent intent){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 获取到contentView
     */

    public View getContentView(){
        return null;
    }


    /**
     * 设置ContentView的布局
     */
    public int getContentViewId(){
        return 0;
    }

    /**
     * A subclass must return a non-zero layout id or override getContentView to return a view;
     * with id 0 and the default null view, setTag throws a NullPointerException.
     */
    public void setContentView(){
        if(getContentViewId() == 0){
            mContentView = getContentView();
        }else {
            mContentView = LayoutInflater.from(this).inflate(getContentViewId(), null);
        }
        mContentView.setTag("contentView");
        setContentView(mContentView);
    }

    /**
     * 初始化视图
     */
    protected void initViews(){
    }

    /**
     * 加载数据流程
     */
    protected void initDatas(){
    }

    /**
     * Finishes every activity registered in ActivityCollector, not only this one.
     */
    public void exit(){
        ActivityCollector.finishAll();
    }

    /**
     * toast 提示
     *
     * @param message
     */
    public void showToast(String message) {
        ToastUtil.showToast(this,message);
    }

    /**
     * Only APIException is handled; any other throwable, a null getMessage or an empty mMessage
     * gives the user no feedback.
     */
    public void baseError(Throwable e){
        if (e instanceof APIException) {
            if (e.getMessage() == null) {
                return;
            }
            APIException exception = (APIException) e;
            if(!TextUtils.isEmpty(exception.mMessage)){
                // An invalid token logs the user out: stored preferences are cleared, push is
                // stopped, every collected activity is finished and LoginActivity is started
                // through the overridden startActivity.
                if(exception.getCode()==ErrorCode.REQUEST_TOKEN_INVALID){
                        SpUtils.clear(context);
                        JPushInterface.stopPush(getApplicationContext());
                        ActivityCollector.finishAll();
                        Intent intent1 = new Intent(context, LoginActivity.class);
                        context.startActivity(intent1);
                }else{
                    showToast(exception.mMessage);
                }
            }
        }

    }
    @Override
    public void onBackPressed(){
        // Subscriptions are disposed before leaving. A CompositeDisposable that has been disposed
        // also disposes anything added to it later, so a back press that only pops a fragment
        // keeps it, and the screen stays in the collector.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if(mCompositeDisposable!=null) {
                mCompositeDisposable.dispose();
            }
            ActivityCollector.removeActivity(this);
        }
        super.onBackPressed();
    }

    /**
     * CompositeDisposable.delete only takes the disposable out of the container without disposing
     * it, unlike remove.
     */
    public void deleteDisposable(Disposable disposable){
        if(mCompositeDisposable!=null) {
            mCompositeDisposable.delete(disposable);
        }
    }

    public void addDisposable(Disposable observer) {
        if(mCompositeDisposable==null){
            mCompositeDisposable= new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);
    }


    /**
     * The white variant pairs a white bar with task_select title text; otherwise the bar uses
     * bottom_select with white text. The layout needs views with the ids title and root.
     */
    public void setTitleBackground(String mTitle,boolean isWhite){
        TextView title = findViewById(R.id.title);
        if(isWhite){
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.white));
            title.setTextColor(getResources().getColor(R.color.task_select));
        }else{
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.bottom_select));
            title.setTextColor(getResources().getColor(R.color.white));
        }
        title.setText(mTitle);
    }


    /**
     *
     * @Description: 设置状态栏的高度
     */
    protected void setStatusHeight() {
        // Sizes the roots placeholder to the status bar height; the cast requires a LinearLayout
        // parent, while setStatusHeight1 handles a RelativeLayout parent, and the wrong choice
        // throws ClassCastException.
        TextView status = findViewById(R.id.roots);
        LinearLayout.LayoutParams la = (LinearLayout.LayoutParams) status.getLayoutParams();
        la.height = ScreenUtil.getStatusHeight(this);
        status.setLayoutParams(la);
    }


    /**
     *
     * @Description: 设置状态栏的高度
     */
    protected void setStatusHeight1() {
        TextView status = findViewById(R.id.roots);
        RelativeLayout.LayoutParams la = (RelativeLayout.LayoutParams) status.getLayoutParams();
        la.height = ScreenUtil.getStatusHeight(this);
        status.setLayoutParams(la);
    }

    /**
     * Unbinds views, disposes subscriptions and unregisters from the collector before
     * super.onDestroy; ImmersionBar's state for this activity is released last.
     */
    @Override
    protected void onDestroy() {
        if (mBind != null)
            mBind.unbind();
        if (mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }


}
