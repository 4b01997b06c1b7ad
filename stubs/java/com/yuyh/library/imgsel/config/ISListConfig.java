/* Stand-in for the ImageSelector library (not served here): options of the image list screen. */
package com.yuyh.library.imgsel.config;

/**
 * Holds four options only; the library's builder also offers colors, titles, a back icon, crop
 * size and remembering the selection, which this stub cannot set.
 */
public class ISListConfig {

    public final boolean multiSelect;
    public final int maxNum;
    public final boolean needCamera;
    public final boolean needCrop;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
        needCamera = b.needCamera;
        needCrop = b.needCrop;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private boolean needCrop;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
