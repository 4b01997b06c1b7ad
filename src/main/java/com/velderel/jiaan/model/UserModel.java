/*
 * Holds a user result: returnContent pairs a UserBean with an skey string, and UserBean carries
 * identity, state flags, a balance and a coin field as public values.
 */
package com.velderel.jiaan.model;

public class UserModel extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public UserBean user;
        public String skey;

        public static class UserBean {

            public String idCard;
            public String name;
            public int userSex;
            public int level;
            public int userId;
            public String mobile;
            public String thumb;
            public int entUser;
            public int userState;
            public double balance;//钱包余额显示
            public int invited;//是否推荐，0：未填写推荐及用户id，1：待审核，2：已驳回，3：待补充信息，4：已通过
            public String inviteCode;//被推荐邀请码
            public int isHaveViolation;//   是否有违章，0：否，1：是
            public int isCanDeduct;//是否有资格抵扣押金 1 有资格 0 没资格
            /**
             * Compare it as text; a boolean check needs parsing first.
             */
            public String isThereActivity;//是否有活动,返回true/false
            public String role;
            /**
             * A boxed Double, so it stays null when absent, and unboxing it then throws
             * NullPointerException.
             */
            public Double fitchewCoin;
        }
    }
}
