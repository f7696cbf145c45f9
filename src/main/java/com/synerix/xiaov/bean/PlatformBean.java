/*
 * Read-only id and name of one platform, filled from outside.
 */
package com.synerix.xiaov.bean;

/**
 * A task platform.
 */
public class PlatformBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
