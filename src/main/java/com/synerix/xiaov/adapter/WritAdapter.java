/*
 * Puts each string of the list into the R.id.content text view of the row layout passed to the
 * constructor; BaseQuickAdapter calls convert once per row it binds.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;

import java.util.List;

/**
 * 任务指定文案列表
 */
public class WritAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WritAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);
    }
}
