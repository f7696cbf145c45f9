/*
 * Opens the reward screen from the me tab and checks that each of the four task rules is shown
 * with its name, its reward line and a progress count against its target. It then checks that two
 * overlapping pull-to-refresh gestures leave the list at four rows rather than appending a second
 * copy.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets all four rows be laid out, since getChildCount and getChildAt only see rows
 * that have views.
 */
@Config(qualifiers = "h1200dp")
public class RewardActivityTest extends AppTest {

    @Test
    public void rewardsShowEachRuleWithProgress() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.rl_reward);
        RewardActivity reward = follow(RewardActivity.class);
        RecyclerView rv = reward.findViewById(R.id.rv);
        String[][] rules = {{"每日普通任务", "/3", "+10经验 +5金币"}, {"每日养号任务", "/1", "+10经验 +5金币"},
                {"每月普通任务", "/60", "+100经验 +50金币"}, {"每月养号任务", "/20", "+100经验 +50金币"}};
        assertEquals(4, rv.getChildCount());
        for (int i = 0; i < 4; i++) {
            String[] rule = rules[i];
            List<String> row = texts(rv.getChildAt(i));
            // The progress text must be a count followed by the rule's target, so for the first
            // rule "完成任务数量：2/3" matches and "完成任务数量：2/1" does not.
            assertTrue(row.toString(), row.contains(rule[0]) && row.contains("任务奖励 " + rule[2])
                    && row.stream().anyMatch(t -> t.matches("完成任务数量：\\d+" + rule[1])));
        }
        assertTrue(texts(rv.getChildAt(2)).contains("未完成"));
        drag(reward.findViewById(R.id.refresh), 390); // twice before the answers come
        drag(reward.findViewById(R.id.refresh), 390);
        settle();
        // The adapter count is checked rather than the child count, so rows that are not laid out
        // still count.
        assertEquals(4, rv.getAdapter().getItemCount());
    }
}
