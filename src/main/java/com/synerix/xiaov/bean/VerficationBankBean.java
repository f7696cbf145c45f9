/*
 * Holds the read-only bank name that HttpUtils.verificationBankCode emits for a card number.
 */
package com.synerix.xiaov.bean;

/**
 * Bank of a card number.
 */
public class VerficationBankBean {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
