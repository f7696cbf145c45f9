/*
 * Read-only assessment row; date 201905 gives the year as date / 100 = 2019 and the month as date
 * % 100 = 5.
 */
package com.synerix.xiaov.bean;

/**
 * Monthly assessment: date like 201905; status 2 failed.
 */
public class HistoryBean {
    private int date;
    private int status;
    private int grade;

    public int getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public int getGrade() {
        return grade;
    }
}
