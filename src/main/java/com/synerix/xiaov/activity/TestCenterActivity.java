/*
 * Loads a paper with actionExam, keeps its questions and the current index, and draws the current
 * question through showQuestion, which every navigation path uses. Choices are stored on the
 * OptionBean objects themselves, so moving back and forth keeps them and subExam can read every
 * answer at the end. Submitting sends all answers as one serialised list under ulid, then fetches
 * the graded record with getExamByUlId and swaps llExam for llResult.
 */
package com.synerix.xiaov.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.adapter.TestCenterAdapter;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.QuestionBean;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Question screen of the exam "id": one question at a time; the last one submits the answers and
 * shows the graded result.
 */
public class TestCenterActivity extends BaseActivity {

    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Answer-record id from the paper, used both to submit and to fetch the grade.
     */
    private int ulid;
    /**
     * Position in questions of the question on screen; only showQuestion writes it.
     */
    private int index;
    /**
     * Replaced wholesale by the paper's question list when it arrives.
     */
    private List<QuestionBean> questions = new ArrayList<>();
    private TestCenterAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.ac_test_center;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("考试中心", true);
        backFinish();
        adapter = new TestCenterAdapter(R.layout.item_test_center, new ArrayList<>());
        rv.setAdapter(adapter);
        // Type 2 toggles the tapped option; other questions keep only the tapped one.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // position is the tapped row among the options of the question on screen.
            QuestionBean bean = questions.get(index);
            for (int i = 0; i < bean.getOption().size(); i++) {
                if (i == position) {
                    // E.g. type 2 with A chosen, tap B: A stays and B turns on, and tapping B
                    // again turns it off. For a single choice, tapping B sets B true and every
                    // other option false.
                    bean.getOption().get(i).setChoose(bean.getType() != 2 || !bean.getOption().get(i).isChoose());
                } else if (bean.getType() != 2) {
                    bean.getOption().get(i).setChoose(false);
                }
            }
            // A full refresh redraws every row, so both the newly chosen and the cleared options
            // update.
            adapter.notifyDataSetChanged();
        });
        // last is INVISIBLE on the first question and takes no taps there, so index - 1 never goes
        // below 0.
        last.setOnClickListener(v -> showQuestion(index - 1));
        next.setOnClickListener(v -> {
            // An empty answer string means nothing is chosen, so no question can be skipped; on
            // the last question next submits instead of advancing.
            if (getAnswer(questions.get(index)).isEmpty()) {
                showToast("请选择答案");
            } else if (index < questions.size() - 1) {
                showQuestion(index + 1);
            } else {
                subExam();
            }
        });
        ok.setOnClickListener(v -> finish());
        // A missing id extra is sent as 0.
        addDisposable(HttpUtils.actionExam(getIntent().getIntExtra("id", 0)).subscribe(paper -> {
            ulid = paper.getUlid();
            questions = paper.getQuestion();
            showQuestion(0);
        }, this::baseError));
    }

    private void showQuestion(int i) {
        index = i;
        QuestionBean bean = questions.get(i);
        // num is 1-based, e.g. i = 2 of 5 questions shows 3/5. next reads 提交 on the final
        // question, matching the submit branch in next's listener.
        num.setText((i + 1) + "/" + questions.size());
        question.setText(bean.getTitle() + (bean.getType() == 2 ? "（多选）" : ""));
        adapter.setNewData(bean.getOption());
        last.setVisibility(i > 0 ? View.VISIBLE : View.INVISIBLE);
        next.setText(i == questions.size() - 1 ? "提交" : "下一题");
    }

    /** The keys of the chosen options, comma separated. */
    private String getAnswer(QuestionBean bean) {
        // E.g. keys k1, k2, k3 with the first and third chosen give "k1,k3"; the comma is added
        // only after something is already in the builder, so there is no leading comma.
        StringBuilder answer = new StringBuilder();
        for (QuestionBean.OptionBean option : bean.getOption()) {
            if (option.isChoose()) {
                answer.append(answer.length() > 0 ? "," : "").append(option.getKey());
            }
        }
        return answer.toString();
    }

    private void subExam() {
        // One map per question in paper order, each with the question id and its answer string,
        // turned into a single string by JsonUtil.toJsonString.
        List<Map<String, Object>> answers = new ArrayList<>();
        for (QuestionBean bean : questions) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("answer", getAnswer(bean));
            answers.add(map);
        }
        // The grade is requested only inside subExam's success callback. Either failure goes to
        // baseError and the exam view stays on screen.
        addDisposable(HttpUtils.subExam(ulid, JsonUtil.toJsonString(answers)).subscribe(response ->
                addDisposable(HttpUtils.getExamByUlId(ulid).subscribe(bean -> {
                    llExam.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    score.setText(bean.getScore() + "分");
                    // E.g. pass 1, right 8 and total 10 give 恭喜你通过了考试 and then 答对8/10题 on a second
                    // line.
                    result.setText((bean.getPass() == 1 ? "恭喜你通过了考试" : "很遗憾，未通过考试") + "\n答对" + bean.getRight() + "/" + bean.getTotal() + "题");
                }, this::baseError)), this::baseError));
    }
}
