/* Stand-in for the uuch ad dialog library (not served here): one ad of the dialog. */
package com.uuch.adlibrary.bean;

public class AdInfo {

    private String adId;
    private String title;
    private String subhead;
    private String url;
    private String littleIcon;
    /** Image address of the ad. */
    private String activityImg;
    /** Image of the ad as a drawable resource, used instead of activityImg. */
    private int activityUrl;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLittleIcon() {
        return littleIcon;
    }

    public void setLittleIcon(String littleIcon) {
        this.littleIcon = littleIcon;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public int getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(int activityUrl) {
        this.activityUrl = activityUrl;
    }
}
