/*
 * Lists income entries, each with its name, an update time formatted by TimeUtils.getTaskTime, and
 * the amount as "+total元". A divider sits under every row except the last one.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.IncomeDetailBean;
import com.synerix.xiaov.utils.TimeUtils;

import java.util.List;

public class IncomeDetailAdapter  extends BaseQuickAdapter<IncomeDetailBean.DataBean, BaseViewHolder>{

    public IncomeDetailAdapter(int layoutResId, @Nullable List<IncomeDetailBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeDetailBean.DataBean item) {
        // The update time goes through TimeUtils.getTaskTime; the amount is shown with a plus sign
        // and the 元 unit.
        holder.setText(R.id.name, item.getName()).setText(R.id.secondName, TimeUtils.getTaskTime(item.getUpdate_time())).setText(R.id.price,"+" + item.getTotal()+"元");
        // Compares against the base adapter's own list, so the divider hides under whichever row
        // is currently last.
        if (getData().size() - 1 == holder.getAdapterPosition()) {
            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);

        }
    }
}
