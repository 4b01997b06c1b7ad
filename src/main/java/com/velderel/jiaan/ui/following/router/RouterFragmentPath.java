/*
 * Holds page route paths as string constants, grouped into nested classes by feature area. Each
 * path joins a private group prefix with a page segment: Order's "/order" plus "/OrderList" gives
 * "/order/OrderList". A few groups add a third segment or use more than one prefix. No code runs
 * here. Every public field is a compile-time constant, so the compiler copies its value into each
 * class that reads it, and code that refers to a changed path must be recompiled to see the new
 * value.
 */
package com.velderel.jiaan.ui.following.router;

/**
 * 跟车fragment管理类
 */

public class RouterFragmentPath {

    /**
     * Test group; its only public path is "/test/Test".
     */
    public static class Test {
        private static final String TEST = "/test";
        public static final String PAGER_TEST = TEST + "/Test";
    }

    /**
     * 共享能源里的充电部分
     */
    public static class Power {
        /**
         * Power uses two prefixes. The charging home pages sit under "/power", and the order,
         * account, binding and login pages sit under "/me". So PAGER_BATTERYORDER resolves to
         * "/me/BatteryOrder" and PAGER_SCAN to "/power/Scan".
         */
        private static final String POWER_HOME = "/power";
        private static final String POWER_ME = "/me";

        public static final String PAGER_POWER = POWER_HOME + "/Power";// 充电首页

        //充电订单主页
        public static final String PAGER_BATTERYORDER = POWER_ME + "/BatteryOrder";
        //充电订单详情
        public static final String PAGER_ORDERDETAILED = POWER_ME + "/OrderDetailed";
        //充电账户主页
        public static final String PAGER_ACCOUNTMAIN = POWER_ME + "/AccountMain";
        //充电账户列表
        public static final String PAGER_ACCOUNTLIST = POWER_ME + "/AccountList";
        //绑定手机号
        public static final String PAGER_BINDINGPHOHE = POWER_ME + "/BindingPhone";
        //登录
        public static final String PAGER_POWERLOGIN = POWER_ME + "/PowerLogin";

        //充电搜索页面
        public static final String PAGER_POWERSEARCH = POWER_HOME + "/PowerSearch";
        //充电站详情
        public static final String PAGER_STATIONDETAILED = POWER_HOME + "/StationDetailed";
        //充电桩详情扫码进入的详情
        public static final String PAGER_STATIONSTUBDETAILED = POWER_HOME + "/StationStubDetailed";
        //扫码界面
        public static final String PAGER_SCAN = POWER_HOME + "/Scan";

    }

    /**
     * 转发页面
     */
    public static class Picture {
        private static final String PICTURE = "/picture";
        public static final String PAGER_PICTURE = PICTURE + "/Picture";

    }

    /**
     * 所有等待界面（如排队等等功能）
     */
    public static class WaitCar {
        private static final String WAITCAR = "/wait";
        public static final String PAGER_WAITCAR = WAITCAR + "/Wait";
    }

    /**
     * 所有设置界面
     */
    public static class Seting {
        private static final String SETING = "/seting";
        public static final String PAGER_SETINGMAIN = SETING + "/Seting";
    }

    /**
     * 所有订单界面（如超然订单）
     */
    public static class Order {
        /**
         * The three order pages share the "/order" prefix; PAGER_ORDERDETAIL is
         * "/order/OrderDetail".
         */
        private static final String ORDER = "/order";
        public static final String PAGER_ORDERMAIN = ORDER + "/OrderMain";
        public static final String PAGER_ORDDERLIST = ORDER + "/OrderList";
        public static final String PAGER_ORDERDETAIL = ORDER + "/OrderDetail";

    }

    /**
     * 所有钱包相关界面
     */
    public static class Wallet {
        /**
         * Every wallet path starts with "/wallet". The main page, the receipt home and the coin,
         * guarantee, coupon, balance and credit pages each add one segment.
         */
        private static final String WALLET = "/wallet";
        public static final String PAGER_WALLET = WALLET + "/Wallet";// 钱包主页
        public static final String WALLET_MAINRECEIPT = WALLET + "/MainReceipt";// 收据主页


        public static final String WALLET_COIN = WALLET + "/Coin";// 金币
        public static final String WALLET_ENSURE = WALLET + "/Ensure";// 保证
        public static final String WALLET_PREFERENTIAL = WALLET + "/Preferential";// 优惠券
        public static final String WALLET_BALANCE = WALLET + "/Balance";// 余额
        public static final String WALLET_BELIEVE = WALLET + "/Believe";// 信用积分


