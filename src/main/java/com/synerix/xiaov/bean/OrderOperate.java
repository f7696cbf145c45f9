/*
 * Serializable set of values for an order operation: account, an int status, result_url,
 * result_writ, lose, and result_pic. Here result_pic is a list of strings, while CommitTaskBean
 * keeps it as a single string. The accessors pass values through unchanged, so a null list stays
 * null.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;
import java.util.List;

public class OrderOperate implements Serializable {

    private String account;
    private int status;
    private String result_url;
    private String result_writ;
    private String lose;
    private List<String> result_pic;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getResult_writ() {
        return result_writ;
    }

    public void setResult_writ(String result_writ) {
        this.result_writ = result_writ;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public List<String> getResult_pic() {
        return result_pic;
    }

    public void setResult_pic(List<String> result_pic) {
        this.result_pic = result_pic;
    }
}
