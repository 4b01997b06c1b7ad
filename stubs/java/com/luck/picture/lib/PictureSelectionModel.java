/* Stand-in for the PictureSelector library (not served here): the options of one pick; only compress changes what comes back. */
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * Ignored in this stub, like selectionMode, isCamera and enableCrop, all of which
     * PictureSelector applies to the pick.
     */
    public PictureSelectionModel maxSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        selector.start(intent, requestCode);
    }
}
