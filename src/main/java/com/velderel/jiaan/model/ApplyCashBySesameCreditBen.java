package com.velderel.jiaan.model;

public class ApplyCashBySesameCreditBen extends BaseResBean {

    /**
     * returnContent : {"depositState":1,"sesameState":3}
     */

    public ReturnContentBean returnContent;

    /**
     * Gson runs the implicit no-arg constructor, so keys missing from the JSON keep 1 and 3.
     */
    public static class ReturnContentBean {
        /**
         * depositState : 1 押金状态。  1-51需要补充
         * sesameState : 3  芝麻分冻结状态。 0： 未冻结  2需要2000 3需要200
         */

        public int depositState = 1;  //默认需要交押金，不需要刷新芝麻分
        public int sesameState = 3;   //默认需要交押金，不需要刷新芝麻分
    }
}
