/*
 * Read-only income page: total counts finished tasks, data holds the rows, and last_page comes
 * with them for paging.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * Income page: total finished tasks, data the incomes.
 */
public class IncomeDetailBean {
    private int total;
    private int last_page;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * update_time in seconds.
     */
    public static class DataBean {
        private String name;
        /**
         * Seconds, so multiply by 1000 before building a java.util.Date.
         */
        private long update_time;
        /**
         * This per-row total is a String amount, unlike the outer int total of tasks.
         */
        private String total;

        public String getName() {
            return name;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public String getTotal() {
            return total;
        }
    }
}
