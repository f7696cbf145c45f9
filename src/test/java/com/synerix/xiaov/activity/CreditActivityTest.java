/*
 * Checks that the credit screen shows the user's score in its heading and picks its icon from that
 * score: the good icon for user 1's 85 and the poor one for user 2's 50. The screen is reached
 * once through the me tab and once started directly.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class CreditActivityTest extends AppTest {

    @Test
    public void creditValueAndItsIcon() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.rl_credit);
        CreditActivity good = follow(CreditActivity.class);
        assertEquals("当前信用值 85分", text(good, R.id.gradle));
        assertEquals(R.drawable.icon_wodexinyong_hao, icon(good));
        login(2);
        CreditActivity poor = start(CreditActivity.class);
        assertEquals("当前信用值 50分", text(poor, R.id.gradle));
        assertEquals(R.drawable.icon_wodexinyong_cha, icon(poor));
    }

    /**
     * Reads which drawable resource the credit image was created from, through the Robolectric
     * shadow of the ImageView's drawable.
     */
    private static int icon(CreditActivity credit) {
        return shadowOf(((ImageView) credit.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
    }
}
