/*
 * Checks the settings screen's push switch, cache clearing and logout in one pass. Each switch
 * toggle is expected to change is_msg for user 1 on the server and the JPush stopped state
 * together. Clearing the cache is confirmed through the latest dialog and must reset the size
 * label and delete the cached file. Logout must clear the stored token, start LoginActivity and
 * finish the screen.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Checkable;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.utils.SpUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AppTest {

    @Test
    public void pushCacheAndLogout() throws Exception {
        Glide.tearDown(); // an earlier test's Glide would clear that test's cache directory
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/pic.0");
        cached.getParentFile().mkdirs();
        // The 3072 zero bytes are what the size label reports at 116: 3072 / 1024 = 3.00KB.
        Files.write(cached.toPath(), new byte[3072]);
        login(1);
        SettingActivity setting = start(SettingActivity.class);
        // The auth label and the switch state come from the server, so both are awaited before the
        // cache size is read.
        until(() -> "未认证".equals(text(setting, R.id.auth_info)) && ((Checkable) setting.findViewById(R.id.switchs)).isChecked());
        settle();
        assertEquals("3.00KB", text(setting, R.id.cache));
        assertEquals("开启推送", text(setting, R.id.switch_name));
        assertFalse(JPushInterface.isPushStopped(app));

        click(setting, R.id.switchs);
        // Each tap is awaited through the server's user row; the label and JPush state are then
        // expected to match it.
        until(() -> user(1).get("is_msg").getAsInt() == 0);
        assertEquals("关闭推送", text(setting, R.id.switch_name));
        assertTrue(JPushInterface.isPushStopped(app));
        click(setting, R.id.switchs);
        until(() -> user(1).get("is_msg").getAsInt() == 1);
        assertEquals("开启推送", text(setting, R.id.switch_name));
        assertFalse(JPushInterface.isPushStopped(app));

        click(setting, R.id.clear_cache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("无缓存", text(setting, R.id.cache));
        assertEquals("清除成功", toast());
        // The label and toast are checked right away, but the file's removal is only awaited.
        until(() -> !cached.exists());

        click(setting, R.id.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.ok));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An empty default shows the token is gone, not merely changed.
        assertEquals("", SpUtils.getToken(app, ""));
        assertTrue(setting.isFinishing());
    }
}
