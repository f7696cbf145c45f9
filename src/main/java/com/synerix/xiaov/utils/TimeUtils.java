/*
 * Formats epoch timestamps into display strings using a few shared date patterns, and turns
 * durations into clock-style text. Most entry points take seconds, multiply by 1000 and pass the
 * result to getTime or getTimes. Those two load the value into a default-zone Calendar and format
 * it with the given pattern. The class keeps no state beyond the pattern constants and cannot be
 * instantiated. The duration helpers countDownTime and secToTime use plain integer division
 * instead of Calendar, and secToTime relies on unitFormat for two-digit padding.
 */
package com.synerix.xiaov.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间日期操作工具类
 */


public class TimeUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("MM/dd HH:mm");
    public static final SimpleDateFormat SDF = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat SDF1 = new SimpleDateFormat("yy-MM-dd HH:mm");
    public static final SimpleDateFormat SDF2 = new SimpleDateFormat("yy-MM-dd");

    static String separated = "-";

    /**
     * @throws AssertionError
     */
    private TimeUtils() {
        // Throwing here makes any instantiation fail, even through reflection, so the class is
        // used only through its static methods.
        throw new AssertionError();
    }

    /**
     * @param millis 毫秒
     * @param format 使用的日期格式
     * @return 时间字符串
     */
    public static String getTime(long millis, SimpleDateFormat format) {

        // Calendar.getInstance uses the default time zone and locale, so the same millis can print
        // differently on devices set to other zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        return format.format(calendar.getTime());
    }

    public static String getTimes(long millis, SimpleDateFormat format) {

        Calendar calendar = Calendar.getInstance();

        // The current moment is formatted with the same pattern so the two strings can be
        // compared; with SDF2 (yy-MM-dd), equal strings mean the timestamp falls on today's date.
        String today = format.format(calendar.getTime());

        calendar.setTimeInMillis(millis);

        String inTime = format.format(calendar.getTime());
        if (today.equals(inTime)) {//与当前格式化结果相同时，去掉前三个字符
            // This drops the first three characters; for an 8-character yy-MM-dd result it removes
            // the two-digit year and its dash, leaving MM-dd.
            return today.substring(3);
        } else
            return format.format(calendar.getTime());
    }

    /**
     * @param millis 毫秒
     * @return 时间字符串
     */
    public static String getTime(long millis) {
        return getTime(millis, DEFAULT_DATE_FORMAT);
    }

    /**
     * @param millis 秒级时间戳，格式为 MM/dd HH:mm
     */
    public static String getTimes(long millis) {
        // The input is in seconds, so it is scaled by 1000 before getTime, which expects
        // milliseconds.
        return getTime(millis * 1000L, DATE_FORMAT_DATE);
    }

    /**
     * @param millis 秒级时间戳，格式为 yy-MM-dd HH:mm
     */
    public static String getTaskTime(long millis) {
        return getTime(millis * 1000L, SDF1);
    }

    /**
     * @param millis 秒级时间戳，格式为 yy-MM-dd
     */
    public static String getMessageTime(long millis) {
        // Unlike its siblings, this goes through getTimes, so today's date comes back shortened
        // while other days keep the full pattern.
        return getTimes(millis * 1000L, SDF2);
    }

    /**
     * @param millis 秒级时间戳，格式为 HH:mm:ss
     */
    public static String getLastTime(long millis) {
        return getTime(millis * 1000L, SDF);
    }

    /**
     * Splits a millisecond duration into days, hours, minutes and seconds by repeated division and
     * subtraction, with no zero padding; for example 90061000 ms gives 1天1:1:1, and any sub-second
     * remainder is dropped.
     */
    public static String countDownTime(long time) {

        // The int products stay within int range (a day is 86,400,000 ms) and are widened to long
        // for the division.
        long day = time / (1000 * 60 * 60 * 24);
        time -= (1000 * 60 * 60 * 24) * day;

        long hour = time / (1000 * 60 * 60);
        time -= (1000 * 60 * 60) * hour;

        long minute = time / (1000 * 60);
        time -= (1000 * 60) * minute;

        long second = time / 1000;

        return day + "天" + hour + ":" + minute + ":" + second;
    }


    //获取当前时间的毫秒
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 默认格式获取当前的时间
     *
     * @return
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * 根据传进去的格式来获取当前的时间
     *
     * @param format
     * @return
     */
    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(getCurrentTimeInLong(), format);
    }

    /**
     * The string is a SimpleDateFormat pattern for the current time; an invalid pattern makes the
     * constructor throw IllegalArgumentException.
     */
    public static String getTime(String s) {
        return getTime(System.currentTimeMillis(), new SimpleDateFormat(s));
    }

    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    public static String getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        // Adding to Calendar.DATE rolls over month and year boundaries, so the last day of a month
        // yields the first day of the next.
        calendar.add(Calendar.DATE, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }

    /**
     * 将秒转化为  00:00
     *
     * @param second
     * @return
     */
    public static String secToTime(int second) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second1 = 0;
        // Zero and negative inputs return 00:00 straight away.
        if (second <= 0)
            return "00:00";
        else {
            minute = second / 60;
            // Past one hour the output still shows total minutes rather than hours: 3725 seconds
            // gives hour 1, minute 2, second1 5, and prints as 62:05.
            if (minute < 60) {
                second1 = second % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second1);
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second1 = second - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour * 60 + minute) + ":" + unitFormat(second1);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 through 9 get a leading zero; negatives and values of 10 or more are printed
        // unchanged.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
