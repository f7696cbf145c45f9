/*
 * Lists bank cards by bank name, a fixed savings-card label and the last four card digits, sends
 * taps on bind to a listener with no arguments, and shows the tv view only on the final row.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.BankInfo;

import java.util.List;

/**
 * 账户
 */
public class BankListAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public ClickListener clickListener;

    public BankListAdapter(int layoutResId, @Nullable List<BankInfo> data) {
        super(layoutResId, data);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfo item) {

        // substring(length-4, length) keeps the last four characters, so "6222001234" gives
        // "1234"; a card number shorter than four characters makes substring throw.
        helper.setText(R.id.name, item.getBankname())
                .setText(R.id.type, "储蓄卡")
                .setText(R.id.code4, item.getCardnum().substring(item.getCardnum().length() - 4, item.getCardnum().length()));

        helper.getView(R.id.bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.click();
            }
        });

        TextView textView = helper.getView(R.id.tv);
        // With n cards only adapter position n-1 shows tv; every other row hides it with GONE.
        if (getData().size()-1 == helper.getAdapterPosition()){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
    }

    public
    interface ClickListener {
        void click();
    }

}
