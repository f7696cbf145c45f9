/*
 * Shows the user's credit score. On setup it requests user info, writes the score into the label
 * with its number part colored, and picks one of two icons, treating 60 and above as good. A
 * failed request goes to baseError and the views keep their layout state.
 */
package com.synerix.xiaov.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.UserInfoBean;
import com.synerix.xiaov.net.HttpUtils;

import io.reactivex.functions.Consumer;

public class CreditActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.gradle)
    TextView gradle;

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("信用值", true);
        backFinish();
        addDisposable(HttpUtils.user_info().subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {
                String str = "当前信用值 " + userInfoBean.getCredit() + "分";
                SpannableString spannableString = new SpannableString(str);
                // The prefix takes offsets 0 to 5, so a score of 75 colors "75" and the trailing
                // unit character from offset 6 to the end.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f01c5f")), 6, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                gradle.setText(spannableString);
                // A score of exactly 60 shows the good icon; 59 shows the other one.
                if (userInfoBean.getCredit() >=60) {
                    img.setImageResource(R.drawable.icon_wodexinyong_hao);
                } else {
                    img.setImageResource(R.drawable.icon_wodexinyong_cha);
                }
            }
        }, this::baseError));
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_credit;
    }


}
