/*
 * Shows the user's monthly assessment and, below it, past assessments. getMonthAssess() fills the
 * two counts and colours the done part of the two done/target figures. It then names each grade's
 * stage from map and gives the grades to monthAdapter. Only after that request succeeds does
 * getHistoryAssess() load the history list, hiding its section when nothing comes back. The
 * explain view leads to explanation screens.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.HistoryAdapter;
import com.synerix.xiaov.adapter.MonthAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.AssessBean;
import com.synerix.xiaov.bean.HistoryBean;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentActivity extends BaseActivity {

    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.finishCount1)
    TextView finishCount1;
    @BindView(R.id.count2)
    TextView count2;
    @BindView(R.id.finishCount2)
    TextView finishCount2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.rvs)
    RecyclerView rvs;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.complete_num1)
    TextView completeNum1;
    @BindView(R.id.uncomplete_num1)
    TextView uncompleteNum1;


    @BindView(R.id.uncomplete_num)
    TextView uncompleteNum;

    @BindView(R.id.day_num)
    TextView dayNum;
    @BindView(R.id.complete_num)
    TextView completeNum;
    @BindView(R.id.day_num1)
    TextView dayNum1;
    @BindView(R.id.day_num2)
    TextView dayNum2;


    /**
     * Maps stage numbers 1 to 5 to display names; a grade whose num is outside that range gets a
     * null name.
     */
    Map<Integer, String> map = new HashMap<>();
    /**
     * Starts as the empty list given to monthAdapter; getMonthAssess() replaces it with the
     * response's list.
     */
    List<AssessBean.GradeBean> grade = new ArrayList<>();
    private MonthAdapter monthAdapter;
    private HistoryAdapter historyAdapter;
    List<HistoryBean> historyBeanList = new ArrayList<>();


    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        setTitleBackground("考核", true);
        monthAdapter = new MonthAdapter(R.layout.item_assessment_month, grade);
        historyAdapter = new HistoryAdapter(R.layout.item_assessment_history, historyBeanList);
        rv.setAdapter(monthAdapter);
        rvs.setAdapter(historyAdapter);

        getMonthAssess();

        explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AssessmentInformationActivity.class));
            }
        });

    }


    private void getHistoryAssess() {
        addDisposable(HttpUtils.getHistoryAssess().subscribe(new Consumer<List<HistoryBean>>() {
            @Override
            public void accept(List<HistoryBean> bean) throws Exception {
                // A null or empty history hides the whole section instead of showing an empty
                // list.
                if (bean == null || bean.size() == 0) {
                    history.setVisibility(View.GONE);
                } else {
                    history.setVisibility(View.VISIBLE);
                    historyBeanList = bean;
                    historyAdapter.setNewData(historyBeanList);
                }

            }
        },this::baseError));

    }

    @Override
    protected void initViews() {
        super.initViews();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvs.setLayoutManager(new LinearLayoutManager(this));

        map.put(1, "第一阶段");
        map.put(2, "第二阶段");
        map.put(3, "第三阶段");
        map.put(4, "第四阶段");
        map.put(5, "第五阶段");
    }

    private void getMonthAssess() {
        addDisposable(HttpUtils.getMonthAssess().subscribe(new Consumer<AssessBean>() {
            @Override
            public void accept(AssessBean bean) throws Exception {

                // Concatenating with "" makes a String, so the value is shown as text whatever its
                // type.
                count1.setText(bean.getNotask() + "");
                count2.setText(bean.getNostage() + "");

                // Highlight the completed part before the "/"
                String day = bean.getTask_day_num() + "/" + bean.getStandard().getDay_num();
                SpannableString text = new SpannableString(day);
                ForegroundColorSpan span;
                span = new ForegroundColorSpan(Color.parseColor("#0fa80b"));
                // The string always contains "/", so the green span ends at the first slash: 3
                // done of 20 gives "3/20" with only "3" in green.
                text.setSpan(span, 0, day.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Same treatment for stages: 2 of 5 gives "2/5" with "2" in green.
                String stage = bean.getTask_stage() + "/" + bean.getStandard().getStag_num();
                SpannableString text1 = new SpannableString(stage);
                ForegroundColorSpan span1;
                span1 = new ForegroundColorSpan(Color.parseColor("#0fa80b"));
                text1.setSpan(span1, 0, stage.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                finishCount1.setText(text);
                finishCount2.setText(text1);

                // grade now refers to the response's list, so the names set below are written into
                // the same objects the adapter receives.
                grade = bean.getGrade();
                for (int i = 0; i < grade.size(); i++) {
                    String a = map.get(grade.get(i).getNum());
                    grade.get(i).setNumName(map.get(grade.get(i).getNum()));
                    LogUtils.e("sssssssssssssssssssssssss=" + a);
                }

                LogUtils.e("list===" + grade.toString());
                monthAdapter.setNewData(grade);


                // Chained here, so history loads only after the month request succeeds; if that
                // request fails, the history section stays as the layout defines it.
                getHistoryAssess();

            }


        }, this::baseError));

    }


    @OnClick(R.id.explain)
    public void onViewClicked() {
        startActivity(new Intent(this, ExplainActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_assessment;
    }
}
