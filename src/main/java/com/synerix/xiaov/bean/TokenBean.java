/*
 * Holds the read-only token string that HttpUtils.getToken emits.
 */
package com.synerix.xiaov.bean;

/**
 * Qiniu upload token.
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
