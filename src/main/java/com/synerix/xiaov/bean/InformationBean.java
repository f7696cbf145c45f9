/*
 * Read-only name, sex, birth and number taken from an ID card, all strings as received;
 * Serializable, so the whole object can be passed on.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;

/**
 * ID card read from its photos.
 */
public class InformationBean implements Serializable {
    private String name;
    private String sex;
    private String birth;
    private String num;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getNum() {
        return num;
    }
}
