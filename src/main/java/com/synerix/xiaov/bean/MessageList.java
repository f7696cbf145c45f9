/*
 * Serializable adapter item that carries two MessageListBean.DataBean values, numList and List,
 * and reports its itemType to a multi-type adapter through MultiItemEntity.
 */
package com.synerix.xiaov.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MessageList implements Serializable,MultiItemEntity {
    private MessageListBean.DataBean numList;
    private MessageListBean.DataBean List;

    public MessageListBean.DataBean getNumList() {
        return numList;
    }

    public void setNumList(MessageListBean.DataBean numList) {
        this.numList = numList;
    }

    public MessageListBean.DataBean getList() {
        return List;
    }

    public void setList(MessageListBean.DataBean list) {
        List = list;
    }

    /**
     * The two item-type values offered, the same 1 and 2 that CashBankBean uses.
     */
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_UNCOUNT = 2;
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
