/* Stand-in for the PictureSelector library (not served here): the media kinds; only images are handed back here. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
