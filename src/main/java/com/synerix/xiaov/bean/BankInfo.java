/*
 * Read-only bank name and card number; Serializable, so the object can be stored or passed whole.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;

/**
 * A bank card of the user.
 */
public class BankInfo implements Serializable {
    private String bankname;
    private String cardnum;

    public String getBankname() {
        return bankname;
    }

    public String getCardnum() {
        return cardnum;
    }
}
