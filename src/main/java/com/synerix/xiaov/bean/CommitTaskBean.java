/*
 * Serializable record of one account's submitted task result: account name and account_id plus the
 * three result_* strings. OrderInfoShowBean.AccountBean holds one as its commitTaskBean field, and
 * that class's toString embeds this one's output.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;

public class CommitTaskBean implements Serializable{

    private String account;
    private int account_id;
    private String result_pic;
    private String result_url;
    private String result_writ;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getResult_pic() {
        return result_pic;
    }

    public void setResult_pic(String result_pic) {
        this.result_pic = result_pic;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the int id is not, so an unset string
        // shows as 'null' while an unset account_id shows as 0.
        return "CommitTaskBean{" +
                "account='" + account + '\'' +
                ", account_id=" + account_id +
                ", result_pic='" + result_pic + '\'' +
                ", result_url='" + result_url + '\'' +
                ", result_writ='" + result_writ + '\'' +
                '}';
    }
}
