/*
 * Shows a message thread that mixes text and image entries, choosing a view type for each entry by
 * its class and handing the drawing to two item providers. The constructor stores the list before
 * finishInitialize, so both providers are given that same list when they are registered.
 */
package com.synerix.xiaov.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.synerix.xiaov.bean.ImageMessage;
import com.synerix.xiaov.bean.ModelBean;
import com.synerix.xiaov.bean.TextMessage;
import com.synerix.xiaov.provider.ImageMessageItemProvider;
import com.synerix.xiaov.provider.TextMessageItemProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAdapter extends MultipleItemRvAdapter<ModelBean,BaseViewHolder> {
    /**
     * Type ids that getViewType returns for the providers to match.
     */
    public static final  int TYPE_TEXT = 0;
    public static final  int TYPE_IMG = 1;

    /**
     * This initializer runs after super(data) but before the constructor body, so the constructor
     * must assign data after it.
     */
    List<ModelBean> data = new ArrayList<>();

    @NonNull
    @Override
    public List<ModelBean> getData() {
        return data;
    }

    public void setData(List<ModelBean> data) {
        this.data = data;
    }

    /**
     * The assignment must come before finishInitialize, because registerItemProvider reads data;
     * otherwise the providers would hold the empty default list.
     */
    public OrderMessageAdapter( @Nullable List<ModelBean> data) {
        super(data);
        this.data = data;
        finishInitialize();
    }

    @Override
    protected int getViewType(ModelBean data) {
        // Any ModelBean that is neither text nor image is drawn as text.
        if (data instanceof TextMessage) {
            return TYPE_TEXT;
        } else if (data instanceof ImageMessage) {
            return TYPE_IMG;
        }
        return TYPE_TEXT;
    }

    /**
     * Both providers get the same list reference, so later calls to setData do not reach them.
     */
    @Override
    public void registerItemProvider() {
        TextMessageItemProvider textMessageItemProvider = new TextMessageItemProvider();
        textMessageItemProvider.setData(data);
        ImageMessageItemProvider imageMessageItemProvider = new ImageMessageItemProvider();
        imageMessageItemProvider.setData(data);
        mProviderDelegate.registerProvider(textMessageItemProvider);
        mProviderDelegate.registerProvider(imageMessageItemProvider);
    }

}
