/*
 * Binds task rows: an image chosen by type through GlideS, a remaining-count text, a category
 * text, a per-use price and a start-to-end time range, then hides the divider under the last row.
 * Colored spans mark the number in the remaining text and the separator before the category.
 */
package com.synerix.xiaov.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.ReceiptBean;
import com.synerix.xiaov.utils.GlideS;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.TimeUtils;

import java.util.List;

/**
 * 全部任务适配器
 */
public class AllAdapter extends BaseQuickAdapter<ReceiptBean.DataBean, BaseViewHolder> {
    public AllAdapter(int layoutResId, @Nullable List<ReceiptBean.DataBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, ReceiptBean.DataBean item) {
        GlideS.homeList(item.getType(),helper.getView(R.id.img));
        // Remaining is number minus amount; the span runs from 3 to length-1, so number 10 and
        // amount 3 give "剩余：7次" with only "7" colored.
        String str = "剩余："+(item.getNumber()-item.getAmount())+"次";
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f01c5f"));
        spannableString.setSpan(colorSpan,3,str.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String strs = "  |  "+item.getCategory();
        SpannableString spannableStrings = new SpannableString(strs);
        ForegroundColorSpan colorSpans = new ForegroundColorSpan(Color.parseColor("#cce5e5e5"));
        // Indices 0 to 4 cover the two spaces, the bar and one space, leaving the category in the
        // view's own color.
        spannableStrings.setSpan(colorSpans,0,4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.name,item.getName())
                .setText(R.id.secondName,spannableString)
                .setText(R.id.dianzan,spannableStrings)
                .setText(R.id.price,item.getPrice()+"元/次")
                .setText(R.id.time, TimeUtils.getTimes(item.getAddtime())+"-"+TimeUtils.getTimes(item.getActive_time()));
        View view = helper.getView(R.id.view);
        // Set both ways on every bind since a former last row can be recycled into the middle;
        // INVISIBLE keeps the divider's space, unlike GONE.
        if (helper.getLayoutPosition() == getData().size()-1){
            LogUtils.e("最后一个"+helper.getLayoutPosition());
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
            LogUtils.e("不是最后一个"+helper.getLayoutPosition());
        }
    }
}
