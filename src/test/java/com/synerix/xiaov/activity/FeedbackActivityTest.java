/*
 * Opens feedback from the settings screen and checks two outcomes. Content of only spaces is
 * refused and the screen stays open. Padded text closes the screen and is stored trimmed as the
 * first feedback row on servers.api.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        login(1);
        click(start(SettingActivity.class), R.id.feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        type(feedback, R.id.content, "   ");
        click(feedback, R.id.ok);
        assertEquals("请输入意见反馈", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.content, " 希望多一些抖音任务 ");
        click(feedback, R.id.ok);
        until(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        assertEquals("希望多一些抖音任务", servers.api.rows("feedback").get(0).get("content").getAsString());
    }
}
