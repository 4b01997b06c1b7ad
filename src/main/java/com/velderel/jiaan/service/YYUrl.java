/*
 * Holds every backend address as a static String built by plain concatenation on rootUrl, plus a
 * few int request codes. Assigning rootUrl directly moves only that one field. setRootUrl instead
 * walks the public fields by reflection and rewrites each non-final String that begins with the
 * current root, which keeps the addresses pointing at one server after the class has loaded. The
 * int codes are final and are never touched.
 */
package com.velderel.jiaan.service;

/**
 * Backend addresses. rootUrl comes from the system property jiaan.rootUrl and publicUrl from
 * jiaan.publicUrl (default rootUrl + "public/"). Each endpoint is rootUrl plus its name in lower
 * case plus ".do"; publicUrl endpoints add an id to the path. The constants are built once when
 * the class initializes, so a later change to rootUrl does not update them.
 */
public class YYUrl {

    /**
     * Static fields initialize in textual order, so this must stay declared before publicUrl and
     * the endpoints, which read it while the class loads. System.getProperty is consulted only
     * once, at that time, and a jiaan.rootUrl value must end with "/" because each name is
     * appended to it directly.
     */
    public static String rootUrl = System.getProperty("jiaan.rootUrl", "http://127.0.0.1:8080/service/");
    /**
     * By default this is rootUrl followed by public/, so after setRootUrl moves the root from A/
     * to B/ it reads B/public/. A value set through jiaan.publicUrl that does not begin with the
     * old root is left alone.
     */
    public static String publicUrl = System.getProperty("jiaan.publicUrl", rootUrl + "public/");

    /*请求标记，getData按这些值分支*/
    public static final int ALIPAYFUNDAUTHORDERAPPFREEZE_CODE = 20068;
    /**
     * The request codes are final ints, and setRootUrl skips them both because they are final and
     * because they are not Strings.
     */
    public static final int ADDUSEREVALUATION_CODE = 20069;
    /**
     * The codes here are 20068, 20069 and 20070, and each must stay distinct for branching on them
     * to tell requests apart.
     */
    public static final int LASTORDERINFOBYCARID_CODE = 20070;

    /*文档（协议、说明）：拼上 ?lng=&lat=&flag= 后在网页中打开，也可直接请求*/
    public static String DOCUMENT = rootUrl + "document.do";
    /**
     * Follows the same rootUrl + name + ".do" shape as the rest; the lowercase path is typed out
     * separately, so renaming a constant never changes the request path it produces.
     */
    public static String GETDOCUMENT = rootUrl + "getdocument.do";
    public static String DOCUEMNTURL = rootUrl + "docuemnturl.do";

