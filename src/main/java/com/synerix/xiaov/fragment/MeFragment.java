/*
 * Shows the signed-in user's profile on the me tab and opens the matching screen for each tapped
 * row. The profile is fetched from HttpUtils.user_info on every resume and each time the tab
 * becomes visible. It is saved through SpUtils.putUserInfo and then drawn, so edits made on other
 * screens appear on return. Taps from twelve views go to a single onClick, which maps the view id
 * to an Activity class.
 */
package com.synerix.xiaov.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.AccountBankActivity;
import com.synerix.xiaov.activity.AssessmentActivity;
import com.synerix.xiaov.activity.ContractActivity;
import com.synerix.xiaov.activity.CreditActivity;
import com.synerix.xiaov.activity.GoldExchangeActivity;
import com.synerix.xiaov.activity.IncomeDetailsActivity;
import com.synerix.xiaov.activity.PersonInfoActivity;
import com.synerix.xiaov.activity.RewardActivity;
import com.synerix.xiaov.activity.SettingActivity;
import com.synerix.xiaov.activity.StartTestActivity;
import com.synerix.xiaov.activity.WalletActivity;
import com.synerix.xiaov.base.BaseFragment;
import com.synerix.xiaov.net.HttpUtils;
import com.synerix.xiaov.utils.GlideS;
import com.synerix.xiaov.utils.SpUtils;

/**
 * 我的
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.levelName)
    TextView levelName;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.wallet)
    RelativeLayout wallet;
    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;
    @BindView(R.id.rl_assessment)
    RelativeLayout rlAssessment;
    @BindView(R.id.rl_credit)
    RelativeLayout rlCredit;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.rl_study)
    RelativeLayout rl_study;
    @BindView(R.id.rl_contract)
    RelativeLayout rl_contract;
    @BindView(R.id.rl_test)
    RelativeLayout rl_test;
    @BindView(R.id.link_money)
    LinearLayout link_money;
    @BindView(R.id.view1)
    View view1;

    @Override
    public int getContentViewId() {
        return R.layout.fr_me;
    }

    @Override
    protected void initData() {
        super.initData();
        setStatusHeight();
        showSetting();
        // Every view in this array shares this fragment as its listener. A view left out is never
        // clickable, and a view added here also needs a case in onClick.
        View[] views = {rlInfo, wallet, rlReward, rlAssessment, rlCredit, rlAccount, setting, rl_study, rl_contract, rl_test, link_money, gold};
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity shows and hides the tabs, which does not resume them.
        if (!hidden) getUserInfo();
    }

    /**
     * The profile is saved with SpUtils before the views are drawn, and errors go to baseError.
     */
    private void getUserInfo() {
        addDisposable(HttpUtils.user_info().subscribe(bean -> {
            SpUtils.putUserInfo(context, bean);
            GlideS.loadHead(bean.getHeadpic(), img);
            // TextUtils.isEmpty covers both null and "", so a missing real name falls back to the
            // mobile number.
            name.setText(TextUtils.isEmpty(bean.getRealname()) ? bean.getMobile() : bean.getRealname());
            levelName.setText("LV" + bean.getLevel());
            balance.setText(bean.getBalance() + "");
            // Appending "" turns the int into text, so 120 shows as 120.
            gold.setText(bean.getGold() + "");
        }, this::baseError));
    }

    @Override
    public void onClick(View v) {
        Class<?> cls = null;
        // Each case only picks the target class; the single startActivity after the switch opens
        // it.
        switch (v.getId()) {
            case R.id.rl_info:
                cls = PersonInfoActivity.class;
                break;
            case R.id.wallet:
                cls = WalletActivity.class;
                break;
            case R.id.link_money://收益明细
                cls = IncomeDetailsActivity.class;
                break;
            case R.id.rl_reward:
                cls = RewardActivity.class;
                break;
            case R.id.rl_assessment:
                cls = AssessmentActivity.class;
                break;
            case R.id.rl_credit:
                cls = CreditActivity.class;
                break;
            case R.id.rl_account:
                cls = AccountBankActivity.class;
                break;
            case R.id.setting:
                cls = SettingActivity.class;
                break;
            case R.id.rl_contract:
                cls = ContractActivity.class;
                break;
            case R.id.rl_test:
                cls = StartTestActivity.class;
                break;
            case R.id.gold:
                cls = GoldExchangeActivity.class;
                break;
            case R.id.rl_study://学习中心
                // This is the only external target: it opens Constant.STUDY in whatever app
                // handles ACTION_VIEW, then returns so the shared startActivity below is skipped.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.STUDY)));
                return;
        }
        // Opens the chosen screen with no extras.
        startActivity(new Intent(context, cls));
    }
}
