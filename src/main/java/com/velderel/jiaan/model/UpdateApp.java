/*
 * Holds an update check result in returnContent: a new version number and name, a download URL, a
 * description, a size as text and two int flags, all as public fields.
 */
package com.velderel.jiaan.model;

public class UpdateApp extends BaseResBean {


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public int newVersion;
        public String description;
        public String downloadApkUrl;
        public String newVersionName;
        public int isUpdateVersion;
        public String apkSize;
        public int isConstraint;
    }
}
