/*
 * Read-only balance answer. bill is a nested BillBean with its own id and reflect text, and it is
 * absent, so null, when no withdrawal is pending.
 */
package com.synerix.xiaov.bean;

/**
 * Withdrawable balance; bill is the pending withdrawal, if any.
 */
public class BalanceBean {
    private double balance;
    private BillBean bill;

    public double getBalance() {
        return balance;
    }

    public BillBean getBill() {
        return bill;
    }

    public static class BillBean {
        private int id;
        private String reflect;

        public int getId() {
            return id;
        }

        public String getReflect() {
            return reflect;
        }
    }
}
