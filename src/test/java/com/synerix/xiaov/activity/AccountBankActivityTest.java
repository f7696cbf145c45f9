/*
 * Tests the account bank flow for user 1. The bank screen lists platforms with a count. A
 * platform's list screen shows its accounts, and the add/edit screen writes back to the fake
 * server's "accounts" table. Weibo accounts need a login and a password. Other platforms take only
 * a nickname. Deletion is refused for an account with a task in progress. Rows are found by their
 * name text among the list children that are laid out at the moment.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountBankActivityTest extends AppTest {

    @Test
    public void weiboAccountsAreListedAddedEditedAndDeleted() throws Exception {
        login(1);
        AccountBankActivity bank = start(AccountBankActivity.class);
        // The list is filled after a server answer, so the row is polled for before it is read.
        until(() -> row(bank, "微博") != null);
        // User 1 starts with two weibo accounts out of a limit of five.
        assertEquals("已添加数量： 2/5", ((TextView) row(bank, "微博").findViewById(R.id.secondName)).getText().toString());
        click(row(bank, "微博").findViewById(R.id.look));
        AccountListActivity list = follow(AccountListActivity.class);
        until(() -> row(list, "weibo_xw2") != null);
        assertNotNull(row(list, "weibo_xiaowei"));

        click(list, R.id.add);
        AddAccountActivity add = follow(AddAccountActivity.class);
        assertEquals("微博", text(add, R.id.types));
        type(add, R.id.et_user, "new@weibo.example");
        click(add, R.id.ok);
        // With only the login typed the form is refused at once, without a request, so the toast
        // can be read straight away.
        assertEquals("请填写用户名或密码", toast());
        type(add, R.id.et_pass, "pw111111");
        click(add, R.id.ok);
        until(add::isFinishing);
        // The new account is looked up by its "apple" field, which holds the typed login, and the
        // typed password must be stored as "pwd".
        assertEquals("pw111111", account("apple", "new@weibo.example").get("pwd").getAsString());

        click(row(list, "weibo_xiaowei").findViewById(R.id.update));
        AddAccountActivity edit = follow(AddAccountActivity.class);
        // Editing prefills both fields from the stored account with id 1.
        assertEquals("xiaowei@weibo.example", text(edit, R.id.et_user));
        assertEquals("wb123456", text(edit, R.id.et_pass));
        type(edit, R.id.et_pass, "wb999999");
        click(edit, R.id.ok);
        until(edit::isFinishing);
        // Saving an edit changes the same row, id 1, instead of adding a new one.
        assertEquals("wb999999", account("id", "1").get("pwd").getAsString());

        click(row(list, "weibo_xiaowei").findViewById(R.id.del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        // Deleting needs the dialog's confirm. The server refuses this account because a task of
        // it is in progress, and the refusal comes back as a toast.
        until(() -> "该账号有进行中的任务，不能删除".equals(toast()));
        click(row(list, "weibo_xw2").findViewById(R.id.del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        until(() -> row(list, "weibo_xw2") == null);
        // The second account has no such task, so the row leaves both the list and the table,
        // while the first stays.
        assertNull(account("id", "2"));
        assertNotNull(row(list, "weibo_xiaowei"));

        // An account kept without a password still shows its login.
        table("accounts").add(JsonParser.parseString("{id:9,uid:1,typeid:1,account:'weibo_np',apple:'np@weibo.example',pwd:''}").getAsJsonObject());
        // The row is added straight into the fake table, so a pull to refresh is needed for the
        // list to load it.
        pull(list.findViewById(R.id.refresh));
        until(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        ((RecyclerView) list.findViewById(R.id.rv)).scrollToPosition(2);
        until(() -> row(list, "weibo_np") != null);
        // Even with an empty password, the row's phone line shows the stored login.
        assertEquals("账号：np@weibo.example", ((TextView) row(list, "weibo_np").findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void otherPlatformsTakeOnlyANickname() {
        login(1);
        AccountBankActivity bank = start(AccountBankActivity.class);
        until(() -> row(bank, "抖音") != null);
        click(row(bank, "抖音").findViewById(R.id.look));
        AccountListActivity list = follow(AccountListActivity.class);
        until(() -> row(list, "抖音小维") != null);
        click(list, R.id.add);
        AddAccountActivity add = follow(AddAccountActivity.class);
        assertEquals("昵称", text(add, R.id.userName));
        // Choosing 抖音 labels the user field as a nickname and hides the password row.
        assertFalse(add.findViewById(R.id.rl_pass).isShown());
        click(add, R.id.ok);
        // The empty nickname gets the same refusal as a weibo form missing a field.
        assertEquals("请填写用户名或密码", toast());
        type(add, R.id.et_user, "小维二号");
        click(add, R.id.ok);
        until(add::isFinishing);
        // The saved account takes typeid 2, the 抖音 type, from the list it was added from.
        assertEquals(2, account("account", "小维二号").get("typeid").getAsInt());
    }

    /**
     * Looks up an accounts-table row where the given field equals the value, and is null when
     * there is none.
     */
    private JsonObject account(String key, String value) {
        return row("accounts", key, value);
    }

    /** The list row showing this name, or null. */
    private static View row(Activity screen, String name) {
        // Only children attached to the RecyclerView are seen, so a row scrolled off screen counts
        // as absent.
        RecyclerView rv = screen.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.name);
            // contentEquals compares against the CharSequence the TextView holds, whatever its
            // class.
            if (t != null && name.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }
}
