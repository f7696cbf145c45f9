/*
 * Checks the main screen's bottom tabs. Each tab shows a text unique to its page and hides the
 * previous page, and the selected tab's label takes the selected colour. A second test recreates
 * the activity: the saved tab is shown again and the fragment manager holds a single HomeFragment.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.fragment.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    // Each bottom tab shows its own screen and hides the one before.
    @Test
    public void bottomTabsSwitchScreens() {
        login(1);
        MainActivity main = start(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(texts(screen).contains("最新"));
        // Each pair holds a text the tab must show and the previous tab's text that must be gone.
        // The me tab is recognised by user 1's phone number.
        String[][] tabs = {{"我的任务", "最新"}, {"订单消息", "我的任务"}, {"13800138000", "订单消息"}, {"最新", "13800138000"}};
        int[] ids = {R.id.rl_task, R.id.rl_message, R.id.rl_me, R.id.rl_home};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            List<String> seen = texts(screen);
            assertTrue(seen.toString(), seen.contains(tabs[i][0]) && !seen.contains(tabs[i][1]));
        }
        // The loop ends on the home tab, so tv1 has the selected colour and tv4 the unselected
        // one.
        assertEquals(main.getResources().getColor(R.color.bottom_select), main.tv1.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.bottom_unselect), main.tv4.getCurrentTextColor());
    }

    // A recreated screen reopens the saved tab without adding second copies of the pages.
    @Test
    public void recreatedScreenKeepsItsTab() {
        login(1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(c.get(), R.id.rl_me);
        c.recreate();
        settle();
        List<String> seen = texts(c.get().getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("13800138000") && !seen.contains("最新"));
        // Two HomeFragments would mean recreation added pages on top of the restored ones.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }
}
