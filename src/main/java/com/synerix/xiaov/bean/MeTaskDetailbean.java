/*
 * Read-only order details: status, timing, price, task texts and links, plus wirt, a list of text
 * lines.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * A taken task (order): ostatus 1 待提交, 2 审核中, 3 流单, 4 失败, else 成功; times in seconds.
 */
public class MeTaskDetailbean {
    private int oid;
    /**
     * Any value outside 1 to 4, including 0, counts as success.
     */
    private int ostatus;
    /**
     * Both times are int seconds; widen to long before multiplying by 1000, since int overflows
     * past 2147483647, about 24.8 days in milliseconds.
     */
    private int service_time;
    private int implement_time;
    private String price;
    private int surplus;
    private String name;
    private String category;
    private int limits;
    private int copywirt;
    private String task_link;
    private String video_link;
    private String remarks;
    private List<String> wirt;

    public int getOid() {
        return oid;
    }

    public int getOstatus() {
        return ostatus;
    }

    public int getService_time() {
        return service_time;
    }

    public int getImplement_time() {
        return implement_time;
    }

    public String getPrice() {
        return price;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public int getLimits() {
        return limits;
    }

    public int getCopywirt() {
        return copywirt;
    }

    public String getTask_link() {
        return task_link;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getWirt() {
        return wirt;
    }
}
