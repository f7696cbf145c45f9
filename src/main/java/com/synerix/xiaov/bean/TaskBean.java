/*
 * Holds one page of the user's orders together with the server clock. last_page bounds the paging,
 * and each DataBean carries a countdown and a local flag that the list may change after parsing.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * A page of the user's orders; service_time is the server time in seconds.
 */
public class TaskBean {
    private long service_time;
    /**
     * Highest page the server has for this query; getOrder's page argument beyond it is not
     * meaningful.
     */
    private int last_page;
    private List<DataBean> data;

    public long getService_time() {
        return service_time;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * implement_time counts down; timeFlag is the list's own.
     */
    public static class DataBean {
        private int id;
        private int oid;
        private int status;
        /**
         * price is text, shown as received.
         */
        private String price;
        private int snumber;
        /**
         * Besides timeFlag, this is the only field with a setter, so a ticking list can lower it
         * in place: after one second, 120 becomes 119.
         */
        private long implement_time;
        /**
         * Null when the answer has no details object, since nothing else assigns it.
         */
        private DetailsBean details;
        /**
         * Starts false for every newly parsed page, because parsing creates fresh objects.
         */
        private boolean timeFlag;

        public int getId() {
            return id;
        }

        public int getOid() {
            return oid;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public int getSnumber() {
            return snumber;
        }

        public long getImplement_time() {
            return implement_time;
        }

        public void setImplement_time(long implement_time) {
            this.implement_time = implement_time;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public boolean isTimeFlag() {
            return timeFlag;
        }

        public void setTimeFlag(boolean timeFlag) {
            this.timeFlag = timeFlag;
        }
    }

    /**
     * type is the platform's icon.
     */
    public static class DetailsBean {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
