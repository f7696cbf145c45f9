/*
 * Changes user 1's password from settings. The checks run in turn: all three fields filled, new
 * and repeat equal, then the old password checked by the server. The new password must end up
 * stored.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class ChangePasswordActivityTest extends AppTest {

    @Test
    public void passwordIsChangedAfterTheChecks() {
        login(1);
        click(start(SettingActivity.class), R.id.update_pass);
        ChangePasswordActivity change = follow(ChangePasswordActivity.class);
        type(change, R.id.old_pass, "123456");
        type(change, R.id.pass, "abc12345");
        click(change, R.id.ok);
        // The repeat field is empty, so the form is refused before the match check.
        assertEquals("请输入相关信息", toast());
        type(change, R.id.again_pass, "abc12346");
        click(change, R.id.ok);
        assertEquals("两次输入的密码不一致", toast());
        type(change, R.id.old_pass, "111111");
        type(change, R.id.again_pass, "abc12345");
        click(change, R.id.ok);
        // The wrong old password is refused only by the server, so the test waits for the toast
        // and the screen stays open.
        until(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        type(change, R.id.old_pass, "123456");
        click(change, R.id.ok);
        until(change::isFinishing);
        assertEquals("密码修改成功", toast());
        // The fake server holds the password as typed.
        assertEquals("abc12345", user(1).get("password").getAsString());
    }
}
