/*
 * Holds a response whose returnContent gives a totalNumber and a list of feedback entries, each
 * with content text, back-prefixed content and time fields, five numbered photo strings and an
 * imgSplit list of strings.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class FeedbackByIdBen extends BaseResBean{
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public int totalNumber;
        public List<DataListBean> dataList;

        public static class DataListBean {
            public String backContent;
            /**
             * backCreateTime is a String while createTime is a long, so the two need different
             * handling when shown.
             */
            public String backCreateTime;
            public int backId;
            public String complainImg;
            public String complainName;
            public String content;
            public long createTime;
            public int id;
            public int mark;
            public int orderId;
            public String photoFive;
            public String photoFour;
            public String photoOne;
            public String photoThree;
            public String photoTwo;
            public int type;
            public int userId;
            public List<String> imgSplit;
        }
    }
}
