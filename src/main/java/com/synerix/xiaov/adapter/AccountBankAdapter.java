/*
 * Binds each RepositoriesBean to a row with its name and a count/num progress text, and passes
 * taps on the look view to a listener set from outside, sending the item's id as a String and its
 * name.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.RepositoriesBean;

import java.util.List;

/**
 * 银行卡适配器
 */
public class AccountBankAdapter extends BaseQuickAdapter<RepositoriesBean, BaseViewHolder> {

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnClickListener onClickListener;

    public AccountBankAdapter(int layoutResId,@Nullable List<RepositoriesBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RepositoriesBean item) {
        // The second text joins both counts after the prefix, so count 3 and num 5 show "已添加数量：
        // 3/5".
        helper.setText(R.id.name,item.getName())
                .setText(R.id.secondName,"已添加数量： "+item.getCount()+"/"+item.getNum());
        helper.getView(R.id.look).setOnClickListener(v -> {
            onClickListener.click(item.getId()+"",item.getName());
        });
    }
    public interface OnClickListener{
        void click(String id,String name);
    }
}
