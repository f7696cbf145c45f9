/*
 * Covers each way into the app from the login screen: the launcher entry, password, SMS code, and
 * WeChat authorisation, with a phone binding on the first WeChat login. Each successful path ends
 * in opensMainAs, which waits for the next started activity, expects MainActivity and compares the
 * saved token with the token in that phone's users row. WeChat takes two helpers: installWechat
 * registers a package signed as the SDK checks, and wechatAnswers delivers an authorisation
 * response through the SDK's own message channel to WXEntryActivity.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherOpensTheLoginScreen() {
        // Resolves the launcher intent from the package manager, so the manifest's launcher entry
        // must lead to LoginActivity.
        LoginActivity login = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertSame(app, FreshApplication.getInstance());
        assertSame(login, LoginActivity.loginActivity);
        assertTrue(texts(login.getWindow().getDecorView()).toString(), texts(login.getWindow().getDecorView()).size() > 3);
        login(1);
        // Once a user is signed in, opening the login screen again forwards to MainActivity and
        // finishes itself.
        LoginActivity again = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void passwordLoginOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        // Switches to the password form first, since the form shown at start takes an SMS code, as
        // the next test relies on.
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
        // Pressing ok before the code is typed gives the missing-information toast.
        click(login, R.id.ok);
        assertEquals("请输入相关信息", toast());
        type(login, R.id.et_ver, servers.api.lastCode("13900139000"));
        click(login, R.id.ok);
        opensMainAs("13900139000");
    }

    @Test
    public void wechatLoginBindsAPhoneOnFirstUse() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.weixin);
        // With no WeChat package installed, the click only shows a toast.
        assertEquals("请先安装微信", toast());
        installWechat();
        click(login, R.id.weixin);
        // With the package in place, the click starts an activity in WeChat's package.
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        // A cancelled authorisation leads to the failure toast.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("微信授权失败", toast());
        // A code for an account not yet bound sends the user to phone verification with type 3.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        PhoneVerActivity ver = follow(PhoneVerActivity.class);
        assertEquals(3, ver.getIntent().getIntExtra("type", 0));
        type(ver, R.id.et_user, "13700137000");
        click(ver, R.id.code);
        until(() -> servers.api.lastCode("13700137000") != null);
        type(ver, R.id.et_code, servers.api.lastCode("13700137000"));
        click(ver, R.id.ok);
        opensMainAs("13700137000");
        // The openid that servers.api pairs with the new code is stored on the newly bound phone's
        // row.
        assertEquals("wx-openid-9", row("users", "mobile", "13700137000").get("openid").getAsString());
        assertTrue(login.isFinishing());
        // Clearing the token signs the user out. A code already bound to an existing phone then
        // opens MainActivity for that phone without the verification step.
        SpUtils.putToken(app, "");
        start(LoginActivity.class);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-bound");
        opensMainAs("13900139000");
    }

    /** The WeChat app on the device: its package, signed as the WeChat SDK checks. */
    private void installWechat() throws Exception {
        // The signature the SDK expects is read from its private field by reflection, so the
        // installed package matches it whatever value it holds.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer, sent as WeChat sends it: to the app's wxapi.WXEntryActivity. */
    private void wechatAnswers(int errCode, String code) {
        // The response is packed into a bundle, with the message token that marks it as a WeChat
        // message.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The sending context reports WeChat's package name, so the message goes out as if from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The entry activity hands the answer on and finishes at once. settle runs before callers
        // check toasts or started screens.
        assertTrue(follow(WXEntryActivity.class).isFinishing());
        settle();
    }

    private void opensMainAs(String phone) {
        // The wait is needed because the login answer arrives later. The token check ties the
        // saved token to this phone's own row, so a login as another user fails it.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(row("users", "mobile", phone).get("token").getAsString(), SpUtils.getToken(app, ""));
    }
}
