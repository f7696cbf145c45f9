/*
 * Drives the income details screen against an incomes table seeded with extra rows. It covers
 * paging by pull-up and a reset by pull-down, then filtering by platform from a popup list and
 * widening the date range through a dialog of year, month and day wheels. Every date change goes
 * through pick, which turns a day offset from today into wheel positions, fires each wheel's
 * change listener and confirms the dialog. The second test checks that a start later than the end,
 * or an end earlier than the start, gives one toast and leaves the field as it was.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IncomeDetailsActivityTest extends AppTest {

    @Test
    public void incomesPagedThenByPlatformAndDates() throws Exception {
        // Twelve rows of 0.80 each, all stamped now. With them the list holds fourteen entries, so
        // the first page of ten leaves four for the second.
        addIncomes(12);
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.link_money);
        IncomeDetailsActivity income = follow(IncomeDetailsActivity.class);
        assertEquals("累积收益  128.5元", text(income, R.id.balance));
        assertEquals("任务完成次数  14次", text(income, R.id.total));
        assertEquals(10, count(income));
        // Pulling up by 300 loads the second page, taking the count from 10 to all 14 rows.
        pull(income.findViewById(R.id.refresh), -300);
        assertEquals(14, count(income));
        drag(income.findViewById(R.id.refresh), 390); // a scroll while the refresh is on its way
        ((RecyclerView) income.findViewById(R.id.rv)).scrollBy(0, 300);
        // Once the refresh settles, the list is back to its first page of 10, so the scroll in
        // between did not keep the second page.
        settle();
        assertEquals(10, count(income));

        click(income, R.id.rl_show);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup's platform list is searched by visible text, and the click lands on the name
        // view inside the matching row.
        click(item((RecyclerView) popup.findViewById(R.id.rv), "微博"));
        assertEquals("微博", text(income, R.id.all));
        assertEquals("任务完成次数  1次", text(income, R.id.total));
        assertEquals(1, count(income));
        // Moving the start 40 days back brings one more row of the chosen platform into range, so
        // the count goes from 1 to 2.
        pick(income, R.id.startTime, -40);
        assertEquals("任务完成次数  2次", text(income, R.id.total));
        assertEquals(2, count(income));
    }

    /**
     * Both fields start at today. Setting the end to yesterday is refused and the end stays at
     * today. After the start moves to yesterday, the same end is accepted with no new toast.
     * Moving the start back to today, now later than the end, gives the second toast and keeps
     * yesterday.
     */
    @Test
    public void startMayNotBeLaterThanEnd() {
        login(1);
        IncomeDetailsActivity income = start(IncomeDetailsActivity.class);
        String today = text(income, R.id.startTime);
        pick(income, R.id.endTime, -1);
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals(today, text(income, R.id.endTime));
        pick(income, R.id.startTime, -1);
        String yesterday = text(income, R.id.startTime);
        pick(income, R.id.endTime, -1);
        assertEquals(yesterday, text(income, R.id.endTime));
        assertEquals(1, ShadowToast.shownToastCount());
        pick(income, R.id.startTime, 0);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(yesterday, text(income, R.id.startTime));
    }

    /** Picks today plus the given days on the date wheels, as a user scrolls them. */
    private void pick(Activity activity, int field, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        click(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The current year is wheel position 10, so a date in this year gives 10 and one in last
        // year gives 9. For example, 40 days back from early February gives year 9 and month 11.
        wheel(dialog, R.id.year, c.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) + 10);
        // Calendar.MONTH is zero-based, so January is 0, matching the month wheel's positions.
        wheel(dialog, R.id.month, c.get(Calendar.MONTH));
        // Day positions start at 0 for the 1st of the month.
        wheel(dialog, R.id.day, c.get(Calendar.DAY_OF_MONTH) - 1);
        click(dialog.findViewById(R.id.ok));
    }

    /**
     * NumberPicker.setValue does not notify listeners, so the listener is called by hand. The old
     * value is read first so the listener sees the real previous position.
     */
    private static void wheel(Dialog dialog, int id, int value) {
        NumberPicker wheel = dialog.findViewById(id);
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener l = shadowOf(wheel).getOnValueChangeListener();
        if (l != null) l.onValueChange(wheel, old, value);
    }

    /**
     * Returns the name view of the first child whose texts include the given text. Only children
     * currently in the list are searched. When none matches, the test fails with every text the
     * list holds.
     */
    private static View item(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i).findViewById(R.id.name);
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled out of view still count.
     */
    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /**
     * Appends n rows directly to the incomes table for uid 1 and cate 2. update_time is in
     * seconds, so every row falls on today.
     */
    private void addIncomes(int n) throws Exception {
        List<JsonObject> incomes = table("incomes");
        for (int i = 0; i < n; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", 1);
            o.addProperty("cate", 2);
            o.addProperty("name", "抖音视频点赞");
            o.addProperty("total", "0.80");
            o.addProperty("update_time", System.currentTimeMillis() / 1000);
            incomes.add(o);
        }
    }
}
