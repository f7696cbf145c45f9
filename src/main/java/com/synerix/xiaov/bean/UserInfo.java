/*
 * Holds the read-only uid and token emitted by all three login calls in HttpUtils.
 */
package com.synerix.xiaov.bean;

/**
 * Login answer.
 */
public class UserInfo {
    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
