/*
 * Holds one banner's thumb string, read through its getter.
 */
package com.synerix.xiaov.bean;

/**
 * A home banner picture.
 */
public class BannerBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
