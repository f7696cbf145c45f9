/*
 * Holds the read-only profile that MeFragment draws and caches; when realname is empty, the mobile
 * number is shown in its place.
 */
package com.synerix.xiaov.bean;

/**
 * The user's profile.
 */
public class UserInfoBean {
    private String mobile;
    private String realname;
    private String cardnum;
    private String headpic;
    private String sex;
    private String age;
    private int credit;
    /**
     * balance is text rather than a number, and is shown as received.
     */
    private String balance;
    /**
     * Same flag that HttpUtils.push posts as text under is_msg.
     */
    private int is_msg;
    /**
     * Shown as LV followed by the number, so 3 gives LV3.
     */
    private int level;
    private int gold;

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public int getCredit() {
        return credit;
    }

    public String getBalance() {
        return balance;
    }

    public int getIs_msg() {
        return is_msg;
    }

    public int getLevel() {
        return level;
    }

    public int getGold() {
        return gold;
    }
}
