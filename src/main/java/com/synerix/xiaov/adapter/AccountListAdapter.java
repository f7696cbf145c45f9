/*
 * Renders account rows whose visible controls depend on the item's type, shows the account and a
 * starred password with the value part colored, and routes the row's buttons to one listener. Type
 * 1 shows the update, password-change, password, phone and del views and hides dels; any other
 * type shows only dels among them. Both delete views report through click, so the listener handles
 * either delete the same way.
 */
package com.synerix.xiaov.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.AccountBean;

import java.util.List;

/**
 * 账号列表适配器
 */
public class AccountListAdapter extends BaseQuickAdapter<AccountBean.DataBean, BaseViewHolder> {
    public OnClickListener onClickListener;

    public AccountListAdapter(int layoutResId, @Nullable List<AccountBean.DataBean> data) {
        super(layoutResId, data);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean item) {

            // Every view is set both ways in both branches because rows are recycled; setting only
            // the shown ones would leave a reused row with the previous item's visibility.
            if (item.getType()==1){
                helper.getView(R.id.update).setVisibility(View.VISIBLE);
                helper.getView(R.id.pass).setVisibility(View.VISIBLE);
                helper.getView(R.id.pwd).setVisibility(View.VISIBLE);
                helper.getView(R.id.phone).setVisibility(View.VISIBLE);
                helper.getView(R.id.del).setVisibility(View.VISIBLE);
                helper.getView(R.id.dels).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.update).setVisibility(View.GONE);
                helper.getView(R.id.pass).setVisibility(View.GONE);
                helper.getView(R.id.pwd).setVisibility(View.GONE);
                helper.getView(R.id.phone).setVisibility(View.GONE);
                helper.getView(R.id.dels).setVisibility(View.VISIBLE);
                helper.getView(R.id.del).setVisibility(View.GONE);
            }

            // The span starts at 3, the length of the "账号：" prefix, so for apple "abc" the text
            // "账号：abc" has only "abc" colored.
            String str = "账号："+item.getApple();
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
            spannableString.setSpan(colorSpan,3,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The password text itself is never shown: each character becomes a star, so "ab12"
            // shows as "密码：****", again colored from index 3.
            if (!TextUtils.isEmpty(item.getPwd())){
                int x = item.getPwd().length();
                String p = "";
                for (int i = 0;i< x;i++){
                    p+="*";
                }
                String pwd = "密码："+p;
                SpannableString pwds = new SpannableString(pwd);
                ForegroundColorSpan pwdSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                pwds.setSpan(pwdSpan,3,pwd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.name,item.getAccount())
                        .setText(R.id.phone,spannableString)
                        .setText(R.id.pwd,pwds);
            }else {
                // Without a password, the account is shown and the pwd view is emptied.
                helper.setText(R.id.name,item.getAccount())
                        .setText(R.id.phone,spannableString)
                        .setText(R.id.pwd,"");
            }

        // Each bind sets fresh click handlers holding this item, so a recycled row reports the
        // item it shows now; the handlers call the listener unchecked, so it must be set before a
        // tap.
        helper.getView(R.id.del).setOnClickListener(v -> {
            onClickListener.click(item);

        });
        helper.getView(R.id.dels).setOnClickListener(v -> {
            onClickListener.click(item);

        });
        // update also receives the layout position, so the listener can refresh that one row.
        helper.getView(R.id.update).setOnClickListener(v -> {
            onClickListener.update(item,helper.getLayoutPosition());
        });

        helper.getView(R.id.pass).setOnClickListener(v -> {
            onClickListener.modifyPass(item);
        });
    }
    public interface OnClickListener{
        void click(AccountBean.DataBean bean);
        void update(AccountBean.DataBean bean,int position);
        void modifyPass(AccountBean.DataBean bean);
    }

}
