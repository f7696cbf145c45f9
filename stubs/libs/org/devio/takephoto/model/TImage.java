// Stand-in for TakePhoto: one taken or picked image; the compress path is the file itself (no compression).
package org.devio.takephoto.model;

public class TImage {
    /**
     * No originalPath is kept in this stub, unlike TakePhoto's TImage.
     */
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
