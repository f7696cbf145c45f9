/*
 * One read-only flag; false, the default, means the slot is empty.
 */
package com.synerix.xiaov.bean;

/**
 * A picture slot; select marks it filled.
 */
public class PhotoBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }
}
