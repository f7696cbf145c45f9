package com.synerix.xiaov.bean;

/**
 * Has no fields; CashBankBean and OrderMessageBean carry it as their payload.
 */
public class ModelBean{
    /*bean*/

}
