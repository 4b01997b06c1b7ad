/*
 * Holds full request URLs, each built as YYUrl.rootUrl plus a service prefix plus an endpoint
 * name. The fields are not final, so the strings are concatenated once during class
 * initialization, in declaration order. A later change to YYUrl.rootUrl does not alter them.
 */
package com.velderel.jiaan.service;

public class RouterUrl {
    /**
     * Prefixes are read through the qualified RouterUrl name, which compiles even as a forward
     * reference. They must therefore stay declared above every URL that uses them, or those URLs
     * would contain the text null.
     */
    private static String URLROUTE_EXP_ONE = "user-api/";
    private static String URLROUTE_EXP_TWO = "order-api/order/";
    /**
     * Among the fields here, only BUILDPAYOFCARPOOLBYORDERINFO uses this prefix.
     */
    private static String URLROUTE_EXP_THREE = "charging-api/";
    private static String URLROUTE_EXP_FOUR = "order-api/evaluate/";
    /*首页信息*/
    private static String PAGER_GETPASSENGERHOMEINFOBYUSERID= ("getPassengerHomeInfoByUserId");
    /**
     * For example, this yields YYUrl.rootUrl followed by user-api/getPassengerHomeInfoByUserId.
     */
    public static String GETPASSENGERHOMEINFOBYUSERID = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_GETPASSENGERHOMEINFOBYUSERID;
    /*下单*/
    private static String PAGER_ADDROUTE= ("addRoute");
    public static String ADDROUTE = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_ADDROUTE;
    /*计算金额*/
    private static String PAGER_GETMONERBYUSERADDRESSINFO= ("getMonerByUserAddressInfo");
    public static String GETMONERBYUSERADDRESSINFO = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_GETMONERBYUSERADDRESSINFO;
    private static String PAGER_SEARCHROUTEBYUSERID= ("searchRouteByUserId");
    public static String SEARCHROUTEBYUSERID = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_SEARCHROUTEBYUSERID;
    /*用户身份切换*/
    private static String PAGER_CHANGTKS= ("changTks");
    public static String CHANGTKS = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_CHANGTKS;

    /*保存常用地址（添加）*/
    private static String PAGER_ADDOFTENLINELIST= ("addOftenLineList");
    public static String ADDOFTENLINELIST = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_ADDOFTENLINELIST;
    /*取消订单*/
    private static String PAGER_ORDERCANCEL= ("orderCancel");
    public static String ORDERCANCEL = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_ORDERCANCEL;
    private static String PAGER_ADDINVITE= ("addInvite");
    public static String ADDINVITE = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_ADDINVITE;
    private static String PAGER_GETROUTEINFOBYOWNERID= ("getRouteInfoByOwenerId");
    /**
     * The request path comes from the string literal, whose spelling differs from the constant
     * name, so renaming the constant leaves the path unchanged.
     */
    public static String GETROUTEINFOBYOWNERID = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_GETROUTEINFOBYOWNERID;
    /*充电单创建*/
    private static String PAGER_BUILDPAYOFCARPOOLBYORDERINFO= ("buildPayOfCarPoolByOrderInfo");
    /**
     * Built on the charging-api prefix, unlike the neighbouring order endpoints.
     */
    public static String BUILDPAYOFCARPOOLBYORDERINFO = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_THREE + PAGER_BUILDPAYOFCARPOOLBYORDERINFO;
    /*车主确认上车*/
    private static String PAGER_GETUPCAR= ("getUpCar");
    public static String GETUPCAR = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_GETUPCAR;
    /*行程结束，关闭订单*/
    private static String PAGER_CLOSEORDER= ("closeOrder");
    public static String CLOSEORDER = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_CLOSEORDER;
    private static String PAGER_SELECTCARPOOLOWNERINFOSTATE= ("selectCarPoolOwenrInfoState");
    /**
     * The owner profile lookups below use the user-api prefix, while order actions such as
     * agreedToPick use order-api/order/.
     */
    public static String SELECTCARPOOLOWNERINFOSTATE = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_SELECTCARPOOLOWNERINFOSTATE;
    private static String PAGER_SELECTPOOLOWNERPERSONINFO= ("selectPoolOwenrPersonInfo");
    public static String SELECTPOOLOWNERPERSONINFO = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_SELECTPOOLOWNERPERSONINFO;
    /*车主首页信息*/
    private static String PAGER_GETOWNERHOMEINFOBYUSERID= ("getOwnerHomeInfoByUserId");
    public static String GETOWNERHOMEINFOBYUSERID = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_GETOWNERHOMEINFOBYUSERID;
    /*身份证信息确认*/
    private static String PAGER_NEXTSUBOWNERIDCARDINFO= ("nextSubOwenrIdCardInfo");
    public static String NEXTSUBOWNERIDCARDINFO = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_NEXTSUBOWNERIDCARDINFO;
    /*车主信息*/
    private static String PAGER_SELECTPOOLPWNERCARINFO= ("selectPoolOwenrCarInfo");
    public static String SELECTPOOLPWNERCARINFO = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_SELECTPOOLPWNERCARINFO;
    /*行驶证信息*/
    private static String PAGER_NEXTSUBDRIVINGCARINFO= ("nextSubDrivingCarInfo");
    public static String NEXTSUBDRIVINGCARINFO = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_ONE + PAGER_NEXTSUBDRIVINGCARINFO;
    /*同意接单*/
    private static String PAGER_AGREEDTOPICK= ("agreedToPick");
    public static String AGREEDTOPICK = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_AGREEDTOPICK;
    /*查询订单*/
    private static String PAGER_GETROUTEINFOBYPASSGERID= ("getRouteInfoByPassgerId");
    public static String GETROUTEINFOBYPASSGERID = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_GETROUTEINFOBYPASSGERID;
    /*查询订单详情*/
    private static String PAGER_SELECTROUTEBYORDER= ("selectRouteByOrder");
    /**
     * Each public URL reads its private PAGER_ field by simple name. That field must be declared
     * above it, because a simple-name forward reference would not compile.
     */
    public static String SELECTROUTEBYORDER = YYUrl.rootUrl + RouterUrl.URLROUTE_EXP_TWO + PAGER_SELECTROUTEBYORDER;
}
