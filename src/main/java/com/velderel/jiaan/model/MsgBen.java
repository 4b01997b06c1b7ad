/*
 * Data holder extending BaseResBean whose returnContent is a list of messages, not a single
 * object.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class MsgBen extends BaseResBean {

    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {

        public String title;
        public String content;
        public long createTime;
        public int userId;
    }
}
