/*
 * Read-only exam answer: StartTestActivity shows name and rule and hands id on to the question
 * screen.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * The exam offered to the user (checkexam): its id, name and rules.
 */
public class ExamBean {

    private int id;
    private String name;
    private List<String> rule;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getRule() {
        return rule;
    }
}
