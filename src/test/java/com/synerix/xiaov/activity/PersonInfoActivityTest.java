/*
 * Edits the profile screen in three steps and checks each against user 1's stored record. First, a
 * head picture returned from a picker is uploaded and its address saved. Next, the name is edited
 * on a separate screen whose result is passed back. Last, sex and age are saved together by ok,
 * which closes the screen.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PersonInfoActivityTest extends AppTest {

    @Test
    public void headPictureNameSexAndAgeAreSaved() throws Exception {
        login(1);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        until(() -> "13800138000".equals(text(info, R.id.phone)));
        assertEquals("男", text(info, R.id.sex));
        assertEquals("26", text(info, R.id.age));
        // Before any upload, the head shows the launcher icon resource.
        assertEquals(R.drawable.ic_launcher, head(info));

        click(info, R.id.img1);
        // tv1 in the chooser dialog starts a picker, and its result is fed back below as a file
        // URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        // A small real PNG is written so the uploaded bytes can be compared with the file byte for
        // byte.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0x00ff00);
        File picked = new File(app.getCacheDir(), "head.png");
        ImageIO.write(image, "png", picked);
        shadowOf(info).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        until(() -> "图像修改成功".equals(toast()));
        String head = user(1).get("headpic").getAsString();
        // The saved address is HEAD_HOST followed by the name the upload server holds the file
        // under.
        assertTrue(head, head.startsWith(Constant.HEAD_HOST));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), servers.upload.file(head.substring(Constant.HEAD_HOST.length())));
        PersonInfoActivity again = start(PersonInfoActivity.class);
        // A fresh screen loads the picture from the saved address, so head returns -1 once it
        // arrives.
        until(() -> head(again) == -1);

        click(info, R.id.rl_name);
        Intent toEdit = nextStarted();
        EditPersonInfoActivity edit = start(toEdit);
        // ok is disabled before anything is typed.
        assertFalse(edit.findViewById(R.id.ok).isEnabled());
        type(edit, R.id.et, " 李小维 ");
        click(edit, R.id.ok);
        assertTrue(edit.isFinishing());
        // Robolectric does not pass one activity's result to another, so the editor's result code
        // and intent are handed to the profile screen here.
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> "李小维".equals(text(info, R.id.name)));
        assertEquals("李小维", user(1).get("realname").getAsString());
        click(info, R.id.rl_name);
        // Reopening the editor shows the saved name, so the current name travels in the starting
        // intent.
        assertEquals("李小维", text(start(nextStarted()), R.id.et));

        click(info, R.id.rl_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        click(sex.findViewById(R.id.nv));
        click(sex.findViewById(R.id.ok));
        assertEquals("女", text(info, R.id.sex));
        type(info, R.id.age, "27");
        click(info, R.id.ok);
        until(info::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("女", user(1).get("sex").getAsString());
        assertEquals("27", user(1).get("age").getAsString());
    }

    /** The resource the head picture shows; -1 for a picture loaded from its address. */
    private static int head(Activity activity) {
        Drawable d = ((ImageView) activity.findViewById(R.id.img1)).getDrawable();
        // A missing drawable gives 0, which keeps it apart from both a resource id and -1.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }
}
