/*
 * Wraps the member-centre reply: returnContent carries the user's profile, current points and
 * sign-in flag, plus usLevelList with one entry per level, each with its own list of privileges.
 * The outer class also re-exposes the inherited errno and error, and leOpen is the only value that
 * can be changed after loading.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * The user's member level, points and the privileges of each level.
 */
public class UserIntegralInfoOfModel extends BaseResBean {

    private ReturnContentBean returnContent;

    /**
     * errno and error are inherited from BaseResBean; these getters only read them.
     */
    public int getErrno() {
        return errno;
    }

    public String getError() {
        return error;
    }

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private String userIcon;
        private String name;
        /**
         * levelStr is the level's display text and level its number; both arrive separately and
         * neither is derived from the other here.
         */
        private String levelStr;
        private String levelIcon;
        private int level;
        private int score;
        /**
         * Points needed for the next level.
         */
        private int scoreMax;
        /**
         * Kept apart from score; this class computes nothing from either value.
         */
        private int costIntegral;
        /**
         * 0 while the user has not signed in today.
         */
        private int isSign;
        private List<UsLevelListBean> usLevelList;

        public String getUserIcon() {
            return userIcon;
        }

        public String getName() {
            return name;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public int getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }

        public int getScoreMax() {
            return scoreMax;
        }

        public int getCostIntegral() {
            return costIntegral;
        }

        public int getIsSign() {
            return isSign;
        }

        public List<UsLevelListBean> getUsLevelList() {
            return usLevelList;
        }

        /**
         * One level. leIcon is a drawable name or an image url; leOpen 0 means expanded.
         */
        public static class UsLevelListBean {
            private String leName;
            /**
             * A String, unlike the int score above, so parse it before comparing it as a number.
             */
            private String leScore;
            private String leIcon;
            private int leOpen;
            /**
             * Read through getUPrivilegeList, whose name follows the field's leading lowercase u.
             */
            private List<UPrivilegeListBean> uPrivilegeList;

            public String getLeName() {
                return leName;
            }

            public String getLeScore() {
                return leScore;
            }

            public String getLeIcon() {
                return leIcon;
            }

            public int getLeOpen() {
                return leOpen;
            }

            /**
             * The only setter in this model, so a list can flip a level open or closed in place
             * without reloading the data.
             */
            public void setLeOpen(int leOpen) {
                this.leOpen = leOpen;
            }

            public List<UPrivilegeListBean> getUPrivilegeList() {
                return uPrivilegeList;
            }

            public static class UPrivilegeListBean {
                private String pName;
                /**
                 * A drawable name or an image url.
                 */
                private String pIconOne;

                public String getPName() {
                    return pName;
                }

                public String getPIconOne() {
                    return pIconOne;
                }
            }
        }
    }
}
