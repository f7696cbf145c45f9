/*
 * Read-only grade that TestCenterActivity shows as score points and right out of total, picking
 * the pass or fail text from pass.
 */
package com.synerix.xiaov.bean;

/**
 * The graded answer record (getExamByUlId); pass is 1 when the exam is passed.
 */
public class ExamResultBean {

    private int score;
    private int right;
    private int total;
    private int pass;

    public int getScore() {
        return score;
    }

    public int getRight() {
        return right;
    }

    public int getTotal() {
        return total;
    }

    public int getPass() {
        return pass;
    }
}
