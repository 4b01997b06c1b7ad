/* Stand-in for Mob ShareSDK (not served here; needs the WeChat app): a share platform; with no WeChat app here every share ends as cancelled. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The share cannot reach the client app (not installed here), so the listener hears onCancel. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, ACTION_SHARE);
            }
        });
    }

    public static class ShareParams {
        private int shareType;
        private String text;
        private String imageUrl;
        private String url;
        private String title;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
