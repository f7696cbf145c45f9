/*
 * List item for a multi-type adapter through MultiItemEntity. getItemType returns the type passed
 * to the constructor, which has no setter; the constants 1 and 2 are the values offered for it.
 * modelBean is the payload and can be replaced later.
 */
package com.synerix.xiaov.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CashBankBean implements MultiItemEntity {
    private int itemType;
    private ModelBean modelBean;
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_UNCOUNT = 2;

    public CashBankBean(int itemType,ModelBean modelBean) {
        this.itemType = itemType;
        this.modelBean  = modelBean;
    }

    public ModelBean getModelBean() {
        return modelBean;
    }

    public void setModelBean(ModelBean modelBean) {
        this.modelBean = modelBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
