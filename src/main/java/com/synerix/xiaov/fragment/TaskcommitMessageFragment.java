/*
 * Loads one task's operation records through HttpUtils.getOrderOperate and lists them in a
 * RecyclerView, keeping only records whose account is non-empty. setTaskId must be called before
 * initData, which reads taskId for the request; if it never was, taskId is 0. A listener
 * registered with TaskDetailFragment on each resume can replace the button's text.
 */
package com.synerix.xiaov.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.TaskCommitMessageAdapter;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.bean.OrderOperate;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交信息
 */
public class TaskcommitMessageFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ok)
    LinearLayout ok;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.error)
    TextView error;

    private TaskCommitMessageAdapter adapter;
    private int taskId;

    List<OrderOperate> list = new ArrayList<>();

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fr_task_commit_message;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The layout manager is set in initView, before initData attaches the adapter.
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created before the request, so the response callback always finds it.
        adapter = new TaskCommitMessageAdapter(R.layout.item_task_commit, list);
        getOrderOperate(taskId);
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null text from TaskDetailFragment becomes the button's label, and null leaves the
        // label as it was.
        TaskDetailFragment.setListener(s -> {
            if (null != s) btn.setText(s);
        });
    }

    private void getOrderOperate(int orderId) {
        list.clear();
        // The subscription is passed to addDisposable, and failures go to baseError.
        addDisposable(HttpUtils.getOrderOperate(orderId)
                .subscribe(bean -> {
                    // A null or empty response shows the empty view; a non-empty response in which
                    // every record lacks an account gives an empty list without the empty view.
                    if (bean == null || bean.size() == 0) {
                        adapter.setEmptyView(R.layout.empty_view, rv);
                    } else {
                        // keep only entries that carry an account
                        List<OrderOperate> list1 = new ArrayList<>();
                        for (int i = 0; i < bean.size(); i++) {
                            if (!TextUtils.isEmpty(bean.get(i).getAccount())) {
                                list1.add(bean.get(i));
                            }
                        }
                        // list is replaced rather than refilled, so the adapter gets its rows from
                        // setNewData; for example, 3 records with one empty account give 2 rows.
                        list = list1;
                        adapter.setNewData(list);
                    }
                }, this::baseError));
    }
}
