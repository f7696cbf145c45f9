/*
 * Checks the wallet screen's balance and its withdrawal records split over five tabs. Opening a
 * tab is done by the page helper, which selects it, lets the UI settle and returns the view of the
 * first fragment of the wanted class. All records appear on the first tab and none on the second.
 * Each state tab holds exactly one record with its state and amount. The second test fills the
 * third state tab past the first screen and checks that scrolling during a refresh neither drops
 * nor duplicates rows.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;
import com.synerix.xiaov.fragment.cashwithdrawal.AllFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.ApplyInFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.CashInFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.CashWithdrawalFailureFragment;
import com.synerix.xiaov.fragment.cashwithdrawal.WithdrawalsFragment;

import java.util.List;

import org.junit.Test;

public class WalletActivityTest extends AppTest {

    @Test
    public void walletShowsBalanceAndRecordsByState() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.wallet);
        WalletActivity wallet = follow(WalletActivity.class);
        List<String> all = texts(page(wallet, 0, AllFragment.class));
        assertEquals("128.5", text(wallet, R.id.balance));
        // The all tab must list every state with its amount, in any order.
        assertTrue(all.toString(), all.containsAll(List.of("提现中", "15.00元", "已提现", "20.00元", "提现失败", "300.00元")));
        assertTrue(texts(page(wallet, 1, ApplyInFragment.class)).contains("暂无数据"));
        oneRow(page(wallet, 2, CashInFragment.class), "提现中", "15.00元");
        oneRow(page(wallet, 3, WithdrawalsFragment.class), "已提现", "20.00元");
        oneRow(page(wallet, 4, CashWithdrawalFailureFragment.class), "提现失败", "300.00元");
    }

    // A list scrolled while its refresh is on its way stays whole.
    @Test
    public void recordsScrolledWhileRefreshing() throws Exception {
        // Adds twelve records, ids 4 to 15, all with state 3 and an addtime in epoch seconds,
        // before the screen loads them.
        for (int i = 4; i < 16; i++)
            table("withdrawals").add(JsonParser.parseString("{id:" + i + ",uid:1,reflect:5,state:3,addtime:" + System.currentTimeMillis() / 1000 + "}").getAsJsonObject());
        login(1);
        android.view.View page = page(start(WalletActivity.class), 3, WithdrawalsFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv);
        drag(page.findViewById(R.id.refresh), 390);
        // The scroll happens while the refresh started by the drag is still unanswered.
        rv.scrollBy(0, 300);
        settle();
        // Twelve added plus the one existing record of that tab gives 13.
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    private android.view.View page(WalletActivity wallet, int tab, Class<? extends Fragment> cls) {
        ((TabLayout) wallet.findViewById(R.id.tabs)).getTabAt(tab).select();
        settle();
        for (Fragment f : wallet.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.getView();
        // Failing here names the missing class instead of failing later on a null view.
        throw new AssertionError(cls + " not shown");
    }

    private static void oneRow(android.view.View page, String state, String amount) {
        List<String> row = texts(page.findViewById(R.id.rv));
        // A single row holds exactly three texts, two of them the expected state and amount, so
        // any extra row makes the size differ.
        assertTrue(row.toString(), row.size() == 3 && row.containsAll(List.of(state, amount)));
    }
}
