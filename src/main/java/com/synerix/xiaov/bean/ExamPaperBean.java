/*
 * Read-only paper: TestCenterActivity keeps ulid for submitting and shows question one item at a
 * time.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * A started exam (actionexam): the answer record id and the questions.
 */
public class ExamPaperBean {

    private int ulid;
    private List<QuestionBean> question;

    public int getUlid() {
        return ulid;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }
}
