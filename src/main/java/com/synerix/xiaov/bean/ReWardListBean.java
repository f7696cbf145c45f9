/*
 * Holds one reward row with the same five numbers as RewardBean.PlainDayBean plus a name. All of
 * them are fixed when the row is built, since the class has no setters.
 */
package com.synerix.xiaov.bean;

/**
 * One row of RewardActivity.
 */
public class ReWardListBean {
    private int experience;
    private int gold;
    private int number;
    private int num;
    private int status;
    private String name;

    public int getExperience() {
        return experience;
    }

    public int getGold() {
        return gold;
    }

    public int getNumber() {
        return number;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    /**
     * Arguments come in field order, and number (the total) and num (the done count) are both
     * ints, so passing them the wrong way round still compiles.
     */
    public ReWardListBean(int experience, int gold, int number, int num, int status, String name) {
        this.experience = experience;
        this.gold = gold;
        this.number = number;
        this.num = num;
        this.status = status;
        this.name = name;
    }
}
