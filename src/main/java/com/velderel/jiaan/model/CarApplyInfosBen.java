/*
 * Holds the parsed reply of the owner's vehicle applications: returnContent wraps returnListVos,
 * one entry per application with its plate and state.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Page of the owner's vehicle applications.
 */
public class CarApplyInfosBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        /**
         * Nothing here initialises the list, so it stays null unless the reply supplies it;
         * callers check before iterating.
         */
        private List<ReturnListVosBean> returnListVos;

        public List<ReturnListVosBean> getReturnListVos() {
            return returnListVos;
        }

        public static class ReturnListVosBean {
            private int dId;
            private String license;
            /**
             * 0 未处理, 1 通过, 3 待完善, any other value 拒绝.
             */
            private int state;

            public int getDId() {
                return dId;
            }

            public String getLicense() {
                return license;
            }

            public int getState() {
                return state;
            }
        }
    }
}
