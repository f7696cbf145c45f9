/*
 * Mutable pair of the tapped picture and the full list to browse. Both fields have setters, so it
 * can be filled field by field as well as parsed.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * Pictures to browse, from the web pages' bridge: img is the one tapped.
 */
public class Enlarge {
    private String img;
    private List<String> imgData;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getImgData() {
        return imgData;
    }

    public void setImgData(List<String> imgData) {
        this.imgData = imgData;
    }
}
