/*
 * Holds a return code, a version and two item lists, TestMust and TestChoose, whose item types
 * mirror each other field for field. Each item has an int id, text flags for its select, delete
 * and picture state, a label, a background and a url. Nothing here links the two lists or requires
 * ids to be unique within or across them, and every member is a plain getter or setter.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class PictureMustModel {

    /**
     * Reads 0 when never set.
     */
    private int returnCode;
    private int version;
    /**
     * The field name starts with a capital letter; its accessors are getTestMust and setTestMust.
     * It is null until set.
     */
    private List<TestMustBean> TestMust;
    /**
     * Kept apart from TestMust, so an item's group is told by which list holds it, not by any
     * field inside it.
     */
    private List<TestChooseBean> TestChoose;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, so edits made through it change this model.
     */
    public List<TestMustBean> getTestMust() {
        return TestMust;
    }

    public void setTestMust(List<TestMustBean> TestMust) {
        this.TestMust = TestMust;
    }

    public List<TestChooseBean> getTestChoose() {
        return TestChoose;
    }

    public void setTestChoose(List<TestChooseBean> TestChoose) {
        this.TestChoose = TestChoose;
    }

    /**
     * Item type for the first list. Every flag is a String, so checks compare text, and null
     * differs from any set value.
     */
    public static class TestMustBean {

        /**
         * Defaults to 0, so two items never given ids both read 0.
         */
        private int mustItemItemId;
        private String mustItemIsSelect;
        private String mustItemIsDelete;
        private String mustItemTextString;
        private String mustItemBackground;
        /**
         * Stored as text with no format check; an empty or null url is kept as it is.
         */
        private String mustItemUrl;
        private String mustItemIsPicture;

        /**
         * The delete flag's accessors come before the id's; the order carries no meaning.
         */
        public String getMustItemIsDelete() {
            return mustItemIsDelete;
        }

        public void setMustItemIsDelete(String mustItemIsDelete) {
            this.mustItemIsDelete = mustItemIsDelete;
        }

        public int getMustItemItemId() {
            return mustItemItemId;
        }

        public void setMustItemItemId(int mustItemItemId) {
            this.mustItemItemId = mustItemItemId;
        }

        public String getMustItemIsSelect() {
            return mustItemIsSelect;
        }

        public void setMustItemIsSelect(String mustItemIsSelect) {
            this.mustItemIsSelect = mustItemIsSelect;
        }

        public String getMustItemTextString() {
            return mustItemTextString;
        }

        public void setMustItemTextString(String mustItemTextString) {
            this.mustItemTextString = mustItemTextString;
        }

        public String getMustItemBackground() {
            return mustItemBackground;
        }

        public void setMustItemBackground(String mustItemBackground) {
            this.mustItemBackground = mustItemBackground;
        }

        public String getMustItemUrl() {
            return mustItemUrl;
        }

        public void setMustItemUrl(String mustItemUrl) {
            this.mustItemUrl = mustItemUrl;
        }

        public String getMustItemIsPicture() {
            return mustItemIsPicture;
        }

        public void setMustItemIsPicture(String mustItemIsPicture) {
            this.mustItemIsPicture = mustItemIsPicture;
        }
    }

    /**
     * Same shape as TestMustBean but a distinct type, so an item cannot move to the other list
     * without copying each field.
     */
    public static class TestChooseBean {

        /**
         * Defaults to 0, like mustItemItemId.
         */
        private int chooseItemItemId;
        private String chooseItemIsSelect;
        private String chooseItemIsDelete;
        private String chooseItemTextString;
        private String chooseItemBackground;
        /**
         * Text with no format check, as in the first item type.
         */
        private String chooseItemUrl;
        private String chooseItemIsPicture;

        public String getChooseItemIsDelete() {
            return chooseItemIsDelete;
        }

        public void setChooseItemIsDelete(String chooseItemIsDelete) {
            this.chooseItemIsDelete = chooseItemIsDelete;
        }

        public int getChooseItemItemId() {
            return chooseItemItemId;
        }

        public void setChooseItemItemId(int chooseItemItemId) {
            this.chooseItemItemId = chooseItemItemId;
        }

        public String getChooseItemIsSelect() {
            return chooseItemIsSelect;
        }

        public void setChooseItemIsSelect(String chooseItemIsSelect) {
            this.chooseItemIsSelect = chooseItemIsSelect;
        }

        public String getChooseItemTextString() {
            return chooseItemTextString;
        }

        public void setChooseItemTextString(String chooseItemTextString) {
            this.chooseItemTextString = chooseItemTextString;
        }

        public String getChooseItemBackground() {
            return chooseItemBackground;
        }

        public void setChooseItemBackground(String chooseItemBackground) {
            this.chooseItemBackground = chooseItemBackground;
        }

        public String getChooseItemUrl() {
            return chooseItemUrl;
        }

        public void setChooseItemUrl(String chooseItemUrl) {
            this.chooseItemUrl = chooseItemUrl;
        }

        public String getChooseItemIsPicture() {
            return chooseItemIsPicture;
        }

        public void setChooseItemIsPicture(String chooseItemIsPicture) {
            this.chooseItemIsPicture = chooseItemIsPicture;
        }
    }
}
