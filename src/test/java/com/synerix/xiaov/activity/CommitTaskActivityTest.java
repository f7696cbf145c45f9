package com.synerix.xiaov.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.fragment.GoOnFragment;
import com.synerix.xiaov.fragment.TaskFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommitTaskActivityTest extends AppTest {
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    @Test
    public void submitsProofWithAnUploadedPicture() throws IOException {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_task);
        click(view(main, GoOnFragment.class).findViewById(R.id.task));
        TaskDetailActivity detail = follow(TaskDetailActivity.class);
        click(detail, R.id.commits);
        CommitTaskActivity commit = follow(CommitTaskActivity.class);
        assertEquals("添加任务反馈：1/1", text(commit, R.id.feedback));
        chooseAccount(commit);
        assertEquals("抖音小维", text(commit, R.id.choose_account));
        pickPicture(commit);
        click(commit, R.id.commits);
        JsonObject o = row("orders", "id", 1), sent = o.getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals(2, o.get("status").getAsInt());
        assertEquals("抖音小维", sent.get("account").getAsString());
        assertArrayEquals(PNG, servers.upload.file(sent.getAsJsonArray("result_pic").get(0).getAsString()));
        assertTrue(commit.isFinishing() && detail.isFinishing());
        assertEquals(1, ((ViewPager) view(main, TaskFragment.class).findViewById(R.id.vp)).getCurrentItem());
    }

    // The screen's checks; a card without pictures is not sent, and the server finds no feedback.
    // The link typed after the picture updates the one card that is sent.
    @Test
    public void incompleteProofIsRefused() throws IOException {
        login(1);
        CommitTaskActivity commit = start(new Intent(app, CommitTaskActivity.class).putExtra("oid", 1));
        click(commit, R.id.commits);
        assertEquals("请输入相关信息", toast());
        chooseAccount(commit);
        click(commit, R.id.commits);
        assertEquals("请填写任务反馈", toast());
        post("api/order/implement?id=1&num=1");
        commit = start(new Intent(app, CommitTaskActivity.class).putExtra("oid", 5));
        chooseAccount(commit);
        click(commit, R.id.commits);
        assertTrue(ShadowToast.showedToast("请填写相关信息"));
        post("api/order/implement?id=3&num=1");
        commit = start(new Intent(app, CommitTaskActivity.class).putExtra("oid", 6));
        chooseAccount(commit);
        pickPicture(commit);
        click(commit, R.id.commits);
        assertEquals("请填写任务链接", toast());
        for (int oid : new int[]{1, 5, 6}) assertEquals(1, row("orders", "id", oid).get("status").getAsInt());
        type(commit, R.id.et_link, "https://weibo.example/p/1");
        click(commit, R.id.commits);
        until(commit::isFinishing);
        JsonObject o = row("orders", "id", 6);
        assertEquals(2, o.get("status").getAsInt());
        assertEquals("https://weibo.example/p/1", o.getAsJsonArray("results").get(0).getAsJsonObject().get("result_url").getAsString());
    }

    private void chooseAccount(Activity commit) {
        click(commit, R.id.choose_account);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    private void pickPicture(CommitTaskActivity commit) throws IOException {
        View card = ((RecyclerView) commit.findViewById(R.id.rv)).getChildAt(0);
        click(((RecyclerView) card.findViewById(R.id.rv)).getChildAt(0));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File f = new File(app.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        shadowOf(commit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
        until(() -> commit.getSupportFragmentManager().getFragments().isEmpty());
    }
}
