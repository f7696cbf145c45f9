/*
 * Shows the exam that checkExam returns: its name in name and its rule strings as rows of rv. The
 * ok button gets its StartTestClickListener only inside the success callback. So before the answer
 * arrives, or after a failure handled by baseError, this class has set no click listener on ok.
 */
package com.synerix.xiaov.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.StartTestAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;

/**
 * Exam start screen: the exam's name and rules; ok (once the exam is known) opens the questions.
 */
public class StartTestActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;

    /** The exam id, handed to TestCenterActivity by StartTestClickListener. */
    int id;
    private StartTestAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.ac_start_test;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // RecyclerView lays out no rows without a layout manager; this one stacks them vertically.
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("考试中心", true);
        backFinish();
        // The adapter starts empty and is attached before the request, so the list exists while
        // waiting; setNewData later fills it with the rules.
        adapter = new StartTestAdapter(R.layout.item_start_test, new ArrayList<>());
        rv.setAdapter(adapter);
        addDisposable(HttpUtils.checkExam().subscribe(bean -> {
            id = bean.getId();
            name.setText(bean.getName());
            adapter.setNewData(bean.getRule());
            ok.setOnClickListener(new StartTestClickListener(this));
        }, this::baseError));
    }
}