        /**
         * Receipt sub-pages sit one level deeper by writing "/MainReceipt" out again after the
         * prefix, giving "/wallet/MainReceipt/ReceiptList". They do not build on
         * WALLET_MAINRECEIPT, so changing that constant's segment leaves these three unchanged.
         */
        public static final String WALLET_RECEIPTLIST = WALLET + "/MainReceipt/ReceiptList";//收据
        public static final String WALLET_ROUTERRECEIPT = WALLET + "/MainReceipt/RouterReceipt";//进行收据
        public static final String WALLET_BALANCERECEIPT = WALLET + "/MainReceipt/BalanceReceipt";//支付余额

    }

    /**
     * 所有信息界面
     */
    public static class UserInfo {
        private static final String USERINFO = "/userInfo";
        public static final String PAGER_USERINFO = USERINFO + "/UserInfo";
    }

    /**
     * 所有行驶界面
     */
    public static class Drive {
        private static final String DRIVE = "/drive";
        public static final String PAGER_DRIVE = DRIVE + "/Drive";
    }

    /**
     * 所有身份界面
     */
    public static class Identity {
        private static final String IDENTITY = "/identity";
        public static final String PAGER_IDENTITY = IDENTITY + "/Identity";


    }

    /**
     * 所有车辆操作
     */
    public static class CarOpt {
        private static final String CAROPT = "/carOpt";
        public static final String PAGER_CAROPT = CAROPT + "/CarOpt";
    }

    /**
     * 车辆列表界面
     */
    public static class CarListPinned {
        private static final String CARLIST = "/carList";
        public static final String PAGER_CARLIST = CARLIST + "/CarList";
    }

    /**
     * 超然主界面
     */
    public static class Overt {
        /**
         * Each of the four Overt classes has its own prefix, so the main, begin, end and pay pages
         * are separate groups; PAGER_ORVERPAY is "/overtPay/OvertPay".
         */
        private static final String OVERT = "/overt";
        public static final String PAGER_OVERT = OVERT + "/Overt";
    }

    /**
     * 超然开始界面
     */
    public static class OvertBegin {
        private static final String OVERTBEGIN = "/overtBegin";
        public static final String PAGER_OVERTBEGIN = OVERTBEGIN + "/OvertBegin";
    }

    /**
     * 超然结束界面
     */
    public static class OvertRevert {
        private static final String OVERTREVERT = "/overtRevert";
        public static final String PAGER_OVERTREVERT = OVERTREVERT + "/OvertRevert";
    }

    /**
     * 超然支付界面
     */
    public static class OvertPay {
        private static final String ORVERPAY = "/overtPay";
        public static final String PAGER_ORVERPAY = ORVERPAY + "/OvertPay";
    }

    //==============================================跟车========================================================================

    /**
     * 跟车模块管理类
     */
    public static class FollowingwWork {
        /**
         * Prefix shared by the owner certification pages, including order grabbing and the owner
         * booking pages; PAGER_VEHICLE is "/Attestation/Vehicle". Unlike every other group prefix
         * here, it starts with a capital letter.
         */
        private static final String PAGER_OWNER_ATTESTATION = "/Attestation";// 车主认证
        public static final String PAGER_PERSONAL = PAGER_OWNER_ATTESTATION + "/Personal";// 车主认证 -> 个人认证
        public static final String PAGER_VEHICLE = PAGER_OWNER_ATTESTATION + "/Vehicle";// 车主认证 -> 车辆认证
        public static final String PAGER_RENTERLIST = PAGER_OWNER_ATTESTATION + "/RenterList";// 车主认证 -> 车辆认证 -> 公司列表

        /**
         * These three screenshot-order and status paths are full literals. They begin with the
         * same text as PAGER_FOLLOWING_RENTER but are not built from it, so changing that constant
         * does not move them.
         */
        public static final String PAGER_DESTAINEORDER = "/renter/FollowingRenter/DestineOrder";//预约截图订单
        public static final String PAGER_ROUTEORDER = "/renter/FollowingRenter/RouteOrder";//线路截图订单
        public static final String PAGER_ORDERSTATUS = "/renter/FollowingRenter/OrderStatus";//订单状态（路线和预约公用）

        /**
         * The renter and owner entry pages each use their own literal prefix, "/renter" and
         * "/owner", not a shared group prefix.
         */
        public static final String PAGER_FOLLOWING_RENTER = "/renter/FollowingRenter";// 租客陪驾导航列表界面(主界面)
        public static final String PAGER_FOLLOWING_OWNER = "/owner/FollowingOwner";// 车主接单中心界面

        /**
         * Like PAGER_PERSONAL, this page and the next two owner pages sit under "/Attestation";
         * this one is "/Attestation/SeekRenterOrder".
         */
        public static final String PAGER_SEEKRENTERORDER = PAGER_OWNER_ATTESTATION + "/SeekRenterOrder";// 车主抢单

