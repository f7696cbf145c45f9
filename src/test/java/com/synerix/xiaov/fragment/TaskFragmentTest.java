/*
 * Covers the task tab's three lists and the countdown adapter. The first test fills the submitted
 * list past one page and loads the second by pulling up. Reopening MainActivity must reload only
 * page one. Rows in the finished list are checked by position. The second test binds GotoAdapter
 * directly to check the remaining-time format and that ended rows ignore taps. The third checks
 * that the countdown's timer thread dies when MainActivity is destroyed.
 */
package com.synerix.xiaov.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.LoginActivity;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.activity.TaskProcessActivity;
import com.synerix.xiaov.adapter.GotoAdapter;
import com.synerix.xiaov.bean.TaskBean;

import android.support.v4.app.FragmentActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TaskFragmentTest extends AppTest {

    // Ten taken and committed tasks fill the submitted list past one page of 10; coming back from a task reloads page 1.
    @Test
    public void myTasksByStatePaged() throws IOException {
        for (int i = 0; i < 10; i++) {
            // The new order id is read from the response, so the commit goes to the order just
            // taken.
            int oid = post("api/order/implement?id=1&num=1").getAsJsonObject("data").get("oid").getAsInt();
            post("api/order/commit?oid=" + oid + "&data=" + URLEncoder.encode("[{\"account_id\":1,\"result_pic\":\"p.png\",\"result_writ\":\"好\"}]", "UTF-8"));
        }
        login(1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        click(main, R.id.rl_task);
        TaskFragment tasks = (TaskFragment) main.getSupportFragmentManager().findFragmentByTag("taskFragment");
        RecyclerView goOn = page(main, GoOnFragment.class).rv;
        assertEquals("抖音视频点赞", text(goOn, R.id.name));
        String left = text(goOn, R.id.time);
        assertTrue(left, left.matches("剩余时间：00:[0-5]\\d:\\d\\d"));
        // The row's time text must change, proving the countdown ticks.
        until(() -> !left.equals(text(goOn, R.id.time)));
        click(tasks.rlCommit);
        assertEquals(1, tasks.vp.getCurrentItem());
        RecyclerView committed = page(main, CommittedFragment.class).rv;
        // The first page holds 10 rows even though 11 are submitted.
        until(() -> committed.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("1.50元/次", "微博转发评论", "x1"), texts(committed.getChildAt(0)));
        committed.scrollToPosition(9);
        settle();
        // A negative distance pulls up from the end of the list, which loads the next page: 10 + 1
        // = 11.
        pull(page(main, CommittedFragment.class).refresh, -390);
        until(() -> committed.getAdapter().getItemCount() == 11);
        click(committed.getChildAt(0).findViewById(R.id.task));
        assertEquals(TaskProcessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Running the lifecycle back to resume, as after returning from the task screen, reloads
        // page one.
        screen.pause().stop().restart().start().resume();
        until(() -> committed.getAdapter().getItemCount() == 10);
        settle();
        // Settling then checking again ensures no later page is appended after the reload.
        assertEquals(10, committed.getAdapter().getItemCount());
        click(tasks.rlOver);
        assertEquals(2, tasks.vp.getCurrentItem());
        List<String> over = texts(page(main, OverredFragment.class).rv);
        // Index 1 and index 4 of the finished list's texts are checked, matching the positions of
        // task names in its rows.
        assertEquals(over.toString(), Arrays.asList("微博养号浏览", "微博转发评论"), Arrays.asList(over.get(1), over.get(4)));
    }

    @Test
    public void countdownFormatsTimeAndEndedRowsIgnoreTaps() {
        // 3725 seconds is 1 h 2 min 5 s, shown as 01:02:05, and 360000 seconds is 100 hours, shown
        // as 100:00:00, so hours are not cut to two digits.
        List<TaskBean.DataBean> rows = new Gson().fromJson("[{oid:1,status:1,implement_time:3725,details:{}},"
                + "{oid:2,status:1,implement_time:360000,details:{}},{oid:3,status:1,implement_time:1,details:{}}]",
                new TypeToken<List<TaskBean.DataBean>>() {}.getType());
        // The adapter gets a bare activity and an empty list, and the rows are supplied afterwards
        // through setList.
        GotoAdapter adapter = new GotoAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get(), new ArrayList<>(), 1);
        adapter.setList(rows);
        List<Integer> tapped = new ArrayList<>();
        adapter.setOnClickListener((oid, id) -> tapped.add(oid));
        FrameLayout parent = new FrameLayout(app);
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            shown[i] = text(holder.itemView, R.id.time);
            // Every row is tapped; only rows still counting reach the listener, so the third row,
            // shown as 结束, adds nothing.
            holder.itemView.findViewById(R.id.task).performClick();
        }
        assertArrayEquals(new String[]{"剩余时间：01:02:05", "剩余时间：100:00:00", "结束"}, shown);
        assertEquals(Arrays.asList(1, 2), tapped);
    }

    // The countdown of the tasks in progress stops with the screen.
    @Test
    public void countdownStopsWithTheScreen() {
        Set<Thread> before = timers();
        login(1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        click(screen.get(), R.id.rl_task);
        // Comparing against the threads seen before the screen isolates the one timer the task tab
        // starts.
        Set<Thread> countdown = timers();
        countdown.removeAll(before);
        assertEquals(1, countdown.size());
        // Another screen is started before MainActivity is destroyed, so destroying it does not
        // leave the app without a screen.
        start(LoginActivity.class); // the screen shown next, as after logging out
        screen.pause().stop().destroy();
        until(() -> !countdown.iterator().next().isAlive());
    }

    private static Set<Thread> timers() {
        Set<Thread> out = new HashSet<>();
        // Threads are recognised by the "Timer-" prefix that java.util.Timer uses for unnamed
        // timers.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) out.add(t);
        return out;
    }

    private static <F> F page(MainActivity main, Class<F> cls) {
        return fragment(main.getSupportFragmentManager(), cls);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
