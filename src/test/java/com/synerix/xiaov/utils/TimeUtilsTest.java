/*
 * Checks each TimeUtils formatter on one fixed local time given in epoch seconds, and that
 * getMessageTime for the current second matches getTodayDate from its sixth character on.
 */
package com.synerix.xiaov.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void secondsAreFormattedInEachStyle() {
        Calendar c = Calendar.getInstance();
        c.set(2019, Calendar.MARCH, 5, 8, 7, 9);
        // Calendar.set keeps the current milliseconds, and dividing by 1000 drops them.
        long s = c.getTimeInMillis() / 1000;
        assertEquals("03/05 08:07", TimeUtils.getTimes(s));
        assertEquals("19-03-05 08:07", TimeUtils.getTaskTime(s));
        assertEquals("08:07:09", TimeUtils.getLastTime(s));
        assertEquals("19-03-05", TimeUtils.getMessageTime(s));
        String today = TimeUtils.getTodayDate();
        assertEquals(today.substring(5), TimeUtils.getMessageTime(System.currentTimeMillis() / 1000));
    }
}
