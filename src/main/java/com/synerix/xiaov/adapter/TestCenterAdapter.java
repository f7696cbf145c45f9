/*
 * Shows the options of a quiz question, each as a round check box with its name. The checked state
 * is taken from the option's choose flag on every bind.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.QuestionBean;
import com.synerix.xiaov.view.RoundCheckBox;

import java.util.List;

public class TestCenterAdapter extends BaseQuickAdapter<QuestionBean.OptionBean, BaseViewHolder> {


    public TestCenterAdapter(int layoutResId, @Nullable List<QuestionBean.OptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean.OptionBean item) {
        RoundCheckBox checkBox = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());
        // Setting the check box on every bind keeps a recycled row from keeping the previous
        // option's tick; changing the choice means updating the bean and rebinding.
        checkBox.setChecked(item.isChoose());
    }
}
