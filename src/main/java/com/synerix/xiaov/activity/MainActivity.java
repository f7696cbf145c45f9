/*
 * Hosts four bottom tabs in one container, showing one fragment at a time and highlighting that
 * tab's icon and label. Clicks on the four tab rows and a callback from TaskDetailActivity all go
 * through setFragment. setFragment hides every existing fragment, adds the chosen one on first use
 * under a fixed tag, and posts the shared TypeBean with the tab index on EventBus. The selected
 * index is saved with the instance state; after recreation the fragments are found again by tag
 * before that tab is re-selected. At start it also resumes JPush and sets the push alias to the
 * stored uid, retrying on timeout through mHandler.
 */
package com.synerix.xiaov.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.TypeBean;
import com.synerix.xiaov.fragment.HomeFragment;
import com.synerix.xiaov.fragment.MeFragment;
import com.synerix.xiaov.fragment.MessageFragment;
import com.synerix.xiaov.fragment.TaskFragment;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.SpUtils;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * @explain 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    private Fragment homeFragment, meFragment, taskFragment, messageFragment;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Index of the selected tab, 0 to 3; written only by setFragment and saved under
     * "fragment_id".
     */
    private int fragmentId = 0;
    /**
     * One instance is reused for every tab switch and its type is overwritten before each post, so
     * a subscriber that keeps the object sees later tab indexes.
     */
    private TypeBean typeBean = new TypeBean();

    @Override
    protected void initDatas() {
        super.initDatas();
        initView();
        // Open on the home tab; after recreation it is the one the FragmentManager restored.
        homeFragment = getSupportFragmentManager().findFragmentByTag("homeFragment");
        // Selecting the tab also hides any fragments restored by the FragmentManager. The alias
        // request that follows is queued on mHandler, whose handler reads the uid again instead of
        // using the message object.
        setFragment(0);

        /**
         * 开启极光推送服务
         */
        JPushInterface.resumePush(context);
        /**
         * 设置别名
         */
        mHandler.sendMessage(mHandler.obtainMessage(0, SpUtils.getUid(context, "")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registered on each resume so the task-detail callback reaches this instance; take ==
        // 1 switches to the task tab and any other value does nothing.
        TaskDetailActivity.setOnclick(take -> {
            if (take == 1) {
                setFragment(1);
            }
        });
    }

    /**
     * Switches to tab index (0 home, 1 task, 2 message, 3 me). Any other index leaves every
     * fragment hidden, every icon unselected and fragmentId unchanged, yet still commits the
     * transaction.
     */
    public void setFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                fragmentId = 0;
                tv1.setTextColor(getResources().getColor(R.color.bottom_select));
                img1.setImageResource(R.drawable.icon_xiaov_selected);
                // Created the first time its tab is chosen; the tag is what onRestoreInstanceState
                // uses to find it again.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(container.getId(), homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
                // Subscribers get the new tab index once per call, even when the same tab is
                // chosen again.
                typeBean.setType(0);
                EventBus.getDefault().post(typeBean);
                break;
            case 1:
                fragmentId = 1;
                tv2.setTextColor(getResources().getColor(R.color.bottom_select));
                img2.setImageResource(R.drawable.icon_woderenwu_selected);
                if (taskFragment == null) {
                    taskFragment = new TaskFragment();
                    transaction.add(container.getId(), taskFragment, "taskFragment");
                } else {
                    transaction.show(taskFragment);
                }
                typeBean.setType(1);
                EventBus.getDefault().post(typeBean);
                break;
            case 2:
                fragmentId = 2;
                tv3.setTextColor(getResources().getColor(R.color.bottom_select));
                img3.setImageResource(R.drawable.icon_xiaoxi_selected);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(container.getId(), messageFragment, "messageFragment");
                } else {
                    transaction.show(messageFragment);
                }
                typeBean.setType(2);
                EventBus.getDefault().post(typeBean);
                break;
            case 3:
                fragmentId = 3;
                tv4.setTextColor(getResources().getColor(R.color.bottom_select));
                img4.setImageResource(R.drawable.icon_wode_selected);
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(container.getId(), meFragment, "meFragment");
                } else {
                    transaction.show(meFragment);
                }
                typeBean.setType(3);
                EventBus.getDefault().post(typeBean);
                break;
        }
        // Allowing state loss lets a switch requested after onSaveInstanceState, such as one from
        // the task-detail callback, commit without throwing, at the cost that it may not be
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Resets only tabs whose fragment exists, so a tab never opened keeps the look from its
     * layout; setFragment then highlights the chosen tab over this reset.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
            tv1.setTextColor(getResources().getColor(R.color.bottom_unselect));
            img1.setImageResource(R.drawable.icon_xiaov_normal);
        }

        if (taskFragment != null) {
            transaction.hide(taskFragment);
            tv2.setTextColor(getResources().getColor(R.color.bottom_unselect));
            img2.setImageResource(R.drawable.icon_woderenwu_normal);
        }

        if (messageFragment != null) {
            transaction.hide(messageFragment);
            tv3.setTextColor(getResources().getColor(R.color.bottom_unselect));
            img3.setImageResource(R.drawable.icon_xiaoxi_normal);
        }

        if (meFragment != null) {
            transaction.hide(meFragment);
            tv4.setTextColor(getResources().getColor(R.color.bottom_unselect));
            img4.setImageResource(R.drawable.icon_wode_normal);
        }
    }

    @Override
    protected void onDestroy() {
        // A retried alias request must not outlive the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by onRestoreInstanceState; without it a recreated screen would fall back to
        // the home tab.
        outState.putInt("fragment_id", fragmentId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation these fields are null while the FragmentManager holds the restored
        // fragments; without these lookups setFragment would add a second copy of each.
        homeFragment = fragmentManager.findFragmentByTag("homeFragment");
        taskFragment = fragmentManager.findFragmentByTag("taskFragment");
        messageFragment = fragmentManager.findFragmentByTag("messageFragment");
        meFragment = fragmentManager.findFragmentByTag("meFragment");
        // getInt returns 0, the home tab, if the key is absent.
        int savedFragmentId = savedInstanceState.getInt("fragment_id");
        setFragment(savedFragmentId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    private void initView() {
        rlHome.setOnClickListener(this);
        rlTask.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        rlMe.setOnClickListener(this);
    }

    /**
     * 设置极光标签别名
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled, and the alias is re-read from storage, so msg.obj is not
            // used.
            switch (msg.what) {
                case 0:
                    JPushInterface.setAlias(context, SpUtils.getUid(context, ""), mAliasCallback);
                    break;
            }
        }
    };

    /**
     * Receives JPush's result for setAlias. Code 0 is logged as success; 6002 (timeout) schedules
     * another what-0 message after 1000 * 60 = 60000 ms; any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    LogUtils.e(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.e(logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(0, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e(logs);
            }
            LogUtils.e(logs);
        }
    };

    /**
     * Each tab row maps to its index for setFragment; other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                setFragment(0);
                break;
            case R.id.rl_task:
                setFragment(1);
                break;
            case R.id.rl_message:
                setFragment(2);
                break;
            case R.id.rl_me:
                setFragment(3);
                break;
        }
    }
}
