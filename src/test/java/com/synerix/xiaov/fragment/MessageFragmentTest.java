/*
 * Checks MessageFragment's two summary rows, order messages and system notices, with their latest
 * text and unread count. Opening the notices screen must list them, and after MainActivity pauses
 * and resumes the notice badge is hidden while the order badge stays. The second test creates
 * enough order messages to push the count past 99, where the badge shows dots. The tab helper
 * finds the fragment's view among MainActivity's fragments.
 */
package com.synerix.xiaov.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.activity.OrderMessageActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageFragmentTest extends AppTest {

    @Test
    public void showsCountsAndReadsSystemNotices() {
        login(1);
        // Built through a controller so the test can pause and resume the activity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rl_message);
        View tab = tab(main.get());
        assertEquals("您提交的任务「微博养号浏览」未通过：截图与任务要求不符", text(tab, R.id.content));
        assertEquals("1", text(tab, R.id.num));
        assertEquals("系统将于本周日凌晨维护两小时", text(tab, R.id.content1));
        assertEquals("2", text(tab, R.id.num1));
        click(tab.findViewById(R.id.notice));
        OrderMessageActivity notices = follow(OrderMessageActivity.class);
        String shown = texts(notices.getWindow().getDecorView()).toString();
        // The notices screen lists its title and then the notices newest first.
        assertTrue(shown, shown.matches("\\[系统通知, .*系统将于本周日凌晨维护两小时, .*欢迎使用小维，完成实名认证后即可提现, .*"));
        // Resuming is what makes the tab reload its counts after the notices were read.
        main.pause().resume();
        settle();
        assertEquals(View.GONE, tab.findViewById(R.id.notice_num).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.order_num).getVisibility());
    }

    // 50 tasks taken and given up leave 101 unread order messages.
    @Test
    public void badgeShowsDotsAboveNinetyNine() throws IOException {
        // Each take and cancel adds two order messages; 50 rounds give 100, which with the one
        // already there makes 101, over 99.
        for (int i = 0; i < 50; i++) {
            post("api/order/implement?id=1&num=1");
            // Orders taken here get ids from 5 upward, so round i cancels the order it just took.
            post("api/order/cancel?oid=" + (5 + i));
        }
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_message);
        assertEquals("···", text(tab(main), R.id.num));
        // The latest message is the last cancellation.
        assertEquals("您已放弃任务「微博转发评论」", text(tab(main), R.id.content));
    }

    private static View tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MessageFragment) return f.getView();
        throw new AssertionError("no message tab");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
