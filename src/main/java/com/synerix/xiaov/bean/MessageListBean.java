/*
 * A page of message rows: last_page for paging and data for the rows. DataBean is Serializable and
 * read-only, so a row can be passed on whole, and it has the same fields as ImageMessage except
 * name.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages.
 */
public class MessageListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * addtime in seconds.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int oid;
        private int is_read;
        /**
         * Seconds, e.g. 1500000000 becomes 1500000000000L milliseconds for java.util.Date.
         */
        private long addtime;
        private String reason;
        private int status;
        private int to_user_id;
        private int type;

        public int getId() {
            return id;
        }

        public int getOid() {
            return oid;
        }

        public int getIs_read() {
            return is_read;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

        public int getTo_user_id() {
            return to_user_id;
        }

        public int getType() {
            return type;
        }
    }
}
