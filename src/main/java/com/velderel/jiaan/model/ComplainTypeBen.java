/*
 * Holds a list of complaint types, each with a name, a creator id and its own id, all as public
 * fields.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class ComplainTypeBen extends BaseResBean{

    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {

        public String complainName;
        public int createId;
        public int id;
    }
}
