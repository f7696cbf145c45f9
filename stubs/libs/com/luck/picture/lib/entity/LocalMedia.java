// Stand-in for PictureSelector 2.x: one picked media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', pictureType='" + pictureType + "'}";
    }
}
