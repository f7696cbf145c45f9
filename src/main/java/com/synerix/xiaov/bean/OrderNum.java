/*
 * Read-only int count, 0 unless it is set.
 */
package com.synerix.xiaov.bean;

/**
 * How many of a task the user may take.
 */
public class OrderNum {
    private int num;

    public int getNum() {
        return num;
    }
}
