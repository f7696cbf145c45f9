/*
 * Shows only each account's name and sends taps on its del view to the listener's click with that
 * item. The listener interface has the same three methods as AccountListAdapter's, but this
 * adapter calls only click, so update and modifyPass are never reached from here.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.AccountBean;

import java.util.List;

/**
 * 账号列表适配器
 */
public class AccountListExceptWeiboAdapter extends BaseQuickAdapter<AccountBean.DataBean, BaseViewHolder> {
    public OnClickListener onClickListener;

    public AccountListExceptWeiboAdapter(int layoutResId, @Nullable List<AccountBean.DataBean> data) {
        super(layoutResId, data);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean item) {

        helper.setText(R.id.name,item.getAccount());

        // The handler is rebound on every bind so a recycled row reports the item it currently
        // shows.
        helper.getView(R.id.del).setOnClickListener(v -> {
            onClickListener.click(item);

        });
    }
    public interface OnClickListener{
        void click(AccountBean.DataBean bean);
        void update(AccountBean.DataBean bean,int position);
        void modifyPass(AccountBean.DataBean bean);
    }

}
