/*
 * Holds a read-only count for one platform's accounts: with count 3 and num 5 two more can be
 * added, and count equal to num means the limit is reached.
 */
package com.synerix.xiaov.bean;

/**
 * A platform of the account library: count accounts added of num allowed.
 */
public class RepositoriesBean {
    private int id;
    private String name;
    private int count;
    private int num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getNum() {
        return num;
    }
}
