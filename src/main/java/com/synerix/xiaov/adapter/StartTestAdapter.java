/*
 * Shows a list of plain strings, putting each one into the row's content text view.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;

import java.util.List;

public class StartTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StartTestAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Each row shows only the string itself, with no formatting added.
        holder.setText(R.id.content, item);
    }
}
