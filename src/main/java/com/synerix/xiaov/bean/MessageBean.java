/*
 * Pairs the latest order message with the latest system notice. SystemBean inherits reason and
 * counts from OrderBean unchanged, so both are parsed and read alike.
 */
package com.synerix.xiaov.bean;

/**
 * Latest order message and system notice with their unread counts.
 */
public class MessageBean {
    private OrderBean order;
    private SystemBean system;

    public OrderBean getOrder() {
        return order;
    }

    public SystemBean getSystem() {
        return system;
    }

    public static class OrderBean {
        private String reason;
        private int counts;

        public String getReason() {
            return reason;
        }

        public int getCounts() {
            return counts;
        }
    }

    public static class SystemBean extends OrderBean {
    }
}
