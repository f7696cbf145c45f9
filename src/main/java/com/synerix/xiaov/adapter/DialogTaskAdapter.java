/*
 * Lists platforms by name and passes the tapped PlatformBean to the ClickListener set from
 * outside.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.PlatformBean;

import java.util.List;

/**
 * 任务集市弹出框
 */
public class DialogTaskAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    public ClickListener clickListener;

    public DialogTaskAdapter(int layoutResId, @Nullable List<PlatformBean> data) {
        super(layoutResId, data);

    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        helper.setText(R.id.name, item.getName());
        // Only the name view takes the tap, not the whole row; the handler is rebound on each bind
        // with the current item and calls the listener unchecked, so it must be set first.
        helper.getView(R.id.name).setOnClickListener(v -> clickListener.click(item));
    }

    public
    interface ClickListener {
        void click(PlatformBean platformBean);
    }
}
