/* Stand-in for the update-app library (not served here): asks the update URL through the app's HttpManager, lets the callback parse the answer, and shows a plain dialog for a new version; it downloads and installs nothing. */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder b) {
        activity = b.activity;
        httpManager = b.httpManager;
        updateUrl = b.updateUrl;
        post = b.post;
        params = b.params != null ? b.params : new HashMap<String, String>();
    }

    public void checkNewApp(final UpdateCallback callback) {
        if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            callback.noNewApp("activity, httpManager or updateUrl not set");
            return;
        }
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    /** The update dialog: version, size and log; a compulsory update cannot be put off. */
    public void showDialogFragment() {
        if (updateApp == null || activity == null || activity.isFinishing()) {
            return;
        }
        String size = TextUtils.isEmpty(updateApp.getTargetSize()) ? "" : "新版本大小：" + updateApp.getTargetSize() + "\n\n";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(size + (updateApp.getUpdateLog() != null ? updateApp.getUpdateLog() : ""))
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Upgrading only closes the dialog in this stub; the library's dialog
                        // downloads the APK through the HttpManager and installs it.
                        dialog.dismiss();
                    }
                });
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * This method and the next two only return the builder in this stub; in the library they
         * change what the update dialog and the download notification show.
         */
        public Builder hideDialogOnDownloading() {
            return this;
        }

        public Builder dismissNotificationProgress() {
            return this;
        }

        public Builder showIgnoreVersion() {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