    /*接口*/
    public static String ACCIDENVIOLATIONLIST = rootUrl + "accidenviolationlist.do";
    /**
     * Each endpoint is public, static and non-final so that setRootUrl can rewrite it. To add one,
     * follow the same form of rootUrl + lowercase name + ".do"; a final field would stay pinned to
     * the address it had when the class loaded.
     */
    public static String ACTIVITYCONFIGLIST = rootUrl + "activityconfiglist.do";
    public static String ADDCARREMIND = rootUrl + "addcarremind.do";
    public static String ADDFEEDBACKBYCOMPLAIN = rootUrl + "addfeedbackbycomplain.do";
    public static String ADDLONGRENTORDER = rootUrl + "addlongrentorder.do";
    public static String ADDOILAPPLYCOMMENTINFO = rootUrl + "addoilapplycommentinfo.do";
    public static String ADDPHONEUSE = rootUrl + "addphoneuse.do";
    public static String ADDTROUBLEBACKBYTYPE = rootUrl + "addtroublebackbytype.do";
    public static String ADDTROUBLEFEEDBACK = rootUrl + "addtroublefeedback.do";
    public static String ADDUSEREVALUATION = rootUrl + "adduserevaluation.do";
    public static String ADDUSERHOPEADVISE = rootUrl + "adduserhopeadvise.do";
    public static String ADDUSERRENTNUMSBYUSERID = rootUrl + "adduserrentnumsbyuserid.do";
    /**
     * Shares its name with ALIPAYFUNDAUTHORDERAPPFREEZE_CODE, but that code is a separate final
     * int and forms no part of this address.
     */
    public static String ALIPAYFUNDAUTHORDERAPPFREEZE = rootUrl + "alipayfundauthorderappfreeze.do";
    public static String AMOUNTBYORDERSTR = rootUrl + "amountbyorderstr.do";
    public static String APPLICATIONWITHDRAWAL = rootUrl + "applicationwithdrawal.do";
    public static String APPLYCASHBYSESAMECREDIT = rootUrl + "applycashbysesamecredit.do";
    public static String APPLYUNFREEZECREDIT = rootUrl + "applyunfreezecredit.do";
    public static String BLUEUPDATEORDERSTATE = rootUrl + "blueupdateorderstate.do";
    public static String BUILDPAY = rootUrl + "buildpay.do";
    public static String BUILDPAYBYALLINFO = rootUrl + "buildpaybyallinfo.do";
    public static String BUILDPAYFORFOREGIFT = rootUrl + "buildpayforforegift.do";
    public static String BUILDPAYFOROILORDER = rootUrl + "buildpayforoilorder.do";
    public static String BULIDPAYTORECHARGE = rootUrl + "bulidpaytorecharge.do";
    public static String CARENTERPRICELIST = rootUrl + "carenterpricelist.do";
    /**
     * A separate address from CARENTERPRICELIST that differs only by the test suffix in its path;
     * setRootUrl moves both together.
     */
    public static String CARENTERPRICELISTTEST = rootUrl + "carenterpricelisttest.do";
    public static String CARENTERPRICEPRICEDETAIL = rootUrl + "carenterpricepricedetail.do";
    public static String CAROWNERORDERLIST = rootUrl + "carownerorderlist.do";
    public static String CAROWNOPERATORAPPLY = rootUrl + "carownoperatorapply.do";
    public static String CAROWNPENDINGORDER = rootUrl + "carownpendingorder.do";
    public static String CAROWNQUERYSPECIALAPPLY = rootUrl + "carownqueryspecialapply.do";
    public static String CAROWNSUREORDER = rootUrl + "carownsureorder.do";
    public static String CAROWNSUREPICKCAR = rootUrl + "carownsurepickcar.do";
    public static String CAROWNSURERETURNCAR = rootUrl + "carownsurereturncar.do";
    public static String CASHWITHDEAWAL = rootUrl + "cashwithdeawal.do";
    public static String CHANGEBACKSTATION = rootUrl + "changebackstation.do";
    public static String CHANGEMOBILENEW = rootUrl + "changemobilenew.do";
    public static String CHANGEUSERSEXBYUSERID = rootUrl + "changeusersexbyuserid.do";
    public static String CHECKCARSTATEBYORDERID = rootUrl + "checkcarstatebyorderid.do";
    public static String CHECKPHOTOBYORDERID = rootUrl + "checkphotobyorderid.do";
    public static String COMMENT = rootUrl + "comment.do";
    public static String COMPLETEUSERIDINFO = rootUrl + "completeuseridinfo.do";
    public static String DREDGECITY = rootUrl + "dredgecity.do";
    public static String FUELOILFORMALORDER = rootUrl + "fueloilformalorder.do";
    public static String FUWLOILORDER = rootUrl + "fuwloilorder.do";
    public static String GETADDORDER = rootUrl + "getaddorder.do";
    public static String GETADPHOTOS = rootUrl + "getadphotos.do";
    public static String GETCARAPPLYINFOS = rootUrl + "getcarapplyinfos.do";
    public static String GETCARSBYIDS = rootUrl + "getcarsbyids.do";
    public static String GETCARSBYIDSONE = rootUrl + "getcarsbyidsone.do";
    public static String GETCOUPONLIST = rootUrl + "getcouponlist.do";
    public static String GETDETAILSBALANCE = rootUrl + "getdetailsbalance.do";
    public static String GETIMG = rootUrl + "getimg.do";
    public static String GETLOGIN = rootUrl + "getlogin.do";
    public static String GETNEARSTATIONCARLIST = rootUrl + "getnearstationcarlist.do";
    public static String GETOPERATECAR = rootUrl + "getoperatecar.do";
    public static String GETORDERLIST = rootUrl + "getorderlist.do";
    public static String GETPUSHMESSAGELIST = rootUrl + "getpushmessagelist.do";
    public static String GETRECHARGEHISTORY = rootUrl + "getrechargehistory.do";
    public static String GETRENTERSTATE = rootUrl + "getrenterstate.do";
    public static String GETSTATIONCARLIST = rootUrl + "getstationcarlist.do";
    public static String GETUPDATAORDER = rootUrl + "getupdataorder.do";
    public static String GETUSERDEPOSIT = rootUrl + "getuserdeposit.do";
    public static String GETUSERINFO = rootUrl + "getuserinfo.do";
    public static String GETUSERRENTNUMSBYUSERID = rootUrl + "getuserrentnumsbyuserid.do";
    public static String GETVIOLATIONPAY = rootUrl + "getviolationpay.do";
    public static String HISTORYSTATIONBYUSERID = rootUrl + "historystationbyuserid.do";
    /**
     * None of these addresses carries a query string; each one ends at .do.
     */
    public static String HOMEPAGEINFO = rootUrl + "homepageinfo.do";
    public static String HOMESTATIONANDCARLISTS = rootUrl + "homestationandcarlists.do";
    public static String INVOICEORDERSLIST = rootUrl + "invoiceorderslist.do";
    public static String JOURNEYBYUSERS = rootUrl + "journeybyusers.do";
    public static String JOURNEYINVOICEHISTORY = rootUrl + "journeyinvoicehistory.do";
    public static String JOURNEYINVOICEORDER = rootUrl + "journeyinvoiceorder.do";
    public static String LASTORDERINFOBYCARID = rootUrl + "lastorderinfobycarid.do";
    public static String MODIFYIDENTITYCARD = rootUrl + "modifyidentitycard.do";
    public static String OILCARLISTOFUSERINFO = rootUrl + "oilcarlistofuserinfo.do";
    public static String OPERATORORUPDATECARINFO = rootUrl + "operatororupdatecarinfo.do";
    public static String ORDERINFOSBYORDERID = rootUrl + "orderinfosbyorderid.do";
    public static String ORDERPAYINFOSBUO = rootUrl + "orderpayinfosbuo.do";
    public static String ORDERQUERYORDERDETAIL = rootUrl + "orderqueryorderdetail.do";
    public static String ORDERSTATEBYCOUNT = rootUrl + "orderstatebycount.do";
    public static String ORDERSTATEBYSTATE = rootUrl + "orderstatebystate.do";
    /**
     * The pager_ endpoints keep their prefix and underscore in the path, as in
     * pager_adddailyorderrentcar.do, and still hang directly off rootUrl, not publicUrl.
     */
    public static String PAGER_ADDDAILYORDERRENTCAR = rootUrl + "pager_adddailyorderrentcar.do";
    public static String PAGER_BUILDPAYOFDAULYINFO = rootUrl + "pager_buildpayofdaulyinfo.do";
    public static String PAGER_GETCARSDAILYINFOBYCARID = rootUrl + "pager_getcarsdailyinfobycarid.do";
    public static String PAGER_GETDAILYNEEDPAYINFOBYUSERID = rootUrl + "pager_getdailyneedpayinfobyuserid.do";
    public static String PAGER_REFRESHDAILYORDERUSING = rootUrl + "pager_refreshdailyorderusing.do";
    public static String PAGER_UPDATEDAILYORDERTOUSINGOFUSERPAY = rootUrl + "pager_updatedailyordertousingofuserpay.do";
    public static String PAGER_UPDATEORDERDAILYTOFINISH = rootUrl + "pager_updateorderdailytofinish.do";
    public static String PAYFOROILORDER = rootUrl + "payforoilorder.do";
    public static String PAYINFOOFOILCARBYCARID = rootUrl + "payinfoofoilcarbycarid.do";
    public static String PAYTOPOSTAGE = rootUrl + "paytopostage.do";
    public static String QUERYCARCONFIGDETAILS = rootUrl + "querycarconfigdetails.do";
    public static String QUERYFOREGIFTSRECORD = rootUrl + "queryforegiftsrecord.do";
    public static String REFRESHORDERNEW = rootUrl + "refreshordernew.do";
    public static String RENTERAPPLYRETURNCAR = rootUrl + "renterapplyreturncar.do";
    public static String RENTERORDERCANCEL = rootUrl + "renterordercancel.do";
    public static String RENTERSUREPICKCAR = rootUrl + "rentersurepickcar.do";
    public static String RETURNCARAPPLY = rootUrl + "returncarapply.do";
    public static String REVIEWREFRESHORDERBTTIME = rootUrl + "reviewrefreshorderbttime.do";
    public static String SEARCHCARINFODATA = rootUrl + "searchcarinfodata.do";
    public static String SECLECTQURYCNTERORDERT = rootUrl + "seclectqurycnterordert.do";
    public static String SELECTFEEDBACKBYID = rootUrl + "selectfeedbackbyid.do";
    public static String SENDMSG = rootUrl + "sendmsg.do";
    public static String SENDVERIFYCODE = rootUrl + "sendverifycode.do";
    public static String SHAREDATEBYORDERMILIAGE = rootUrl + "sharedatebyordermiliage.do";
    public static String SHOWALLCOMPLAINTYPE = rootUrl + "showallcomplaintype.do";
    public static String SHOWALLRECHARGEBACK = rootUrl + "showallrechargeback.do";
    public static String SHOWALLTROUBLETYPE = rootUrl + "showalltroubletype.do";
    public static String SPECIALAPPLYDETAILSOFCHARGES = rootUrl + "specialapplydetailsofcharges.do";
    public static String SPECIALAPPLYRECHARGE = rootUrl + "specialapplyrecharge.do";
    public static String STARTLYRETRUNCARTIME = rootUrl + "startlyretruncartime.do";
    public static String STATIONBYADDRESS = rootUrl + "stationbyaddress.do";
    public static String STATIONBYCITYANDUSERID = rootUrl + "stationbycityanduserid.do";
    public static String SUBMITPARKORDERSTATE = rootUrl + "submitparkorderstate.do";
    public static String UPDATECARBASEINFO = rootUrl + "updatecarbaseinfo.do";
    public static String UPDATEOILPLANORDERBYLOCATION = rootUrl + "updateoilplanorderbylocation.do";
    public static String UPDATEOILPLANORDERBYTUME = rootUrl + "updateoilplanorderbytume.do";
    public static String UPDATEORDERSTATETOFINISH = rootUrl + "updateorderstatetofinish.do";
    public static String UPLOADCARBASEINFO = rootUrl + "uploadcarbaseinfo.do";
    public static String UPLOADCARBASEINFOPHOTO = rootUrl + "uploadcarbaseinfophoto.do";
    public static String UPLOADCARINFODATA = rootUrl + "uploadcarinfodata.do";
    public static String UPLOADORDERPHOTO = rootUrl + "uploadorderphoto.do";
    public static String UPLOADUSERIMG = rootUrl + "uploaduserimg.do";
    public static String UPOADIMG = rootUrl + "upoadimg.do";
    public static String USERCANCELORDER = rootUrl + "usercancelorder.do";
    public static String USERDRIVINGAUTHSTATE = rootUrl + "userdrivingauthstate.do";
    public static String USERFITCHEWCOINHISTORY = rootUrl + "userfitchewcoinhistory.do";
    public static String USERNEEDPAYINFOBYUSERID = rootUrl + "userneedpayinfobyuserid.do";
    /**
     * These last five fields use camelCase names, but their path segments are still all lowercase,
     * as in convertgiftofuserid.do. They are public, static and non-final like the rest, so
     * setRootUrl rewrites them too.
     */
    public static String convertGiftOfUserId = rootUrl + "convertgiftofuserid.do";
    public static String getGiftIntegralList = rootUrl + "getgiftintegrallist.do";
    public static String getUserIntegralInfoOfUserId = rootUrl + "getuserintegralinfoofuserid.do";
    public static String getUserIntegralList = rootUrl + "getuserintegrallist.do";
    public static String signInUser = rootUrl + "signinuser.do";

