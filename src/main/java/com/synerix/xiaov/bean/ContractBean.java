/*
 * Read-only name, card, phone and address of the signer, all strings with no setters, so the
 * object is not changed once filled.
 */
package com.synerix.xiaov.bean;

/**
 * The signer's contract details shown and edited on ContractActivity.
 */
public class ContractBean {

    private String name;
    private String card;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getCard() {
        return card;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
