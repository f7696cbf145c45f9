/*
 * Tests the task proof screen. There is one card per unit taken, and each card has an account
 * chooser, a link field and a picture grid. Pictures go to the upload server, and a commit sends
 * every card to the orders table. The tests check the screen's refusals, that cards keep their
 * fields as cards are added and deleted, and that uploads that fail or overlap still end the
 * loading. Cards are reached through the RecyclerView after scrolling to them, and pictures are
 * given back as results of the picker the grid opens.
 */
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
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.fragment.GoOnFragment;
import com.synerix.xiaov.fragment.TaskFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommitTaskActivityTest extends AppTest {
    /**
     * The image bytes written for every pick, also compared with what the upload server stored.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    @Test
    public void submitsProofWithAnUploadedPicture() throws IOException {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_task);
        // The proof path starts at a task in the in-progress list of the task tab.
        click(view(main, GoOnFragment.class).findViewById(R.id.task));
        TaskDetailActivity detail = follow(TaskDetailActivity.class);
        click(detail, R.id.commits);
        CommitTaskActivity commit = follow(CommitTaskActivity.class);
        // Order 1 was taken for one unit, so one card of one is shown.
        assertEquals("添加任务反馈：1/1", text(commit, R.id.feedback));
        chooseAccount(commit);
        assertEquals("抖音小维", text(commit, R.id.choose_account));
        pickPicture(commit);
        click(commit, R.id.commits);
        JsonObject o = row("orders", "id", 1), sent = o.getAsJsonArray("results").get(0).getAsJsonObject();
        // A commit moves the order from status 1 to 2.
        assertEquals(2, o.get("status").getAsInt());
        assertEquals("抖音小维", sent.get("account").getAsString());
        // The stored picture key must give back exactly the picked bytes.
        assertArrayEquals(PNG, servers.upload.file(sent.getAsJsonArray("result_pic").get(0).getAsString()));
        assertTrue(commit.isFinishing() && detail.isFinishing());
        // After the commit the task tab's pager is on page 1.
        assertEquals(1, ((ViewPager) view(main, TaskFragment.class).findViewById(R.id.vp)).getCurrentItem());
    }

    // The screen's checks; a card without pictures is not sent, and the server finds no feedback.
    // The link typed after the picture updates the one card that is sent.
    @Test
    public void incompleteProofIsRefused() throws IOException {
        login(1);
        CommitTaskActivity commit = start(new Intent(app, CommitTaskActivity.class).putExtra("oid", 1));
        click(commit, R.id.commits);
        // With no account chosen the first check fails. Once an account is chosen, the missing
        // proof gives a second refusal.
        assertEquals("请输入相关信息", toast());
        chooseAccount(commit);
        click(commit, R.id.commits);
        assertEquals("请填写相关信息", toast());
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
        assertEquals("请填写相关信息", toast());
        // None of the refused commits reached the server, so every order is still at status 1.
        for (int oid : new int[]{1, 5, 6}) assertEquals(1, row("orders", "id", oid).get("status").getAsInt());
        type(commit, R.id.et_link, "https://weibo.example/p/1");
        click(commit, R.id.commits);
        until(commit::isFinishing);
        JsonObject o = row("orders", "id", 6);
        assertEquals(2, o.get("status").getAsInt());
        // The link typed after the picture is stored on the one card that was sent.
        assertEquals("https://weibo.example/p/1", o.getAsJsonArray("results").get(0).getAsJsonObject().get("result_url").getAsString());
    }

    // Each card keeps its account and link when another card is added; a card without its link
    // stops the whole commit; a task that asks only for links is sent with them.
    @Test
    public void everyCardIsCheckedAndSent() throws Exception {
        login(1);
        // With pic and amount set to 0, task 3 asks only for links, so cards without pictures are
        // sent.
        table("tasks").get(2).addProperty("pic", 0);
        table("tasks").get(2).addProperty("amount", 0);
        int oid = post("api/order/implement?id=3&num=2").getAsJsonObject("data").get("oid").getAsInt();
        CommitTaskActivity commit = start(new Intent(app, CommitTaskActivity.class).putExtra("oid", oid));
        chooseAccount(card(commit, 0));
        click(commit, R.id.add);
        // The link is typed on the first card after the second is added, to show the first keeps
        // its fields.
        type(card(commit, 0), "https://weibo.example/p/1");
        chooseAccount(card(commit, 1));
        click(commit, R.id.commits);
        assertEquals("请填写相关信息", toast());
        // The second card has no link, so the whole commit is refused and the first card is not
        // sent either.
        assertEquals(1, row("orders", "id", oid).get("status").getAsInt());
        type(card(commit, 1), "https://weibo.example/p/2");
        click(commit, R.id.commits);
        until(() -> row("orders", "id", oid).get("status").getAsInt() == 2);
        // Results keep the card order, each with the account chosen for it.
        assertEquals("[weibo_xiaowei https://weibo.example/p/1, weibo_xw2 https://weibo.example/p/2]", results(oid));
    }

    // A failed upload ends the loading, and so do two uploads at once; a deleted card is not sent,
    // and its link does not stay in the row that shows the next card.
    @Test
    public void aDeletedCardIsNotSent() throws Exception {
        login(1);
        // Pictures stay required here and only amount is set to 0.
        table("tasks").get(2).addProperty("amount", 0);
        int oid = post("api/order/implement?id=3&num=2").getAsJsonObject("data").get("oid").getAsInt();
        CommitTaskActivity commit = start(new Intent(app, CommitTaskActivity.class).putExtra("oid", oid));
        chooseAccount(card(commit, 0));
        // With the upload server stopped this pick fails. The next call makes two picks in a row,
        // each before the other's upload answers.
        servers.upload.stop();
        pickPicture(commit, 0);
        servers.upload.start();
        pickPicture(commit, 0, 2);
        type(card(commit, 0), "https://weibo.example/p/1");
        click(commit, R.id.add);
        chooseAccount(card(commit, 1));
        click(card(commit, 0).findViewById(R.id.del));
        // Deleting card 0 moves card 1 into position 0, and its link field must come back blank
        // and not hold the deleted card's link.
        assertEquals("", ((TextView) card(commit, 0).findViewById(R.id.et_link)).getText().toString());
        type(card(commit, 0), "https://weibo.example/p/2");
        pickPicture(commit, 0);
        click(commit, R.id.commits);
        until(() -> row("orders", "id", oid).get("status").getAsInt() == 2);
        // Only the remaining card, with its own account and link, is sent.
        assertEquals("[weibo_xw2 https://weibo.example/p/2]", results(oid));
    }

    private String results(int oid) {
        // Builds one "account result_url" entry per stored result, in order, for one string
        // compare.
        List<String> out = new ArrayList<>();
        for (JsonElement e : row("orders", "id", oid).getAsJsonArray("results"))
            out.add(e.getAsJsonObject().get("account").getAsString() + " " + e.getAsJsonObject().get("result_url").getAsString());
        return out.toString();
    }

    private View card(Activity commit, int i) {
        RecyclerView rv = commit.findViewById(R.id.rv);
        // A position gets a view holder only once it is laid out, so the list is scrolled and
        // settled before the lookup. Without that the lookup is null.
        rv.scrollToPosition(i);
        settle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void type(View card, String link) {
        ((TextView) card.findViewById(R.id.et_link)).setText(link);
    }

    private void chooseAccount(Activity commit) {
        // Chooses the account on card 0, which is the only card for single-unit orders.
        chooseAccount(card(commit, 0));
    }

    private void chooseAccount(View card) {
        click(card.findViewById(R.id.choose_account));
        // Confirms the chooser dialog with whatever it has selected.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    private void pickPicture(CommitTaskActivity commit) throws IOException {
        pickPicture(commit, 0);
    }

    private void pickPicture(CommitTaskActivity commit, int i) throws IOException {
        pickPicture(commit, i, 1);
    }

    /** Picks pictures on card i so many times, each before the upload of the one before answers. */
    private void pickPicture(CommitTaskActivity commit, int i, int times) throws IOException {
        // The same file is rewritten for each call, so every pick uploads the PNG bytes.
        File f = new File(app.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        card(commit, i);
        RecyclerView rv = commit.findViewById(R.id.rv);
        for (int k = 0; k < times; k++) {
            RecyclerView grid = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rv);
            // The grid's last child is the add tile, so tapping it opens the picker.
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            // The tile must ask the system to pick content, and that intent is then answered with
            // the file.
            Intent pick = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(commit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            // The cards are laid out again at once, with no answer let in yet.
            layOutNow(rv);
        }
        settle();
        // The loading is a fragment, so an empty fragment list means every upload has ended,
        // including failed and overlapping ones.
        until(() -> commit.getSupportFragmentManager().getFragments().isEmpty());
    }
}