    /**
     * Moves rootUrl and every address built on it to another server (the debug server switch);
     * the url ends with "/" like rootUrl.
     */
    public static void setRootUrl(String url) {
        // Captured before the loop: rootUrl is itself a public non-final String that starts with
        // old, so the loop rewrites it too, and later fields must still be compared against the
        // old prefix.
        String old = rootUrl;
        // getFields returns only public fields, in no guaranteed order, and the saved old prefix
        // makes the outcome independent of that order. A private or package field would not be
        // listed and would keep the old server.
        for (java.lang.reflect.Field f : YYUrl.class.getFields()) {
            // A failure is caught for each field separately, so the loop still reaches the
            // remaining fields.
            try {
                // Passing null as the receiver works because every field read here is static.
                Object value = f.get(null);
                // Each field passes three tests: it holds a String, it is not final, and its value
                // starts with the old root. A field that points elsewhere keeps its value.
                if (value instanceof String && !java.lang.reflect.Modifier.isFinal(f.getModifiers())
                        && ((String) value).startsWith(old)) {
                    // Swaps only the prefix: with old root A/ and url B/, A/getlogin.do becomes
                    // B/getlogin.do, and rootUrl itself becomes exactly url.
                    f.set(null, url + ((String) value).substring(old.length()));
                }
            } catch (IllegalAccessException e) {
                // public fields only
            }
        }
    }
}
