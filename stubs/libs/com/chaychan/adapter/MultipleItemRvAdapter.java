// Replacement for chaychan MultipleItemRvAdapter: a BaseQuickAdapter whose rows are drawn by registered item providers.
package com.chaychan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Call from the subclass constructor once its fields are set: registers the providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mProviderDelegate.getProviders().get(viewType).layout();
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.getProviders().get(helper.getItemViewType());
        // The layout position is passed unchanged here, while the library first subtracts the
        // adapter's header count.
        int position = helper.getLayoutPosition();
        provider.convert(helper, item, position);
        helper.itemView.setOnClickListener(v -> provider.onClick(helper, item, position));
        helper.itemView.setOnLongClickListener(v -> provider.onLongClick(helper, item, position));
    }
}
