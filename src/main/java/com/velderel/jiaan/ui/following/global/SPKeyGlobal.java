/*
 * Gathers shared constants: preference and broadcast key strings, the renter and owner tags that
 * FollowingFragment matches against genreParam, request codes, and numbers for user types. All are
 * static and most are final. KEY_EXIT_ACTIVITY, LOACTIONCITY and LATITUCE are not final, so any
 * code can reassign them and every later reader sees the new value. LATITUCE starts as a fixed
 * LatLng and LOACTIONCITY as a fixed city string until something overwrites them.
 */
package com.velderel.jiaan.ui.following.global;

import com.amap.api.maps.model.LatLng;

/**
 *
 * Description :    全局常量
 */
public class SPKeyGlobal {

    /**
     * 我们需要标识用户是否进入过主界面
     */
    public static final String IS_ENTER_MAIN = "is_enter_main";

    /**
     * 缓存开机页面图片的key
     */
    public static final String SPLASH_CACHE_IMAGE = "qidongyemian";

    /**
     * 是否跳转到登陆页面
     */
    public static final String KEY_IS_WILL_GO_LOGIN_ACTIVITY = "KEY_IS_WILL_GO_LOGIN_ACTIVITY";
    /**
     * 最后手动退出程序的时间
     */
    public static final String KEY_LAST_RESUME_MILLIS = "KEY_LAST_RESUME_MILLIS";

    /**
     * 当前租客
     */
    public static final String TAGRENTER = "renter";

    /**
     * 当前车主
     */
    public static final String TAGOWNER = "owner";

    public static final String TAGSKEY = "sKey";


    /**
     * 退出app操作
     */
    public static String KEY_EXIT_ACTIVITY = "KEY_EXIT_ACTIVITY";


    /*********************************根据需求更改******************************/

    public static final int OVERTMAINCODE_REFRESHCONTENTVIEW = 1001;

    public static final int OVERTMAINCODE_REFRESHMAP = 1002;


    /*********************************根据需求更改end******************************/


    public static final int CODE_ONE = 1001;

    /**
     * CODE_ONE to CODE_SIX run consecutively from 1001 to 1006, each one greater than the last.
     */
    public static final int CODE_TWO = 1002;

    public static final int CODE_THREE = 1003;

    public static final int CODE_FOUR = 1004;

    public static final int CODE_FIVE = 1005;

    public static final int CODE_SIX = 1006;

    /**
     * 广播传值使用的KEY
     */
    public static final String START_LOGIN = "startLogin";

    public static final String LOGIN_START = "outLogin";

    public static final String OUT_LOGIN = "outLogin";

    /**
     * STARTPOINT and ENDPOINT are key strings for passing a start and an end point, separate from
     * the LatLng held in LATITUCE.
     */
    public static final String STARTPOINT = "start";

    public static final String ENDPOINT = "end";

    public static final String SUCCESS_KEY = "success";

    public static final String ERROR_KEY = "error";

    /**
     * 当前定位的城市
     */
    public static String LOACTIONCITY = "保定市";

    /**
     * 当前定位的经纬度
     */
    public static LatLng LATITUCE = new LatLng(38.873906, 115.530303);


    /**
     * 用人状态：车主
     */
    public static final int OWNERTYPE = 0;

    /**
     * 用人状态：租客
     */
    public static final int RENTERTYPE = 1;

    /**
     * 用户状态:租客
     */
    public static final int RENTERUSERTYPE = 0;

    /**
     * 用户状态:车主
     */
    public static final int OWNERUSERTYPE = 1;
}
