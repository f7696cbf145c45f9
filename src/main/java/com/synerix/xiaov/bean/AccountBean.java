/*
 * Holds one account's fields in the nested DataBean, read only through getters. DataBean is
 * Serializable, while the outer class declares nothing.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;

/**
 * A platform account of the user; AddAccountActivity edits one.
 */
public class AccountBean {

    /**
     * apple is the login of a weibo account (type 1), account the name of any other.
     */
    public static class DataBean implements Serializable {
        /**
         * With no setters or constructor, these values arrive only by reflective filling such as
         * JSON parsing.
         */
        private int id;
        private int type;
        private String apple;
        private String pwd;
        private String account;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getApple() {
            return apple;
        }

        public String getPwd() {
            return pwd;
        }

        public String getAccount() {
            return account;
        }
    }
}
