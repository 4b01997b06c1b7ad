/*
 * LitePal maps each private field to a column of the LiteUser table, so renaming or retyping a
 * field changes the stored schema. The single constructor takes every field in declaration order.
 * Getters exist for only some fields, and nothing here changes a row after it is built.
 */
package com.velderel.jiaan.model;

import org.litepal.crud.DataSupport;

/**
 * LitePal table of the logged-in user: one row, saved from the user of GETLOGIN / GETUSERINFO
 * after every row was deleted. skey and userId go with every signed-in request.
 */
public class LiteUser extends DataSupport {
    private String skey;
    private double balance;
    private int entUser;
    private String idCard;
    private String inviteCode;
    private int invited;
    private int level;
    private String mobile;
    private String name;
    private String role;
    private String thumb;
    private int userId;
    private int userState;
    private int userSex;
    /**
     * A boxed Double, unlike balance, so it can be null. Unboxing getFitchewCoin() into a double
     * then throws NullPointerException.
     */
    private Double fitchewCoin;
    private int isCanDeduct;
    /**
     * Boolean.parseBoolean reads anything other than a case-insensitive "true", null included, as
     * false.
     */
    private String isThereActivity;
    private int isHaveViolation;

    /**
     * Eighteen parameters in field order, with runs of the same type such as level, mobile, name,
     * role and thumb. Swapped arguments of the same type still compile, so match each position to
     * the field list.
     */
    public LiteUser(String skey, double balance, int entUser, String idCard, String inviteCode, int invited,
                    int level, String mobile, String name, String role, String thumb, int userId, int userState,
                    int userSex, Double fitchewCoin, int isCanDeduct, String isThereActivity, int isHaveViolation) {
        this.skey = skey;
        this.balance = balance;
        this.entUser = entUser;
        this.idCard = idCard;
        this.inviteCode = inviteCode;
        this.invited = invited;
        this.level = level;
        this.mobile = mobile;
        this.name = name;
        this.role = role;
        this.thumb = thumb;
        this.userId = userId;
        this.userState = userState;
        this.userSex = userSex;
        this.fitchewCoin = fitchewCoin;
        this.isCanDeduct = isCanDeduct;
        this.isThereActivity = isThereActivity;
        this.isHaveViolation = isHaveViolation;
    }

    public String getSkey() {
        return skey;
    }

    public double getBalance() {
        return balance;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserSex() {
        return userSex;
    }

    public Double getFitchewCoin() {
        return fitchewCoin;
    }

    /** 是否有资格抵扣押金 1 有资格 0 没资格 */
    public int getIsCanDeduct() {
        return isCanDeduct;
    }

    /** "true" or "false" */
    public String getIsThereActivity() {
        return isThereActivity;
    }
}
