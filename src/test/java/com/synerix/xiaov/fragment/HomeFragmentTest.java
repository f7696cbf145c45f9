/*
 * Checks the task hall in HomeFragment: the banner, the default, newest-first and high-pay orders,
 * and the platform filter from its popup grid. The task list is also expected to refresh after a
 * task's last place is taken. Lists are compared through the adapter's data, so rows that are not
 * laid out still count. shows waits for the expected names and, on timeout, repeats the check as
 * an assertEquals so that the failure prints both lists.
 */
package com.synerix.xiaov.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.adapter.AllAdapter;
import com.synerix.xiaov.bean.ReceiptBean;
import com.synerix.xiaov.net.HttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {

    // Task 6 (seed) makes 微博's id, newest and high-pay orders differ; taking task 3's last place drops it on refresh.
    @Test
    public void hallShowsBannerFiltersSortsAndRefreshes() {
        HomeFragment home = hall();
        // The banner's first child is its pager, which has two pages.
        assertEquals(2, ((ViewPager) home.banner.getChildAt(0)).getAdapter().getCount());
        shows(home, "微博转发评论", "抖音视频点赞", "微博养号浏览", "小红书笔记收藏", "微博超话签到");
        click(home.news);
        shows(home, "小红书笔记收藏", "抖音视频点赞", "微博养号浏览", "微博转发评论", "微博超话签到");
        click(home.gaoxin);
        shows(home, "微博超话签到", "微博养号浏览", "微博转发评论", "小红书笔记收藏", "抖音视频点赞");
        // The filter keeps the current high-pay order, as the following list shows.
        pick(home, "微博");
        assertEquals("微博", home.all.getText().toString());
        shows(home, "微博转发评论", "微博养号浏览", "微博超话签到");
        click(home.news);
        shows(home, "微博养号浏览", "微博转发评论", "微博超话签到");
        click(home.gaoxin);
        shows(home, "微博超话签到", "微博养号浏览", "微博转发评论");
        // Task 3 is taken directly through HttpUtils; waiting for its amount ensures the server
        // has changed it before the refresh.
        HttpUtils.implement(3, "1").subscribe();
        until(() -> row("tasks", "id", 3).get("amount").getAsInt() == 10);
        pull(home.refresh);
        shows(home, "微博超话签到", "微博转发评论");
        pick(home, "全部");
        // Choosing all platforms shows the first, unfiltered order minus the dropped task.
        shows(home, "微博转发评论", "抖音视频点赞", "小红书笔记收藏", "微博超话签到");
    }

    // 快手 has only a full task: the empty view shows, and 高薪 keeps the platform.
    @Test
    public void platformWithoutOpenTasksShowsEmptyViewAndKeepsFilter() {
        HomeFragment home = hall();
        shows(home, "微博转发评论", "抖音视频点赞", "微博养号浏览", "小红书笔记收藏", "微博超话签到");
        pick(home, "快手");
        shows(home);
        click(home.gaoxin);
        shows(home);
        // The adapter holds no tasks, while the list's only text is the empty message.
        assertEquals(Arrays.asList("暂无数据"), texts(home.rv));
    }

    private HomeFragment hall() {
        login(1);
        return (HomeFragment) start(MainActivity.class).getSupportFragmentManager().findFragmentByTag("homeFragment");
    }

    private void shows(HomeFragment home, String... names) {
        List<String> want = Arrays.asList(names);
        try {
            until(() -> want.equals(names(home)));
        } catch (AssertionError e) {
            // Runs only when waiting failed, turning the timeout into a message with expected and
            // actual names.
            assertEquals(want, names(home));
        }
    }

    private void pick(HomeFragment home, String platform) {
        click(home.rlAll);
        RecyclerView grid = home.popupWindowCompat.getContentView().findViewById(R.id.rv);
        for (int i = 0; i < grid.getChildCount(); i++)
            if (texts(grid.getChildAt(i)).contains(platform)) click(grid.getChildAt(i).findViewById(R.id.name));
    }

    private static List<String> names(HomeFragment home) {
        List<String> out = new ArrayList<>();
        for (ReceiptBean.DataBean t : ((AllAdapter) home.rv.getAdapter()).getData()) out.add(t.getName());
        return out;
    }
}
