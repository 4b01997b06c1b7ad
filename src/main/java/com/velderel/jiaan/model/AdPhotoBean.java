/*
 * Response listing ads, each entry holding ids, a type, start and end times as long, names, and
 * image and link URLs.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * 描述:首页广告页面
 */
public class AdPhotoBean extends BaseResBean{


    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {

        public int adId;
        public int adType;
        public long endTime;
        public String littleIcon;
        public String name;
        public String photoUrl;
        public String shareUrl;
        public long startTime;
        public String subhead;
        public String url;
    }
}