        public static final String PAGER_OWNERORDERSTATUS = PAGER_OWNER_ATTESTATION + "/OwnerOrderStatus";// 车主界面设置预约

        public static final String PAGER_DESTINERENTERORDER = PAGER_OWNER_ATTESTATION + "/DestineRenterOrder";// 车主界面预约完成

    }

    /**
     * 地址与线路部分
     */
    public static class FollowingLocation {
        /**
         * Each address and route page is "/followingLocation" plus one segment;
         * PAGER_SEARCH_LOCATION is "/followingLocation/SearchLocation".
         */
        private static final String OVERT_FOLLOWING_LOCATION = "/followingLocation";// 填写各种关于地址的界面类
        public static final String PAGER_ADDORDERRENTER = OVERT_FOLLOWING_LOCATION + "/AddOrderRenter";// 发布预定界面(租客)
        public static final String PAGER_ADDORDEROWNER = OVERT_FOLLOWING_LOCATION + "/AddOrderOwner";// 发布预定界面(车主)


        public static final String PAGER_LOCATION = OVERT_FOLLOWING_LOCATION + "/Location";// 地址列表
        public static final String PAGER_ROUTEMANAGE = OVERT_FOLLOWING_LOCATION + "/RouteManage";// 写线路列表界面
        public static final String PAGER_OFTENROUTE = OVERT_FOLLOWING_LOCATION + "/OftenRoute";//常用地址
        /**
         * The segment is "/WokeRoute" rather than the constant's name, so the full path is
         * "/followingLocation/WokeRoute".
         */
        public static final String PAGER_ROUTE = OVERT_FOLLOWING_LOCATION + "/WokeRoute";//线路
        public static final String PAGER_SEARCH_LOCATION = OVERT_FOLLOWING_LOCATION + "/SearchLocation";//搜索地址

    }


    /**
     * 跟车容器部分
     */
    public static class FollowingContainer {
        /**
         * Container pages sit under "/following"; the main page is "/following/FollowingMain".
         */
        private static final String OVERT_FOLLOWING = "/following";
        public static final String PAGER_FOLLOWINGMAIN = OVERT_FOLLOWING + "/FollowingMain";// 跟车功能界面(主界面)
        public static final String PAGER_FOLLOWING_RENTERPERSONAL = OVERT_FOLLOWING + "/RenterPersonalInfo";// 租客跟车陪驾站位界面
        public static final String PAGER_FOLLOWING_OWNERPERSONAL = OVERT_FOLLOWING + "/OwnerPersonalInfo";// 车主跟车陪驾站位界面

    }


    //=============================================营运=================================================================================

    /***
     * 用户信息界面
     */
    public static class BroadUserInfo {
        private static final String BROADUSERINFO = "/broadUserInfo";// 用户信息界面
        public static final String PAGER_BROADUSERINFO = BROADUSERINFO + "/BroadUserInfo";// 用于信息主界面
        public static final String PAGER_USERINCOME = BROADUSERINFO + "/UserIncome";// 收入信息界面
        public static final String PAGER_USERCAR = BROADUSERINFO + "/UserCar";// 控制我的车辆
        public static final String PAGER_ADDCAR = BROADUSERINFO + "/AddCar";// 添加车辆
        /**
         * The car city and brand pages build on PAGER_ADDCAR rather than on the group prefix,
         * giving three segments: "/broadUserInfo/AddCar/CarCity" and
         * "/broadUserInfo/AddCar/CarBrandList".
         */
        public static final String PAGER_CARCITY = PAGER_ADDCAR + "/CarCity";// 添加车辆 -> 车辆登记城市
        public static final String PAGER_CARBRAND = PAGER_ADDCAR + "/CarBrandList";// 添加车辆 -> 车辆品牌
    }


    /**
     * 共享能源里的营运部分
     */
    public static class Broad {
        /**
         * Broad uses two independent prefixes: "/broad" for the home page, giving "/broad/Broad",
         * and "/car_detail" for the car detail pages.
         */
        private static final String BROAD = "/broad";//营运外盘
        public static final String PAGER_BROAD = BROAD + "/Broad";// 首页

        private static final String BROAD_CAR_DETAIL = "/car_detail";// 汽车详情界面盘
        public static final String PAGERBROAD_CARDETAIL = BROAD_CAR_DETAIL + "/BroadCarDetailMain";//汽车车辆详情
        /**
         * Resolves to "/car_detail/BroadRangeCalendar". It does not start with "/broad", even
         * though it is held in Broad.
         */
        public static final String PAGERBROAD_RANGE = BROAD_CAR_DETAIL + "/BroadRangeCalendar";// 汽车详情界面 -> 租车日期里程计算器


    }

}
