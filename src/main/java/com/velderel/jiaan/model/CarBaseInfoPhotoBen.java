package com.velderel.jiaan.model;

import java.util.List;

/**
 * Reply of the car photo query: the main photo's URL and the URLs of the six other photos, in the
 * order of the photo rows.
 */
public class CarBaseInfoPhotoBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public static class ReturnContentBean {
        private String mainPhoto;
        private List<String> photo;

        public String getMainPhoto() {
            return mainPhoto;
        }

        public void setMainPhoto(String mainPhoto) {
            this.mainPhoto = mainPhoto;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }
    }
}
