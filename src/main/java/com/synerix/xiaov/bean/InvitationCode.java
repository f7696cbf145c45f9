/*
 * Single String setting; compare it with "1" as a string, not as a number.
 */
package com.synerix.xiaov.bean;

/**
 * value "1" means registration needs an activation code.
 */
public class InvitationCode {
    private String value;

    public String getValue() {
        return value;
    }
}
