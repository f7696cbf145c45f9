/*
 * Lists reward tasks with progress as completed/required, experience and gold rewards, and a
 * status in green or grey. Every row's take button calls the one adapter-wide listener without
 * saying which row was tapped.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.ReWardListBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<ReWardListBean, BaseViewHolder>{
    public OnClickListener onClickListener;
    public RewardAdapter(int layoutResId, @Nullable List<ReWardListBean> data) {
        super(layoutResId, data);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReWardListBean item) {
        // The click carries no item or position, and the listener is called without a null check,
        // so it must be set first.
        holder.getView(R.id.take).setOnClickListener(view -> {
            onClickListener.click();
        });
        // Progress reads as num/number, for example 完成任务数量：3/5, and the reward line joins
        // experience and gold.
        holder.setText(R.id.name, item.getName()).setText(R.id.num,"完成任务数量："+item.getNum()+"/"+item.getNumber()).setText(R.id.reward, "任务奖励 +"+item.getExperience()+"经验 +"+item.getGold()+"金币");
        // Status 1 is shown as 完成 in the bottom_select colour; every other status is shown as 未完成
        // in the second_name colour.
        if (item.getStatus()==1){
            holder.setText(R.id.status, "完成");
            ((TextView)holder.getView(R.id.status)).setTextColor(FreshApplication.getInstance().getApplicationContext().getResources().getColor(R.color.bottom_select));
        }else {
            holder.setText(R.id.status, "未完成");
            ((TextView)holder.getView(R.id.status)).setTextColor(FreshApplication.getInstance().getApplicationContext().getResources().getColor(R.color.second_name));
        }
    }

    public interface OnClickListener{
        void click();
    }
}
