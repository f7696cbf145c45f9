package com.synerix.xiaov.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.LoginActivity;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.utils.SpUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

public class BaseActivityTest extends AppTest {

    @Test
    public void expiredLoginIsClearedAndLoginOpens() {
        login(1);
        SpUtils.putToken(app, "expired-token");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SpUtils.getUid(app, ""));
        assertEquals("", SpUtils.getToken(app, ""));
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(login.isFinishing());
    }
}
