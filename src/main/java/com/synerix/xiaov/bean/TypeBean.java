/*
 * Mutable holder for one package-visible int, type, which defaults to 0.
 */
package com.synerix.xiaov.bean;

public class TypeBean {
    int type ;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
