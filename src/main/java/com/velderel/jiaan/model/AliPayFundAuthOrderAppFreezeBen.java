/*
 * Response wrapper whose returnContent carries two strings, a status and a content value, reached
 * only through plain getters and setters. Nothing is checked or converted, so an unset
 * returnContent stays null and callers must test it before reading either string.
 */
package com.velderel.jiaan.model;

public class AliPayFundAuthOrderAppFreezeBen extends BaseResBean{

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public static class ReturnContentBean {

        private String aliStatus;
        private String content;

        public String getAliStatus() {
            return aliStatus;
        }

        public void setAliStatus(String aliStatus) {
            this.aliStatus = aliStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
