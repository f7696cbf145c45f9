/*
 * Covers registration. The first test follows the full path from the login screen's register link,
 * through SMS code, password and activation code, to MainActivity with a saved token. The second
 * registers with invitations turned off in the settings row, so the activation row is hidden. The
 * third tests the code button, which follows the phone's length, refuses a number already
 * registered and counts down sixty seconds before offering a resend.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.utils.SpUtils;

import java.time.Duration;

import org.junit.Test;

public class RegActivityTest extends AppTest {
    /**
     * Unregistered at the start, unlike the number the third test finds already taken.
     */
    private static final String PHONE = "13700137000";

    @Test
    public void registerLogsInOnMain() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv2);
        RegActivity reg = follow(RegActivity.class);
        type(reg, R.id.et_user, PHONE);
        click(reg, R.id.code);
        until(() -> servers.api.lastCode(PHONE) != null);
        type(reg, R.id.et_ver, servers.api.lastCode(PHONE));
        type(reg, R.id.et_pass, "abc123");
        click(reg, R.id.ok);
        // While the activation row is shown, a missing activation code leaves the form incomplete.
        assertEquals("请输入相关信息", toast());
        type(reg, R.id.et_activation, "XV2019");
        click(reg, R.id.ok);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The saved token must be the new user's, so registering also logs in.
        assertEquals(row("users", "mobile", PHONE).get("token").getAsString(), SpUtils.getToken(app, ""));
        assertTrue(reg.isFinishing() && login.isFinishing());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_activation).getVisibility());
    }

    // Without an activation row the code is not asked for; a failed login after it is shown.
    @Test
    public void registerWithoutActivationWhenNoneIsAsked() throws Exception {
        // Setting invite to 0 on the first settings row hides the activation field.
        table("settings").get(0).addProperty("invite", "0");
        RegActivity reg = start(RegActivity.class);
        assertEquals(View.GONE, reg.findViewById(R.id.rl_activation).getVisibility());
        type(reg, R.id.et_user, PHONE);
        click(reg, R.id.code);
        until(() -> servers.api.lastCode(PHONE) != null);
        type(reg, R.id.et_ver, servers.api.lastCode(PHONE));
        type(reg, R.id.et_pass, "abc123");
        reg.findViewById(R.id.ok).performClick();
        type(reg, R.id.et_pass, "abc124"); // changed before the answer: the login after it fails
        until(() -> "密码错误".equals(toast()));
        // The row holds the first password, so registration used the field as it stood at the
        // click.
        assertEquals("abc123", row("users", "mobile", PHONE).get("password").getAsString());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void codeButtonFollowsThePhoneAndCountsDown() {
        RegActivity reg = start(RegActivity.class);
        View code = reg.findViewById(R.id.code);
        // A seven-digit prefix keeps the button disabled, and it enables at eleven digits.
        type(reg, R.id.et_user, "1380013");
        assertFalse(code.isEnabled());
        type(reg, R.id.et_user, "13800138000");
        assertTrue(code.isEnabled());
        click(code);
        // A taken number gives a toast and leaves the button enabled with its first label.
        until(() -> "该手机号已注册".equals(toast()));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", text(reg, R.id.code));
        type(reg, R.id.et_user, PHONE);
        click(code);
        until(() -> "(60s)".equals(text(reg, R.id.code)));
        // During the countdown the button stays disabled, even for a valid new number.
        type(reg, R.id.et_user, "13900139001");
        assertFalse(code.isEnabled());
        // Advancing the main looper 30 seconds moves the label from 60s to 30s. Another 30 ends
        // the countdown, shows the resend label and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("(30s)", text(reg, R.id.code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新获取", text(reg, R.id.code));
        assertTrue(code.isEnabled());
    }
}
