package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.utils.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherOpensTheLoginScreen() {
        LoginActivity login = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertSame(app, FreshApplication.getInstance());
        assertSame(login, LoginActivity.loginActivity);
        assertTrue(texts(login.getWindow().getDecorView()).toString(), texts(login.getWindow().getDecorView()).size() > 3);
        login(1);
        LoginActivity again = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void passwordLoginOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.pass);
        type(login, R.id.et_user, "13800138000");
        type(login, R.id.et_pass, "000000");
        click(login, R.id.ok);
        until(() -> "密码错误".equals(toast()));
        type(login, R.id.et_pass, "123456");
        click(login, R.id.ok);
        opensMainAs("13800138000");
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, "13900139000");
        click(login, R.id.code);
        until(() -> servers.api.lastCode("13900139000") != null);
        click(login, R.id.ok);
        assertEquals("请输入相关信息", toast());
        type(login, R.id.et_ver, servers.api.lastCode("13900139000"));
        click(login, R.id.ok);
        opensMainAs("13900139000");
    }

    @Test
    public void wechatLoginBindsAPhoneOnFirstUse() {
        LoginActivity login = start(LoginActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        login.onResp(resp);
        assertEquals("微信授权失败", toast());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-new";
        login.onResp(resp);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        PhoneVerActivity ver = follow(PhoneVerActivity.class);
        type(ver, R.id.et_user, "13700137000");
        click(ver, R.id.code);
        until(() -> servers.api.lastCode("13700137000") != null);
        type(ver, R.id.et_code, servers.api.lastCode("13700137000"));
        click(ver, R.id.ok);
        opensMainAs("13700137000");
        assertEquals("wx-openid-9", row("users", "mobile", "13700137000").get("openid").getAsString());
        assertTrue(login.isFinishing());
    }

    private void opensMainAs(String phone) {
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(row("users", "mobile", phone).get("token").getAsString(), SpUtils.getToken(app, ""));
    }
}
