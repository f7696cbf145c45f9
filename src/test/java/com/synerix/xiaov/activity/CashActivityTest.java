/*
 * Tests withdrawing from the wallet for user 1, who has 128.5 and a bank card. A first request
 * removes the amount from the balance and stays pending (state 1). Reopening the withdraw screen
 * edits that pending request, and the balance moves by the difference. The amount checks run
 * before any request: an empty amount, an amount over the balance, and input that is not a number.
 * A hint and a clear button follow what is typed.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class CashActivityTest extends AppTest {

    @Test
    public void withdrawThenChangeThePendingRequest() {
        WalletActivity wallet = wallet();
        CashActivity cash = cash(wallet);
        assertEquals("中国工商银行", text(cash, R.id.name));
        assertEquals("尾号3445储蓄卡", text(cash, R.id.secondName));
        assertEquals("可提现128.5元", text(cash, R.id.left));
        type(cash, R.id.et_money, "100");
        click(cash, R.id.ok);
        assertEquals("提现申请已提交", toast());
        assertTrue(cash.isFinishing());
        // A pending withdrawal of 100 is stored, and 128.5 − 100 leaves a balance of 28.5.
        assertEquals(100, pending().get("reflect").getAsDouble(), 0);
        assertEquals(28.5, user(1).get("balance").getAsDouble(), 0);

        CashActivity change = cash(wallet);
        // The pending amount comes back with two decimals, so the screen now edits that request.
        assertEquals("100.00", text(change, R.id.et_money));
        type(change, R.id.et_money, "50");
        click(change, R.id.ok);
        assertEquals("提现申请已修改", toast());
        assertEquals(50, pending().get("reflect").getAsDouble(), 0);
        // Lowering the request to 50 gives back the 50 difference: 28.5 + 50 = 78.5.
        assertEquals(78.5, user(1).get("balance").getAsDouble(), 0);
    }

    @Test
    public void amountChecks() {
        CashActivity cash = cash(wallet());
        View hint = cash.findViewById(R.id.hint), del = cash.findViewById(R.id.del);
        click(cash, R.id.ok);
        assertEquals("请输入提现金额", toast());
        type(cash, R.id.et_money, "128.51");
        // 128.51 is over the 128.5 balance, so the hint shows along with the clear button.
        assertTrue(hint.isShown() && del.isShown());
        click(cash, R.id.ok);
        assertEquals("请输入正确金额", toast());
        type(cash, R.id.et_money, ".");
        // "." hides the hint but is still refused as not a valid amount.
        assertFalse(hint.isShown());
        click(cash, R.id.ok);
        assertEquals("请输入正确金额", toast());
        type(cash, R.id.et_money, "128.5");
        // An amount equal to the balance is not over it, so no hint shows.
        assertFalse(hint.isShown());
        click(cash, R.id.del);
        // Clear empties the field and hides both views, and nothing was submitted.
        assertFalse(hint.isShown() || del.isShown());
        assertFalse(cash.isFinishing());
        assertEquals(null, pending());
    }

    private WalletActivity wallet() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.wallet);
        return follow(WalletActivity.class);
    }

    private CashActivity cash(WalletActivity wallet) {
        click(wallet, R.id.withdrawal);
        return follow(CashActivity.class);
    }

    private JsonObject pending() {
        // The withdrawal with state 1, the pending one, or null when there is none.
        return row("withdrawals", "state", 1);
    }
}
