/*
 * Changes user 1's phone number from the settings screen. The verification screen's ok button
 * shows the finish label, and pressing it with no code gives a toast. With the sent code typed, ok
 * closes the screen and saves the new number on the user's record.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class PhoneVerActivityTest extends AppTest {

    @Test
    public void changePhoneFromSettings() {
        login(1);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.update_phone);
        PhoneVerActivity ver = follow(PhoneVerActivity.class);
        assertEquals("完成", text(ver, R.id.ok));
        type(ver, R.id.et_user, "13700137000");
        click(ver, R.id.code);
        until(() -> servers.api.lastCode("13700137000") != null);
        click(ver, R.id.ok);
        assertEquals("请输入手机号或验证码", toast());
        type(ver, R.id.et_code, servers.api.lastCode("13700137000"));
        click(ver, R.id.ok);
        until(ver::isFinishing);
        assertEquals("13700137000", user(1).get("mobile").getAsString());
    }
}
