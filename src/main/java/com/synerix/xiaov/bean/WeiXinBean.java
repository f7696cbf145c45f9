/*
 * Is Serializable so it can travel as an Intent extra. Its three read-only fields match the first
 * three arguments of HttpUtils.bindMobile.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;

/**
 * WeChat tokens of an account not yet bound to a phone.
 */
public class WeiXinBean implements Serializable {
    private String access_token;
    private String refresh_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }
}
