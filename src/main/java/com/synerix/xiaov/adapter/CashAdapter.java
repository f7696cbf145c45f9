/*
 * Maps item type 2 to the bank row layout and type 1 to the new-bank row layout;
 * BaseMultiItemQuickAdapter inflates the one matching each CashBankBean's type, and convert fills
 * in no data.
 */
package com.synerix.xiaov.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.CashBankBean;

import java.util.List;

public class CashAdapter extends BaseMultiItemQuickAdapter<CashBankBean, BaseViewHolder> {

    public CashAdapter(List<CashBankBean> data) {
        super(data);
        addItemType(2, R.layout.item_dialog_bank);
        addItemType(1, R.layout.item_dialog_new_bank);

    }

    @Override
    protected void convert(BaseViewHolder helper, CashBankBean item) {

        helper.getItemViewType();

    }
}
