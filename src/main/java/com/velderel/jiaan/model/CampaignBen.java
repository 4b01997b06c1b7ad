/*
 * Response whose content gives an activity count and a list of activity entries, each with names,
 * images, a type, a state, and start and finish times.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class CampaignBen extends BaseResBean{


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        /**
         * Kept separately from the list, and nothing here ties it to activityConfigTs.size().
         */
        public int activityCount;
        public List<ActivityConfigTsBean> activityConfigTs;

        public static class ActivityConfigTsBean {

            public String atContent;  //目标专题页
            public long atCreateTime;
            public long atFinish;//结束时间
            public String atImage;  //跳转图
            public String atName;   //标题
            public int atOperateId;
            public String atSmallImg;  //显示图
            public long atStart;//开始时间
            public int atState;      //状态1可用
            public int atType;// (5:专题页 ,9:h5)
        }
    }
}
