/*
 * Extends WeiXinBean so that one parsed answer can carry both shapes. Only uid and token belong to
 * the bound case, and neither has a setter.
 */
package com.synerix.xiaov.bean;

/**
 * Answer of the WeChat login: uid and token for a bound account; for an unbound one (code
 * REQUEST_BIND) the WeiXinBean fields, handed on to PhoneVerActivity type 3.
 */
public class WechatLoginBean extends WeiXinBean {

    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
