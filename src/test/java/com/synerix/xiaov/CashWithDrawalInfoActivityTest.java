/*
 * Walks a logged-in user through two screens reached from the "me" tab of the main screen. It
 * first opens the gold exchange screen, checks its empty list and closes it. It then goes wallet →
 * withdrawal explanation and checks the title and the balance rule in the text.
 */
package com.synerix.xiaov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synerix.xiaov.activity.GoldExchangeActivity;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.activity.WalletActivity;

import java.util.Arrays;

import org.junit.Test;

public class CashWithDrawalInfoActivityTest extends AppTest {

    @Test
    public void withdrawalExplanationAndGoldExchangeOpen() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        // The gold figure arrives after the tab opens, so the test polls until it reads 60 before
        // tapping it.
        until(() -> text(main, R.id.gold).equals("60"));
        click(main, R.id.gold);
        GoldExchangeActivity gold = follow(GoldExchangeActivity.class);
        assertTrue(texts(gold.getWindow().getDecorView()).containsAll(Arrays.asList("金币兑换", "暂无可兑换的商品")));
        click(gold, R.id.back);
        // Back must finish the exchange screen, so the next click on the main screen's wallet
        // reaches a screen that is on top again.
        assertTrue(gold.isFinishing());
        click(main, R.id.wallet);
        WalletActivity wallet = follow(WalletActivity.class);
        click(wallet, R.id.information);
        CashWithDrawalInfoActivity info = follow(CashWithDrawalInfoActivity.class);
        assertEquals("提现说明", text(info, R.id.title));
        assertTrue(texts(info.getWindow().getDecorView()).toString().contains("提现金额不能大于可提现余额"));
    }
}
