package com.synerix.xiaov.bean;

import java.io.Serializable;

/**
 * Has no fields; CashBankBean and OrderMessageBean carry it as their payload, and are
 * serialized with it.
 */
public class ModelBean implements Serializable {
    /*bean*/

}
