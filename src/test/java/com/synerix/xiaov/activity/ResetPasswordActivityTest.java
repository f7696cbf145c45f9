/*
 * Drives the forgotten-password path end to end, from LoginActivity through PhoneVerActivity to
 * ResetPasswordActivity. The phone verification uses the code the api server recorded for the
 * number. The reset screen must first reject two differing passwords and then store the matching
 * one on user 1.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class ResetPasswordActivityTest extends AppTest {

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.pass);
        type(login, R.id.et_user, "13800138000");
        click(login, R.id.forget);
        PhoneVerActivity ver = follow(PhoneVerActivity.class);
        click(ver, R.id.code);
        // The code exists on the server only after the request from the code button arrives, so it
        // is read once it is non-null; reading it earlier would type null.
        until(() -> servers.api.lastCode("13800138000") != null);
        type(ver, R.id.et_code, servers.api.lastCode("13800138000"));
        click(ver, R.id.ok);
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        type(reset, R.id.pass, "newpass1");
        type(reset, R.id.again_pass, "newpass2");
        click(reset, R.id.ok);
        // The mismatch is caught on the screen itself, before any request, so the toast can be
        // read at once.
        assertEquals("两次输入的密码不一致", toast());
        type(reset, R.id.again_pass, "newpass1");
        click(reset, R.id.ok);
        until(() -> "密码重置成功".equals(toast()));
        assertEquals("newpass1", user(1).get("password").getAsString());
        // A successful reset closes the verification screen as well as the reset screen.
        assertTrue(reset.isFinishing() && ver.isFinishing());
    }
}
