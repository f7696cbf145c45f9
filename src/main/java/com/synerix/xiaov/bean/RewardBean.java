/*
 * Groups the daily and monthly reward counters, plain and keep, which all share one shape. The
 * three subclasses add no members, so each of the four fields gets its own declared type with
 * PlainDayBean's five fields.
 */
package com.synerix.xiaov.bean;

/**
 * Task rewards: num done of number, status 1 done.
 */
public class RewardBean {
    private PlainDayBean plainDay;
    private KeepDayBean keepDay;
    private PlainMonthBean plainMonth;
    private KeepMonthBean keepMonth;

    public PlainDayBean getPlainDay() {
        return plainDay;
    }

    public KeepDayBean getKeepDay() {
        return keepDay;
    }

    public PlainMonthBean getPlainMonth() {
        return plainMonth;
    }

    public KeepMonthBean getKeepMonth() {
        return keepMonth;
    }

    /**
     * Shared shape for all four groups: experience and gold are the reward, while number, num and
     * status are the progress toward it.
     */
    public static class PlainDayBean {
        private int experience;
        private int gold;
        /**
         * Progress is num of number: with number 5 and num 3, two more completions are needed
         * before status can show 1.
         */
        private int number;
        private int num;
        private int status;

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
    }

    public static class KeepDayBean extends PlainDayBean {
    }

    public static class PlainMonthBean extends PlainDayBean {
    }

    public static class KeepMonthBean extends PlainDayBean {
    }
}
