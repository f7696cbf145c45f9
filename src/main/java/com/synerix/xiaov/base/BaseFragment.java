/*
 * Gives fragments the same base setup as BaseActivity: onCreateView inflates the layout from the
 * abstract getContentViewId, binds ButterKnife views, inflates a detached empty view, stores the
 * host activity as context, and then calls initView and initData in that order. Errors are handed
 * to the host's baseError, and Rx subscriptions gathered through addDisposable are disposed in
 * onDestroy.
 */
package com.synerix.xiaov.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synerix.xiaov.R;
import com.synerix.xiaov.utils.ScreenUtil;
import com.synerix.xiaov.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

    public String TAG = this.getClass().getName();

    protected Context context;

    protected View rootView;
    protected View emptyView;
    /**
     * Replaced on every onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    public BaseFragment baseFragment;

    public CompositeDisposable mCompositeDisposable;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int sourceId = getContentViewId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(sourceId, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Inflated again each time the view is created, and never attached to the container here.
        emptyView = inflater.inflate(R.layout.empty_view,container,false);
        // Refreshed on each view creation; it is the host activity, the same object getContext
        // returns.
        context = getActivity();
        baseFragment = this;
        initView(rootView);
        initData();
        return rootView;
    }

    protected void initData() {

    }

    protected void initView(View rootView) {

    }

    public abstract int getContentViewId();

    public void deleteDisposable(Disposable disposable){
        if(mCompositeDisposable!=null)
            mCompositeDisposable.delete(disposable);
    }

    /**
     * Requires the host activity to be a BaseActivity; any other host throws ClassCastException.
     */
    public void baseError(Throwable e){
        ((BaseActivity)getActivity()).baseError(e);
    }

    /**
     * Unlike the activity version there is no null check, so the fragment layout must contain a
     * back view.
     */
    public void isShowBack(boolean isShow){
        ImageView back = rootView.findViewById(R.id.back);
        if(isShow){
            back.setVisibility(View.VISIBLE);
        }else{
            back.setVisibility(View.GONE);
        }
    }

    public void showSetting() {
        ImageView setting = rootView.findViewById(R.id.setting);
        setting.setVisibility(View.VISIBLE);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK and starts through the host activity with the right-in/left-out
     * transition; startActivitys does the same without the flag.
     */
    @Override
    public void startActivity(Intent intent){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public void startActivitys(Intent intent){
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public void whiteBack(){
        ImageView imageView = rootView.findViewById(R.id.back);
        imageView.setImageResource(R.drawable.path_white);
    }

    public void setTitleBackground(String mTitle,boolean isWhite){
        TextView title = rootView.findViewById(R.id.title);
        if(isWhite){
            rootView.findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.white));
            title.setTextColor(getResources().getColor(R.color.task_select));
        }else{
            (rootView.findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.bottom_select));
            title.setTextColor(getResources().getColor(R.color.white));
        }
        title.setText(mTitle);
    }


    /**
     *
     * @Description: 设置状态栏的高度
     */
    protected void setStatusHeight() {
        TextView status = rootView.findViewById(R.id.roots);
        LinearLayout.LayoutParams la = (LinearLayout.LayoutParams) status.getLayoutParams();
        la.height = ScreenUtil.getStatusHeight(getContext());
        status.setLayoutParams(la);
    }

    public void addDisposable(Disposable observer) {
        if(mCompositeDisposable==null){
            mCompositeDisposable= new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);
    }

    /**
     * Returns the host activity, so it is null whenever the fragment is not attached, and
     * setStatusHeight needs it attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * toast 提示
     *
     * @param message
     */
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(),message);
    }

    /**
     * Unbinds the views and disposes all subscriptions; unlike BaseActivity, nothing disposes them
     * earlier on a back press.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        if (mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
