/*
 * Wraps one list of withdrawal rows; each DataBean carries its state code, time and reflect text,
 * all read-only.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * Withdrawals of one state.
 */
public class CashInBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * state 1 申请中, 2 提现中, 3 已提现, 4 提现失败; addtime in seconds.
     */
    public static class DataBean {
        private int state;
        /**
         * These are seconds, so multiply by 1000 before use as Java milliseconds.
         */
        private long addtime;
        private String reflect;

        public int getState() {
            return state;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getReflect() {
            return reflect;
        }
    }
}
