/*
 * Shows each stage of an assessment as its stage name next to its grade; the grade is turned into
 * text by concatenating it with an empty string.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.AssessBean;

import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<AssessBean.GradeBean, BaseViewHolder>{
    public MonthAdapter(int layoutResId, @Nullable List<AssessBean.GradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AssessBean.GradeBean item) {
        // The grade is concatenated with an empty string so that a number is not taken for a
        // resource id.
        holder.setText(R.id.stage, item.getNumName()).setText(R.id.grade,item.getGrade()+"");
    }

    public interface OnClickListener{
        void click(String id, String tid);
    }
}
