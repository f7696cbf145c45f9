/*
 * Covers taking a task from TaskDetailActivity. In the first test the task is opened from the
 * first row of the home hall, a count is chosen in the wheel dialog, and the order is checked in
 * the api server's orders table. The screen must finish and MainActivity must show the task tab
 * with the count taken. In the second test the screen is opened directly with extras for a task
 * that has no places. The server's refusal must then be shown as a toast, without opening the
 * count dialog.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.fragment.HomeFragment;
import com.synerix.xiaov.view.WheelView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TaskDetailActivityTest extends AppTest {

    // Two weibo accounts and a limit of 2 offer 2 or 1 places; taking 2 switches MainActivity to the task tab.
    @Test
    public void takeTaskFromHallThenTaskTab() {
        login(1);
        MainActivity main = start(MainActivity.class);
        // The hall is found by the fragment tag MainActivity gives it, so it is reached without
        // tapping a tab.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        click(((RecyclerView) home.getView().findViewById(R.id.rv)).getChildAt(0));
        TaskDetailActivity detail = follow(TaskDetailActivity.class);
        assertEquals("微博转发评论", text(detail, R.id.name));
        assertEquals("1.50元/次  剩余15次", text(detail, R.id.num));
        assertEquals("任务接取限制：最多2个", text(detail, R.id.limit));
        click(detail, R.id.ok);
        Dialog choose = ShadowDialog.getLatestDialog();
        // The wheel lists the choosable counts largest first; 2 is picked by confirming without
        // turning it.
        assertArrayEquals(new String[]{"2", "1"}, ((WheelView) choose.findViewById(R.id.wheel_view)).getDisplayedValues());
        click(choose.findViewById(R.id.ok));
        until(detail::isFinishing);
        List<JsonObject> orders = servers.api.rows("orders");
        // The newest order is the last row, the one this test just created.
        JsonObject order = orders.get(orders.size() - 1);
        // Task 1, count 2 and status 1 are joined into one string so that a failure shows all
        // three at once.
        assertEquals("1 2 1", order.get("tid").getAsInt() + " " + order.get("snumber").getAsInt() + " " + order.get("status").getAsInt());
        assertEquals(7, row("tasks", "id", 1).get("amount").getAsInt());
        // The tab switch is visible at once, while the count label "x2" only appears after the
        // task list loads.
        assertTrue(texts(main.getWindow().getDecorView()).contains("我的任务"));
        until(() -> texts(main.getWindow().getDecorView()).contains("x2"));
    }

    // Task 4 has no places left (HomeFragment's extras, as from a list loaded before it filled).
    @Test
    public void fullTaskShowsTheServersRefusal() {
        login(1);
        // The extras mirror those HomeFragment passes, with name as an int and type as a string,
        // so the screen loads the task by id.
        Intent intent = new Intent(app, TaskDetailActivity.class).putExtra("oid", 0).putExtra("id", 4).putExtra("name", 1).putExtra("type", "1");
        TaskDetailActivity detail = start(intent);
        assertEquals("2.00元/次  剩余0次", text(detail, R.id.num));
        click(detail, R.id.ok);
        until(() -> "任务名额已满".equals(toast()));
        // A null latest dialog shows that the refusal stopped the flow before the count wheel.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
