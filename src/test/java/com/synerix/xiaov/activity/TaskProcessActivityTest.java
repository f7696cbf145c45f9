/*
 * Exercises orders seen through TaskProcessActivity and TaskDetailActivity. An open order is
 * reached from the task tab's in-progress list; its countdown and name are checked, and it is
 * cancelled from its detail. The order must then be marked status 3, task 2's amount read back,
 * and MainActivity moved to its finished page, which shows the task after a refresh. A second test
 * cancels straight from TaskDetailFragment inside TaskProcessActivity. A third opens a finished
 * order and expects its failure status, a hidden commit area and the submitted account, reason and
 * screenshot.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.fragment.GoOnFragment;
import com.synerix.xiaov.fragment.OverredFragment;
import com.synerix.xiaov.fragment.TaskDetailFragment;
import com.synerix.xiaov.fragment.TaskFragment;
import com.synerix.xiaov.fragment.TaskcommitMessageFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TaskProcessActivityTest extends AppTest {

    @Test
    public void followsAnAcceptedTaskAndCancelsIt() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_task);
        click(view(main, GoOnFragment.class).findViewById(R.id.task));
        TaskDetailActivity detail = follow(TaskDetailActivity.class);
        // Advancing the main looper a second lets the countdown write its first value before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The regex accepts any time under 50 minutes, since the exact remaining seconds depend on
        // when the order was taken.
        assertTrue(text(detail, R.id.num), text(detail, R.id.num).matches("剩余执行时间：00:[0-4]\\d:\\d\\d"));
        assertEquals("抖音视频点赞", text(detail, R.id.name));
        click(detail, R.id.cancel);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals(3, row("orders", "id", 1).get("status").getAsInt());
        assertEquals(9, row("tasks", "id", 2).get("amount").getAsInt());
        assertTrue(detail.isFinishing());
        // After cancelling, the pager is on index 2, the page that holds finished orders.
        assertEquals(2, ((ViewPager) view(main, TaskFragment.class).findViewById(R.id.vp)).getCurrentItem());
        // The finished list only shows the cancelled task once it is refreshed and the new result
        // is awaited.
        pull(view(main, OverredFragment.class).findViewById(R.id.refresh));
        until(() -> texts(view(main, OverredFragment.class)).contains("抖音视频点赞"));
    }

    // A task still to hand in is given up from its detail page.
    @Test
    public void anOpenTaskIsCancelledFromItsDetail() {
        login(1);
        // The extras carry order 1 and task 2, the same pair the first test cancels through the
        // detail screen.
        TaskProcessActivity p = start(new Intent(app, TaskProcessActivity.class).putExtra("oid", 1).putExtra("id", 2));
        click(view(p, TaskDetailFragment.class).findViewById(R.id.cancel));
        assertEquals(3, row("orders", "id", 1).get("status").getAsInt());
        assertTrue(p.isFinishing());
    }

    @Test
    public void finishedTaskShowsItsStatusAndSubmission() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_task);
        click(main, R.id.rl_over);
        click(view(main, OverredFragment.class).findViewById(R.id.task));
        TaskProcessActivity p = follow(TaskProcessActivity.class);
        View detail = view(p, TaskDetailFragment.class), sent = view(p, TaskcommitMessageFragment.class);
        // A finished order opens on the submission page, index 1, not on the detail page.
        assertEquals(1, ((ViewPager) p.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(texts(detail).containsAll(Arrays.asList("微博养号浏览", "3.00元/次  剩余1次", "任务失败")));
        // A failed task hides the commit area, so it cannot be handed in again.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_commit).getVisibility());
        // The joined texts must include the account and end with the rejection reason from the
        // server.
        assertTrue(texts(sent).toString(), texts(sent).toString().matches(".*账号：weibo_xiaowei.*截图与任务要求不符, 任务失败]"));
        // The screenshot loads asynchronously, so its drawable is awaited last.
        until(() -> ((ImageView) sent.findViewById(R.id.img)).getDrawable() != null);
    }
}
