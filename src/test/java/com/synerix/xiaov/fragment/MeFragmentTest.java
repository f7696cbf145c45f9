/*
 * Opens the me tab and checks the user header, then checks that each menu row starts its screen.
 * The header values come from the server, so the level name is awaited before the rest is read.
 * Two parallel arrays pair each row id with the activity it must start, which is read back through
 * the started intent. The study row instead opens Constant.STUDY with ACTION_VIEW.
 */
package com.synerix.xiaov.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.AccountBankActivity;
import com.synerix.xiaov.activity.AssessmentActivity;
import com.synerix.xiaov.activity.ContractActivity;
import com.synerix.xiaov.activity.CreditActivity;
import com.synerix.xiaov.activity.GoldExchangeActivity;
import com.synerix.xiaov.activity.IncomeDetailsActivity;
import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.activity.PersonInfoActivity;
import com.synerix.xiaov.activity.RewardActivity;
import com.synerix.xiaov.activity.SettingActivity;
import com.synerix.xiaov.activity.StartTestActivity;
import com.synerix.xiaov.activity.WalletActivity;

import org.junit.Test;

public class MeFragmentTest extends AppTest {

    @Test
    public void headerShowsTheUserAndEachRowOpensItsScreen() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        View me = main.getSupportFragmentManager().findFragmentByTag("meFragment").getView();
        // The level name is the last value awaited; once it shows, the name, balance and gold are
        // read directly.
        until(() -> "LV2".equals(text(me, R.id.levelName)));
        assertEquals("13800138000", text(me, R.id.name));
        assertEquals("128.5", text(me, R.id.balance));
        assertEquals("60", text(me, R.id.gold));
        // rows[i] must start screens[i], so both arrays must keep the same length and order,
        // eleven entries each.
        int[] rows = {R.id.rl_info, R.id.wallet, R.id.link_money, R.id.rl_reward, R.id.rl_assessment, R.id.rl_credit,
                R.id.rl_account, R.id.setting, R.id.rl_contract, R.id.rl_test, R.id.gold};
        Class<?>[] screens = {PersonInfoActivity.class, WalletActivity.class, IncomeDetailsActivity.class, RewardActivity.class,
                AssessmentActivity.class, CreditActivity.class, AccountBankActivity.class, SettingActivity.class,
                ContractActivity.class, StartTestActivity.class, GoldExchangeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(me.findViewById(rows[i]));
            // Each click is checked against the intent it started before the next row is tapped.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        click(me.findViewById(R.id.rl_study));
        Intent study = nextStarted();
        assertEquals(Intent.ACTION_VIEW, study.getAction());
        assertEquals(Constant.STUDY, study.getDataString());
    }

    /**
     * Reads a TextView under the given root rather than under an activity, so ids are looked up
     * inside the fragment's view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
