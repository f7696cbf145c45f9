/*
 * Covers behaviour the screens share through their common base. A rejected stored token must log
 * the user out: the uid and token are cleared, JPush is stopped, the current screen finishes and
 * LoginActivity opens. On an xxhdpi screen the spacer with id roots must match the status bar
 * height on two activities and on the home fragment.
 */
package com.synerix.xiaov.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.LoginActivity;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.activity.RegActivity;
import com.synerix.xiaov.activity.WalletActivity;
import com.synerix.xiaov.fragment.HomeFragment;
import com.synerix.xiaov.utils.ScreenUtil;
import com.synerix.xiaov.utils.SpUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class BaseActivityTest extends AppTest {

    @Test
    public void expiredLoginIsClearedAndLoginOpens() {
        login(1);
        // The uid from login stays, but the token is replaced with one the server does not accept.
        SpUtils.putToken(app, "expired-token");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SpUtils.getUid(app, ""));
        assertEquals("", SpUtils.getToken(app, ""));
        assertTrue(JPushInterface.isPushStopped(app));
        // The login screen is the one left open, unlike MainActivity.
        assertFalse(login.isFinishing());
    }

    // The spacer under the status bar is as tall as the bar, on screens and on their pages.
    @Test
    @Config(qualifiers = "xxhdpi")
    public void statusSpacersAreAsTallAsTheStatusBar() {
        login(1);
        int bar = ScreenUtil.getStatusHeight(app);
        // A zero bar height would let every spacer check pass trivially, so it is ruled out first.
        assertTrue(bar > 0);
        assertEquals(bar, start(WalletActivity.class).findViewById(R.id.roots).getLayoutParams().height);
        assertEquals(bar, start(RegActivity.class).findViewById(R.id.roots).getLayoutParams().height);
        // The home fragment has its own spacer, checked inside MainActivity.
        assertEquals(bar, view(start(MainActivity.class), HomeFragment.class).findViewById(R.id.roots).getLayoutParams().height);
    }
}
