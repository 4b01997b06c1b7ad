/* Stand-in for the XPopup library (com.lxj.xpopup, not served here): XPopup.Builder, which passes its options to a custom popup view. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final Context context;
        private PopupPosition popupPosition;
        private boolean hasStatusBarShadow;
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupPosition(PopupPosition position) {
            popupPosition = position;
            return this;
        }

        public Builder hasStatusBarShadow(boolean shadow) {
            // The flag is only stored here and nothing reads it, so no status-bar shadow is drawn.
            // XPopup darkens the status bar for such a popup.
            hasStatusBarShadow = shadow;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            autoOpenSoftInput = open;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(popupPosition, hasStatusBarShadow, autoOpenSoftInput);
            return popupView;
        }
    }
}
