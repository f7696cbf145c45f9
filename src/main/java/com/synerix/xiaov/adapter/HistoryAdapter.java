/*
 * Lists monthly performance records, showing the month as year-month, the grade or "/" when the
 * review failed, and a pass or fail label. The adapter keeps its own list field next to the base
 * class's list, and getData and the last-row colouring both read that field.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder>{
    /**
     * Shadows the base adapter's list; the constructor and setData overwrite it.
     */
    List<HistoryBean> data = new ArrayList<>();

    @NonNull
    @Override
    public List<HistoryBean> getData() {
        return data;
    }

    /**
     * Swaps only this adapter's field, without notifying the view, so the base adapter's list and
     * the rows on screen stay as they were.
     */
    public void setData(List<HistoryBean> data) {
        this.data = data;
    }

    public HistoryAdapter(int layoutResId, @Nullable List<HistoryBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryBean item) {
        // The date is read as a yyyyMM number, so 202403 becomes 2024-03; a value shorter than
        // four digits would make substring throw.
        String yearMonth = item.getDate()+"";
        String category = yearMonth.substring(0,4)+"-"+yearMonth.substring(4);

        // Status 2 means a failed review, shown as "/" with 绩效未通过; any other status shows the
        // grade with 绩效通过.
        if (item.getStatus() == 2) {
            holder.setText(R.id.grade, "/").setText(R.id.reward, "绩效未通过");
        } else {
            holder.setText(R.id.grade, item.getGrade() + "").setText(R.id.reward, "绩效通过");
        }

        holder.setText(R.id.time, category);

        // The last row's separator gets the bottom_select colour, and the others get item_spilt.
        if (holder.getAdapterPosition() == data.size() - 1) {
            holder.getView(R.id.views).setBackgroundColor(FreshApplication.getInstance().getResources().getColor(R.color.bottom_select));
        } else {
            holder.getView(R.id.views).setBackgroundColor(FreshApplication.getInstance().getResources().getColor(R.color.item_spilt));
        }
    }

    public interface OnClickListener{
        void click(String id, String tid);
    }
}
