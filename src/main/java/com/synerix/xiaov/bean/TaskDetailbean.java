/*
 * Holds the read-only detail of one task, which HttpUtils.taskDetail fetches by the task's id.
 */
package com.synerix.xiaov.bean;

/**
 * A task of the home list.
 */
public class TaskDetailbean {
    private String name;
    private String price;
    /**
     * surplus and limits have no setters, so they reflect the moment of the request until the
     * detail is fetched again.
     */
    private int surplus;
    private String category;
    private int limits;
    private int copywirt;
    /**
     * Both links are plain text and stay null when absent from the answer.
     */
    private String task_link;
    private String video_link;
    private String remarks;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getSurplus() {
        return surplus;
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
}
