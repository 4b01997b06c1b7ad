/*
 * Response listing service items, each with an id, a name, a phone, an int type, and long create
 * and update times.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * 描述:物业服务内容
 */
public class AllTroubleType extends BaseResBean{


    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {

        public long createTime;
        public int id;
        public String tel;
        public String troubleName;
        public int type;
        public long updateTime;
    }
}
