/*
 * Read-only holder of the user's real name, card number, check status and failure reason; with no
 * setters, it is filled only from outside.
 */
package com.synerix.xiaov.bean;

/**
 * Real-name check: status 0 none, 1 checking, 2 passed, 3 failed (lose says why).
 */
public class AuthInfoBean {
    private String realname;
    private String cardnum;
    private int status;
    private String lose;

    public String getRealname() {
        return realname;
    }

    public String getCardnum() {
        return cardnum;
    }

    public int getStatus() {
        return status;
    }

    public String getLose() {
        return lose;
    }
}
