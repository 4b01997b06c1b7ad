/*
 * Holds a checklist result. returnContent.attr lists AttrBean groups, and each group has a key, an
 * option list vals, a SelectVals list and UI state for expand or collapse, single or multiple
 * choice, and a bottom summary string. ValsBean adds an isChick flag to each option so choices can
 * be marked in place. A succeed flag sits beside what BaseResBean holds. Every accessor stores and
 * returns the given references without copying, so editing a list read from an AttrBean changes
 * that AttrBean too.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class UploadCarInfoDataBen extends BaseResBean{

    /**
     * Java leaves this false until setSucceed is called.
     */
    private boolean succeed;
    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public static class ReturnContentBean {
        /**
         * Null until set; each element is one option group.
         */
        private List<AttrBean> attr;

        public List<AttrBean> getAttr() {
            return attr;
        }

        public void setAttr(List<AttrBean> attr) {
            this.attr = attr;
        }

        /**
         * In the sample below, key a has four vals with typeIds 1001 to 1004. SelectVals reuses
         * ValsBean for typeIds 1001 and 1002, with val set to 0 and 1 instead of display text.
         */
        public static class AttrBean {
            /**
             * isoPen : true
             * upStr : 1
             * single_check : 1
             * key : a
             * vals : [{"val":"车内干净","typeId":"1001"},{"val":"车内垃圾","typeId":"1002"},{"val":"车内异味","typeId":"1003"},{"val":"其他","typeId":"1004"}]
             * SelectVals : [{"val":"0","typeId":"1001"},{"val":"1","typeId":"1002"}]
             */

            private boolean isoPen;//展示还是收起
            /**
             * A String rather than an int, so the count must be parsed before it is used.
             */
            private String upStr;//ui 展示的条数
            private int single_check;//单选还是多选
            private String key;
            private List<ValsBean> vals;
            /**
             * The field name is capitalised while its accessors are getSelectVals and
             * setSelectVals; the setter needs no this. prefix because the parameter selectVals
             * differs in case.
             */
            private List<ValsBean> SelectVals;
            /**
             * Starts as an empty string, not null, so concatenation and length checks work before
             * any setShowStr call; toString includes it.
             */
            private String showStr ="";//展示到底部上使用的 不用传递

            @Override
            public String toString() {
                return "AttrBean{" +
                        "isoPen=" + isoPen +
                        ", upStr='" + upStr + '\'' +
                        ", single_check=" + single_check +
                        ", key='" + key + '\'' +
                        ", vals=" + vals +
                        ", SelectVals=" + SelectVals +
                        ", showStr='" + showStr + '\'' +
                        '}';
            }

            public String getShowStr() {
                return showStr;
            }

            public void setShowStr(String showStr) {
                this.showStr = showStr;
            }

            public List<ValsBean> getSelectVals() {
                return SelectVals;
            }

            public void setSelectVals(List<ValsBean> selectVals) {
                SelectVals = selectVals;
            }

            public boolean isIsoPen() {
                return isoPen;
            }

            public void setIsoPen(boolean isoPen) {
                this.isoPen = isoPen;
            }

            public String getUpStr() {
                return upStr;
            }

            public void setUpStr(String upStr) {
                this.upStr = upStr;
            }

            public int getSingle_check() {
                return single_check;
            }

            public void setSingle_check(int single_check) {
                this.single_check = single_check;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<ValsBean> getVals() {
                return vals;
            }

            public void setVals(List<ValsBean> vals) {
                this.vals = vals;
            }



            /**
             * Serves as the element type for both vals and SelectVals.
             */
            public static class ValsBean {
                /**
                 * val : 车内干净
                 * typeId : 1001
                 */

                private String val;
                private String typeId;

                /**
                 * Absent from the sample above; it starts false and changes only through setChick.
                 */
                private boolean isChick;
                @Override
                public String toString() {
                    return "ValsBean{" +
                            "val='" + val + '\'' +
                            ", typeId='" + typeId + '\'' +
                            ", isChick=" + isChick +
                            '}';
                }
                public boolean isChick() {
                    return isChick;
                }

                public void setChick(boolean chick) {
                    isChick = chick;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getTypeId() {
                    return typeId;
                }

                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }
            }
        }
    }

}
