/*
 * Covers adding and replacing a user's bank card, checked against the fake API's "banks" table.
 * User 2 has no card, so the wallet's withdraw button leads straight to the add screen. User 1 has
 * one, so the withdraw screen's bank row leads to a replace screen. Both paths run the same submit
 * routine: type the number, request an SMS code, read the code back from the fake API by phone,
 * and confirm.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class AddBankActvityTest extends AppTest {

    @Test
    public void addACardFromTheWalletWhenThereIsNone() {
        click(me(2), R.id.wallet);
        click(follow(WalletActivity.class), R.id.withdrawal);
        AddBankActvity add = follow(AddBankActvity.class);
        assertEquals("添加银行卡", text(add, R.id.title));
        // The phone field is prefilled with the logged-in user's mobile.
        assertEquals("13900139000", text(add, R.id.et_phone));
        click(add, R.id.codes);
        assertEquals("请输入银行卡号", toast());
        // With no card number, requesting a code is refused locally and no code is issued for the
        // phone.
        assertNull(servers.api.lastCode("13900139000"));
        submit(add, 2, "6217000012345678");
        // The bank name is filled in for the card number typed.
        assertEquals("中国建设银行", card(2).get("bankname").getAsString());
    }

    @Test
    public void replaceTheCardFromTheWithdrawScreen() {
        click(me(1), R.id.wallet);
        WalletActivity wallet = follow(WalletActivity.class);
        click(wallet, R.id.withdrawal);
        CashActivity cash = follow(CashActivity.class);
        click(cash, R.id.rl_bank);
        // Tapping the bank row finishes the withdraw screen before the replace screen opens.
        assertTrue(cash.isFinishing());
        AddBankActvity add = follow(AddBankActvity.class);
        assertEquals("更换银行卡", text(add, R.id.title));
        // The replace screen shows the current card number.
        assertEquals("6222020200112233445", text(add, R.id.bankCard));
        submit(add, 1, "6228480012345678");
        assertEquals("中国农业银行", card(1).get("bankname").getAsString());
        click(wallet, R.id.withdrawal);
        cash = follow(CashActivity.class);
        assertEquals("中国农业银行", text(cash, R.id.name));
        // The withdraw screen reopens with the new card. The tail text takes its last four digits,
        // so 6228480012345678 gives 尾号5678.
        assertEquals("尾号5678储蓄卡", text(cash, R.id.secondName));
    }

    private void submit(AddBankActvity add, int uid, String cardnum) {
        type(add, R.id.bankCard, cardnum);
        click(add, R.id.codes);
        // After a code request the button shows a countdown such as "(60s)".
        assertTrue(text(add, R.id.codes).matches("\\(\\d+s\\)"));
        // The code is the last one the fake API sent to this user's stored mobile.
        type(add, R.id.et_code, servers.api.lastCode(user(uid).get("mobile").getAsString()));
        click(add, R.id.ok);
        assertTrue(add.isFinishing());
        assertEquals(cardnum, card(uid).get("cardnum").getAsString());
    }

    private MainActivity me(int uid) {
        login(uid);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        return main;
    }

    private JsonObject card(int uid) {
        // The user's first bank row, or null when the user has no card.
        return servers.api.rows("banks").stream().filter(b -> b.get("uid").getAsInt() == uid).findFirst().orElse(null);
    }
}
