/*
 * Serializable adapter item shaped like CashBankBean, but itemType and modelBean are public
 * fields, and setItemType can change itemType after construction, which changes the value
 * getItemType gives the adapter.
 */
package com.synerix.xiaov.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OrderMessageBean implements MultiItemEntity,Serializable {
    public int itemType;
    public  ModelBean modelBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public static final int TYPE_COUNT = 1;

    public static final int TYPE_UNCOUNT = 2;

    public OrderMessageBean(int itemType,ModelBean modelBean){
        this.itemType = itemType;
        this.modelBean = modelBean;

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
