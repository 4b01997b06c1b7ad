/*
 * Holds a response whose returnContent is a list of entries, each with an id, a pid, a code, a
 * name, a type and integer isUse and managerId values.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class DredgeCity extends BaseResBean {
    public List<ReturnContentBean> returnContent;
    public static class ReturnContentBean {
        public String code;
        public int id;
        public int isUse;
        public int managerId;
        public String name;
        public int pid;
        public String type;
    }
}
