/*
 * Wraps the home page's task list as a single data array whose entries stay read-only once parsed.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * Task list of the home page.
 */
public class ReceiptBean {
    /**
     * Stays null when the parsed answer has no data field, since nothing else assigns it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type is the platform's icon; number is the total, amount the taken; times in seconds.
     */
    public static class DataBean {
        private int id;
        private int oid;
        private String type;
        /**
         * Places still open are number minus amount: with number 50 and amount 20, 30 remain.
         */
        private int number;
        private int amount;
        private String category;
        private String name;
        /**
         * price is kept as text, so it shows exactly as received and must be parsed before any
         * arithmetic.
         */
        private String price;
        /**
         * Both times are long seconds; multiply by 1000 before comparing with
         * System.currentTimeMillis().
         */
        private long addtime;
        private long active_time;

        public int getId() {
            return id;
        }

        public int getOid() {
            return oid;
        }

        public String getType() {
            return type;
        }

        public int getNumber() {
            return number;
        }

        public int getAmount() {
            return amount;
        }

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public long getAddtime() {
            return addtime;
        }

        public long getActive_time() {
            return active_time;
        }
    }
}
