/*
 * Binds each withdrawal record to a list row: the numeric state picks a status label and a price
 * color, TimeUtils formats the add time into the secondary text, and the amount is shown with a
 * yuan suffix. Only the row at the last position of the adapter's data hides its divider.
 */
package com.synerix.xiaov.adapter.cashwithdrawal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.CashInBean;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.TimeUtils;

import java.util.List;

public class AllAdapter extends BaseQuickAdapter<CashInBean.DataBean,BaseViewHolder> {
    public AllAdapter(int layoutResId, @Nullable List<CashInBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashInBean.DataBean item) {
        // A null item only logs, and the divider logic below still runs for its position.
        if(item == null){
            LogUtils.e("没有数据");
        }else{
            TextView price = helper.getView(R.id.price);
            Context application = FreshApplication.getInstance().getApplicationContext();
            // States 1 and 2 share the item_title color, 3 uses green and 4 uses assessment; any
            // other state value leaves the label text and price color unchanged.
            if(item.getState()==1){
                helper.setText(R.id.name,"申请中");
                price.setTextColor(application.getResources().getColor(R.color.item_title));
            }else if(item.getState()==2){
                helper.setText(R.id.name,"提现中");
                price.setTextColor(application.getResources().getColor(R.color.item_title));
            }else if(item.getState()==3){
                helper.setText(R.id.name,"已提现");
                price.setTextColor(application.getResources().getColor(R.color.green));
            }else if (item.getState()==4){
                helper.setText(R.id.name,"提现失败");
                price.setTextColor(application.getResources().getColor(R.color.assessment));
            }
            helper.setText(R.id.secondName, TimeUtils.getTaskTime(item.getAddtime()))
                    .setText(R.id.price,item.getReflect()+"元");
        }
        // Compares against the current data size, so with five items only position 4 hides the
        // divider and positions 0 to 3 show it.
        if(getData().size()-1==helper.getAdapterPosition()){
            helper.getView(R.id.view).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

    }
}
