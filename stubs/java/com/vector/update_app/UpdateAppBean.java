/* Stand-in for the update-app library (not served here): what parseJson made of the update server's answer. */
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String targetSize;
    private String updateLog;
    private boolean constraint;

    /** "Yes" (any case) means there is a new version. */
    public boolean isUpdate() {
        return "yes".equalsIgnoreCase(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
