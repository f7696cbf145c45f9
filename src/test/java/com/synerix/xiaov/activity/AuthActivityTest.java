/*
 * Tests identity verification from the settings screen. For an unverified user the front and back
 * ID photos are picked and uploaded, and confirming opens a form filled from the server. Both
 * uploads must hold exactly the picked bytes. Submitting with a field blank is refused, and a full
 * submit finishes both screens and marks the user verified. A verified user goes straight to the
 * form, which is read-only.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AuthActivityTest extends AppTest {

    @Test
    public void idPhotosAreUploadedReadAndConfirmed() throws Exception {
        login(1);
        SettingActivity setting = start(SettingActivity.class);
        until(() -> "未认证".equals(text(setting, R.id.auth_info)));
        click(setting, R.id.auth);
        AuthActivity auth = follow(AuthActivity.class);
        File front = pick(auth, R.id.img1, 0xff0000);
        // This tap opens only the chooser and no result is handed back, so it must leave the back
        // slot empty even after the front upload finishes.
        auth.findViewById(R.id.img2).performClick(); // the back slot, before the front upload answers
        until(() -> auth.cardimg != null);
        // The front upload's answer must fill only the front field.
        assertEquals(null, auth.backimg);
        File back = pick(auth, R.id.img2, 0x0000ff);
        until(() -> auth.backimg != null);
        // Confirming opens the form, with the details the server returns for these photos.
        click(auth, R.id.ok);
        MessageConfirmActivity confirm = follow(MessageConfirmActivity.class);
        assertEquals("李小维", text(confirm, R.id.et_name));
        assertEquals("男", text(confirm, R.id.et_sex));
        assertEquals("1998-05-20", text(confirm, R.id.et_birth));
        assertEquals("110101199805201234", text(confirm, R.id.et_card));
        JsonObject u = user(1);
        // The stored fields hold the upload URL, and the server-side key is what remains after the
        // host prefix.
        assertArrayEquals(Files.readAllBytes(front.toPath()), servers.upload.file(key(u, "cardimg")));
        assertArrayEquals(Files.readAllBytes(back.toPath()), servers.upload.file(key(u, "backimg")));

        type(confirm, R.id.et_sex, "");
        click(confirm, R.id.ok);
        assertEquals("请输入相关信息", toast());
        // The refusal comes before any request, so auth_status stays 0.
        assertEquals(0, user(1).get("auth_status").getAsInt());
        assertFalse(confirm.isFinishing());
        type(confirm, R.id.et_sex, "男");
        click(confirm, R.id.ok);
        // A good submit finishes the form and the photo screen together.
        until(() -> confirm.isFinishing() && auth.isFinishing());
        // The server sets auth_status to 2 and stores the name from the form.
        assertEquals(2, user(1).get("auth_status").getAsInt());
        assertEquals("李小维", user(1).get("realname").getAsString());
    }

    @Test
    public void aVerifiedUserSeesTheConfirmedDataReadOnly() {
        login(2);
        SettingActivity setting = start(SettingActivity.class);
        until(() -> "认证通过".equals(text(setting, R.id.auth_info)));
        click(setting, R.id.auth);
        MessageConfirmActivity confirm = follow(MessageConfirmActivity.class);
        until(() -> "王明".equals(text(confirm, R.id.et_name)));
        assertEquals("110101199001011237", text(confirm, R.id.et_card));
        // The name field cannot take focus and the submit area is gone, so nothing can be changed.
        assertFalse(confirm.findViewById(R.id.et_name).isFocusable());
        assertEquals(View.GONE, confirm.findViewById(R.id.oks).getVisibility());
    }

    private static String key(JsonObject user, String field) {
        // Takes the stored URL minus the first Constant.HEAD_HOST.length() characters, which
        // assumes the URL starts with that host.
        return user.get(field).getAsString().substring(Constant.HEAD_HOST.length());
    }

    /** Taps the picture, chooses the album and hands back a new image file as the system picker would. */
    private File pick(Activity screen, int id, int rgb) throws Exception {
        click(screen, id);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        // The colour of one pixel makes each picked file different, so the two upload checks
        // cannot pass on swapped files.
        image.setRGB(0, 0, rgb);
        File file = new File(app.getCacheDir(), "picked" + rgb + ".png");
        ImageIO.write(image, "png", file);
        // The result is answered for the intent the chooser started, as the system picker would
        // return it.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }
}
