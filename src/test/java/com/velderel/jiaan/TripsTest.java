/*
 * Robolectric tests that drive the app's screens, mostly reached from the main map screen's
 * drawer: trip history and photos, invoicing, violation payment, points and gifts, campaigns,
 * long-term rental, help, settings, feedback, driver recruitment and a forced update. Most tests
 * start with main(), which logs the seeded user in and launches the main screen. drawer(), row()
 * and tapRow() then reach and tap the views, follow() moves to the next screen, and waitUntil(),
 * runFor() and settle() let the Backend's replies land. Backend is reset before each test, and the
 * static Alipay result and the image-pick property are cleared after each one. finishTrip() reads
 * the logged-in user's skey, so it must run after login.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.orderService.vip.GiftIntegraListActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.vip.MemberActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.vip.UserIntegralListActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_AddReceipt;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_CarPicture;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Draw;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_DrawTake;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_MyRoute;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_RouteDetailed;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_RouteManage;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.campaign.Activity_Campaign;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.help.Activity_HelpCenter;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.longrent.Activity_CZReservation;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_KTcity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_Setting;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_TuCao;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_TuCaoList;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_PersonalInformation;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** Trips, invoices, violations and the drawer's other pages (jobs J24-J36). */
public class TripsTest extends AppTest {

    /**
     * Resets the Backend before every test, so each one starts from the same seeded data. The
     * tests rely on figures from that seed, such as 120 points, six gifts and three cities.
     */
    @Before
    public void seed() {
        Backend.reset();
    }

    /**
     * Clears two pieces of state that last for the whole process: the static PayTask result set by
     * j26 and the jiaan.pickImage system property set by j34. Without this they would carry over
     * into whichever test runs next.
     */
    @After
    public void unpaid() {
        com.alipay.sdk.app.PayTask.testResultStatus = null;
        System.clearProperty("jiaan.pickImage");
    }

    /** After a finished trip: drawer 我的行程 → trips → 开发票, the invoice screen. */
    private static Activity invoiceScreen() throws Exception {
        // The trip is finished before the drawer is opened, so the trip list and the invoice
        // screen load with it already in place. Drawer row 1 is the trips screen, and txt_seve on
        // the trip list leads to Activity_Draw.
        Fragment_ActivityMain main = main();
        finishTrip(1001, 101);
        Activity myRoute = drawer(main, 1);
        click(myRoute, R.id.linear_route_click);
        Activity manage = follow(myRoute);
        click(manage, R.id.txt_seve);
        Activity draw = follow(manage);
        assertTrue(draw instanceof Activity_Draw);
        return draw;
    }

    /** Logs the seeded user in and opens the main screen with the drawer. */
    private static Fragment_ActivityMain main() {
        // The phone number must be the seeded user's. Both finishTrip() and Backend.userIdOf()
        // rely on that same number.
        loginAs("13800000001");
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        // Runs once the screen is up, so that every ViewFlipper in its layout is stopped before
        // the clock is run.
        stopFlipping(main.getWindow().getDecorView());
        return main;
    }

    /** Robolectric's ViewAnimator shadow divides by the child count when an empty flipper flips. */
    private static void stopFlipping(View v) {
        // Walks the whole view tree depth-first and stops each ViewFlipper it finds, including
        // ones nested in other groups.
        if (v instanceof android.widget.ViewFlipper) ((android.widget.ViewFlipper) v).stopFlipping();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) stopFlipping(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Opens the drawer, taps its row at the position and launches what it opens. */
    private static Activity drawer(Fragment_ActivityMain main, int position) {
        // findViewHolderForAdapterPosition only returns rows that are laid out, so the drawer must
        // be open first. A null row fails the assertion with the position in its message.
        openDrawer(main);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("drawer row " + position, row);
        tap(row.itemView.findViewById(R.id.linear_click));
        Activity next = follow(main); // the start of the tap, before a reply on its way starts another
        assertNotNull("drawer row " + position + " opened nothing", next);
        return next;
    }

    /**
     * Waits until no request is on its way and no reply waits for the main looper; the clock runs on
     * too, so the requests that the screen sends a second later are sent and land.
     */
    private static void settle() {
        // The in-flight count is read before the clock moves 1100 ms, which is a little more than
        // a second. It must then still be zero afterwards, with the main looper idle. A request
        // sent during that second, such as a delayed reload, makes the check fail, and waitUntil
        // tries again until a full pass sends nothing.
        waitUntil("the replies in flight", () -> {
            boolean none = requestsInFlight() == 0;
            runFor(1100);
            return none && requestsInFlight() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle();
        });
    }

    /** The row at the position, scrolled into the list as a user scrolls, once the next frame has laid it out. */
    private static RecyclerView.ViewHolder row(Activity a, int listId, int position) {
        // Rows off screen have no view holder until the list lays them out again. The 20 ms run
        // gives it a frame after the scroll, and without it positions below the fold would come
        // back null.
        RecyclerView list = a.findViewById(listId);
        list.scrollToPosition(position);
        runFor(20);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** Taps a child view of the list row at the position. */
    private static void tapRow(Activity a, int listId, int position, int childId) {
        RecyclerView.ViewHolder row = row(a, listId, position);
        tap(row.itemView.findViewById(childId));
        // Runs what the tap posted to the main looper, so the caller sees the result of the tap.
        idle();
    }

    /**
     * A list with no adapter yet counts as empty instead of throwing, so waitUntil can poll it
     * before the screen has loaded its data.
     */
    private static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Launches the screen that `from` started for a result, lets `act` act on it, and hands its result back. */
    private static void result(Activity from, java.util.function.Consumer<Activity> act) {
        // The intent is only peeked here, so follow() can still launch it, and the same intent is
        // needed later to match receiveResult.
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = follow(from);
        act.accept(picker);
        idle();
        // `act` must make the picker finish, for example by tapping a row that sets a result. A
        // picker that stays open fails here.
        assertTrue("the picker did not finish", picker.isFinishing());
        // Hands the picker's result code and intent back to `from`, as if the picker had closed.
        // The idle() after it lets onActivityResult's effects run.
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The next start of that screen (other starts, such as permission requests, are skipped). */
    private static Intent started(Class<?> cls) {
        Intent i;
        // Drains the queue of started activities. Every intent for another screen is consumed and
        // dropped. Null means the queue ran empty, which lets waitUntil poll this until the screen
        // is started.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** The alert dialog shown last, if any (progress and ad dialogs are skipped). */
    private static android.app.AlertDialog alert() {
        android.app.AlertDialog found = null;
        // Keeps the last AlertDialog in the shown order, so later dialogs win. Tests call
        // ShadowDialog.reset() before the action they check, so that an earlier dialog is not
        // picked up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog) found = (android.app.AlertDialog) d;
        }
        return found;
    }

    private static String loaded(Activity web) {
        // The URL most recently loaded into the screen's R.id.webView; the assertions match its
        // start, end or a part of it.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** A finished, balance-paid trip of the logged-in user, made through the stand-in's own requests. */
    private static void finishTrip(int carId, int station) throws Exception {
        // The skey of the stored user authorises every request below. The order creates a trip,
        // sets its state to 2, records before photos, moves the Backend clock on 40 minutes,
        // records after photos, sets state 3, and finishes the trip paying 200 from the balance.
        String skey = LitePal.findFirst(LiteUser.class).getSkey();
        JSONObject o = call("getaddorder.do", "skey", skey, "carId", "" + carId, "fromStationId", "" + station, "toStationId", "" + station);
        String id = o.getJSONObject("returnContent").getString("orderId");
        call("orderstatebystate.do", "skey", skey, "orderId", id, "orderState", "2");
        // Base address for photo URLs that the Backend serves under img/, read from the
        // jiaan.rootUrl system property.
        String img = System.getProperty("jiaan.rootUrl") + "img/";
        // the first photo as Activity_FirstPicture sends it: put to OSS, named by its bucket address
        com.velderel.jiaan.application.MyApplication.getOss().asyncPutObject(
                new com.alibaba.sdk.android.oss.model.PutObjectRequest("example-bucket", "sfyz/front.png", photo().getPath()), null);
        // asyncPutObject returns before the upload lands, so the test waits until the Backend
        // lists the bucket/key pair before sending that photo's address.
        waitUntil("the upload", () -> Backend.ossKeys().contains("example-bucket/sfyz/front.png"));
        // The photo field holds several addresses joined by ';'. j24 later expects the OSS address
        // to come back as rootUrl + "oss/example-bucket/sfyz/front.png", followed by the img/ one.
        call("uploadorderphoto.do", "skey", skey, "orderId", id, "photoScene", "1", "photo", "http://example-bucket.oss.example/sfyz/front.png;" + img + "side-3388cc.png");
        // Advances the Backend clock by 40 * 60 * 1000 = 2,400,000 ms between the before and after
        // photos.
        Backend.advanceClock(40 * 60 * 1000L);
        call("uploadorderphoto.do", "skey", skey, "orderId", id, "photoScene", "2", "photo", img + "back-cc8833.png");
        call("orderstatebystate.do", "skey", skey, "orderId", id, "orderState", "3");
        call("updateorderstatetofinish.do", "skey", skey, "orderId", id, "blancePay", "200");
    }

    private static JSONObject call(String path, String... kv) throws Exception {
        // ".do" is stripped before posting, so "getaddorder.do" is posted as "getaddorder". The
        // full path still names the call in the failure message, which includes the reply's error
        // text, whenever errno is not 0.
        JSONObject o = new JSONObject(post(path.replace(".do", ""), kv));
        assertEquals(path + ": " + o.optString("error"), 0, o.getInt("errno"));
        return o;
    }

    /** A small PNG that the image pickers return. */
    private static File photo() throws Exception {
        // An 8×8 bitmap filled with one colour and written as PNG, so the colour survives exactly;
        // quality 100 does not matter for PNG. The file is removed when the JVM exits.
        File f = File.createTempFile("pick", ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3388cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.deleteOnExit();
        return f;
    }

    @Test
    public void j24TripHistoryAndDetail() throws Exception {
        Fragment_ActivityMain main = main();
        finishTrip(1001, 101);
        Activity myRoute = drawer(main, 1);
        assertTrue(myRoute instanceof Activity_MyRoute);
        // The count texts arrive after a reply, so they are polled rather than read once. The
        // violation line must be entirely digits followed by 个违章.
        waitUntil("trip count", () -> text(myRoute, R.id.txt_route_num).contains("个行程"));
        waitUntil("violation count", () -> text(myRoute, R.id.txt_route_fine_num).matches("\\d+个违章"));
        screenshot(myRoute, "J24-myroute");
        click(myRoute, R.id.linear_route_click);
        Activity manage = follow(myRoute);
        assertTrue(manage instanceof Activity_RouteManage);
        // Runs the clock past one second first, since the list asks for its data after a delay.
        runFor(1100);
        waitUntil("trip rows", () -> rows(manage, R.id.recyclerview) > 0);
        View trip = row(manage, R.id.recyclerview, 0).itemView;
        // shown() gives the visible texts each followed by '|', as the sheet check in j26 shows
        // ("支付宝|微信支付|…|"), so a label and its value appear as "label|value".
        String row = shown(trip);
        assertTrue(row, row.contains("车牌号：|京AD1001") && row.contains("取车网点：|王府井站"));
        assertTrue("a trip has nothing to pay here", !trip.findViewById(R.id.btn_penalty_pay).isShown());
        screenshot(manage, "J24-routes");
        tapRow(manage, R.id.recyclerview, 0, R.id.linear_routeItem_click);
        Activity detail = follow(manage);
        assertTrue(detail instanceof Activity_RouteDetailed);
        waitUntil("trip detail", () -> text(detail, R.id.txt_detailed_pocket).contains("元"));
        screenshot(detail, "J24-detail");
        click(detail, R.id.btn_detailed);
        Activity pictures = follow(detail);
        assertTrue(String.valueOf(pictures), pictures instanceof Activity_CarPicture);
        // The before and after photos of the trip reach the picture screen and show.
        assertEquals(System.getProperty("jiaan.rootUrl") + "oss/example-bucket/sfyz/front.png;" + System.getProperty("jiaan.rootUrl") + "img/side-3388cc.png",
                pictures.getIntent().getStringExtra("beforUseCarPhoto"));
        assertTrue(pictures.getIntent().getStringExtra("afterUseCarPhoto").endsWith("img/back-cc8833.png"));
        // The photo colours match the ones in the file names given in finishTrip, so each slot
        // shows the photo recorded for it.
        shows((android.widget.ImageView) pictures.findViewById(R.id.img_carpic_start_qian), 0xff3388cc);
        shows((android.widget.ImageView) pictures.findViewById(R.id.img_carpic_end_qian), 0xffcc8833);
        // a slot without a photo shows nothing; the fourth of a group, which the code never fills, is gone
        assertEquals(null, ((android.widget.ImageView) pictures.findViewById(R.id.img_carpic_end_qian1)).getDrawable());
        assertTrue(!pictures.findViewById(R.id.img_carpic_start_hou1).isShown() && !pictures.findViewById(R.id.img_carpic_end_hou1).isShown());
        screenshot(pictures, "J24-pictures");
    }

    @Test
    public void j25TwoTripsInvoicedTogether() throws Exception {
        Activity draw = invoiceScreen();
        // The trip list is requested a second after the screen opens, so the clock runs past that
        // before polling.
        runFor(1100);
        // At least four rows; row 0 is a group header and row 1 a trip, as the checks below show.
        waitUntil("invoiceable trips", () -> rows(draw, R.id.recyclerview) >= 4);
        screenshot(draw, "J25-draw");
        String trip = shown(row(draw, R.id.recyclerview, 1).itemView);
        assertTrue(trip, trip.contains("起点：|") && trip.contains("终点：|") && trip.contains("金额：|"));
        // 36 dp converted to pixels with the screen density; at density 2 a header must be under
        // 72 px high.
        assertTrue("the empty group header is a thin gap", row(draw, R.id.recyclerview, 0).itemView.getHeight() < 36 * draw.getResources().getDisplayMetrics().density);
        // Taps every row that has a check box and skips header rows, which have none. The count of
        // 2 then means exactly two rows carried a check box.
        for (int p = 0; p < rows(draw, R.id.recyclerview); p++) {
            View check = row(draw, R.id.recyclerview, p).itemView.findViewById(R.id.item_draw_check);
            if (check != null) {
                tap(check);
            }
        }
        assertEquals("2", text(draw, R.id.txt_draw_num));
        String total = text(draw, R.id.txt_draw_maxMoney);
        assertTrue(total, Double.parseDouble(total) > 0);
        click(draw, R.id.btn_draw_next);
        Intent[] next = new Intent[1];
        // The form is started only after a reply, so the started intents are polled. The form is
        // then launched with that intent, so its extras reach it.
        waitUntil("the invoice form", () -> (next[0] = started(Activity_AddReceipt.class)) != null);
        Activity form = launch(Activity_AddReceipt.class, next[0]);
        assertTrue(form instanceof Activity_AddReceipt);
        // The amount handed to the form must equal the selected total within 0.001.
        assertEquals(Double.parseDouble(total), Double.parseDouble(text(form, R.id.edit_receipt_money)), 0.001);
        assertTrue("electronic is shown chosen", ((android.widget.RadioButton) form.findViewById(R.id.rb_receipt_electron)).isChecked());
        click(form, R.id.check_receipt_gr);
        type(form, R.id.edit_receipt_fptt, "张三");
        type(form, R.id.edit_receipt_identify, "91110000100000000X");
        type(form, R.id.edit_receipt_content, "租车服务费");
        type(form, R.id.edit_receipt_addressee, "张三");
        type(form, R.id.edit_receipt_phone, "13800000001");
        type(form, R.id.edit_receipt_detailedAddress, "北京市西城区1号");
        type(form, R.id.edit_receipt_mail, "a@b.cn");
        click(form, R.id.check_receipt_wx);
        click(form, R.id.check_receipt_hdfk); // the user changes their mind: postage paid on delivery
        for (String caption : new String[] {"发票抬头", "税号", "发票内容", "收件人", "联系电话", "详细地址", "邮箱"}) {
            assertNotNull(caption, withText(form.findViewById(R.id.ScrollView), caption)); // a filled field's hint is gone
        }
        screenshot(form, "J25-form");
        // Counts the postage payment requests before submitting, so that the check below can show
        // that submitting added none.
        int postage = Backend.requests("PAYTOPOSTAGE").size();
        click(form, R.id.btn_receipt_submit);
        waitUntil("the invoice sent", () -> form.isFinishing());
        // The check on the recorded request's invoiceType confirms the electronic option was sent.
        assertEquals("electronic", "1", Backend.lastRequest("JOURNEYINVOICEORDER").get("invoiceType"));
        assertEquals("no postage payment", postage, Backend.requests("PAYTOPOSTAGE").size());
        click(draw, R.id.txt_seve);
        Activity history = follow(draw);
        assertTrue(history instanceof Activity_DrawTake);
        runFor(1100);
        waitUntil("the invoice history", () -> rows(history, R.id.recyclerview) > 0);
        String row = shown(row(history, R.id.recyclerview, 0).itemView);
        // Trailing zeros and then a bare point are stripped to match how the history shows
        // amounts: "150.00" becomes "150." and then "150", and "12.50" becomes "12.5".
        assertTrue(row, row.contains("发票抬头：|张三") && row.contains("发票金额：|" + total.replaceAll("0+$", "").replaceAll("\\.$", "")));
        screenshot(history, "J25-history");
    }

    @Test
    public void j26ViolationPaidByAlipay() {
        Fragment_ActivityMain main = main();
        click(main, R.id.img_xiaoxi);
        Activity penalty = follow(main);
        assertTrue(penalty instanceof Activity_Penalty);
        // The violation list is requested a second after the screen opens.
        runFor(1100);
        waitUntil("violations", () -> rows(penalty, R.id.recyclerview) > 0);
        String row = shown(row(penalty, R.id.recyclerview, 0).itemView);
        assertTrue(row, row.contains("200"));
        // The type list opens from its tab over the list, not under it.
        View types = penalty.findViewById(R.id.fg_third);
        // The type list starts hidden; a tap on the 事故 tab shows it, and a second tap closes it
        // again before the screenshot.
        assertTrue(!types.isShown());
        tap(withText(penalty.findViewById(R.id.dropDownMenu), "事故"));
        assertTrue(types.isShown());
        tap(withText(penalty.findViewById(R.id.dropDownMenu), "事故"));
        screenshot(penalty, "J26-violations");
        // The result status that PayTask hands back to the screen. It must be set before the pay
        // button is tapped, and unpaid() clears it after the test.
        com.alipay.sdk.app.PayTask.testResultStatus = "9000";
        tapRow(penalty, R.id.recyclerview, 0, R.id.btn_penalty_pay);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Exactly three payment options, in this order, each followed by '|'.
        assertEquals("支付宝|微信支付|余额支付|", shown(sheet.getWindow().getDecorView()));
        tap(sheet.findViewById(R.id.rl_zhifubao));
        // The tap alone closes the sheet and asks for the payment.
        assertTrue(!sheet.isShowing());
        // Both the pay request and a confirmed payment for the seeded user must be on record
        // before the list is reloaded.
        waitUntil("the payment", () -> Backend.lastRequest("getviolationpay") != null
                && Backend.confirmPayments(Backend.userIdOf("13800000001")) > 0);
        // Alipay's answer reloads page 1, perhaps asked before the payment counted, and the drawn
        // list then asks for page 2 (a reply counts as the page the screen is on when it lands):
        // let all that land, then pull down and let that reload land
        settle();
        ((Activity_Penalty) penalty).onRefresh(); // the pull has no view to tap
        settle();
        String paid = shown(row(penalty, R.id.recyclerview, 0).itemView);
        assertTrue(paid, !paid.contains("未支付"));
        screenshot(penalty, "J26-paid");
        // a type with no entries shows none of the other type's rows
        tap(withText(penalty.findViewById(R.id.dropDownMenu), "事故"));
        // The type view is a ListView. performItemClick reaches its item listener, with the row's
        // index among the list's children.
        android.widget.ListView typeList = (android.widget.ListView) types;
        View other = withText(typeList, "违章");
        reachable(other);
        typeList.performItemClick(other, typeList.indexOfChild(other), 0); // the list hands a row's tap on so
        settle();
        // Selecting 违章 sends vioType "1", and afterwards no row for the plate 京AD1004 may remain
        // in the list.
        assertEquals("1", Backend.lastRequest("ACCIDENVIOLATIONLIST").get("vioType"));
        assertTrue(!shown(penalty.findViewById(R.id.recyclerview)).contains("京AD1004"));
    }

    @Test
    public void j29CheckInOnceAndExchangeAGift() {
        Fragment_ActivityMain main = main();
        openDrawer(main);
        click(main, R.id.layout_login);
        Activity info = follow(main);
        assertTrue(info instanceof Activity_PersonalInformation);
        click(info, R.id.txt_pesonal_vip);
        Activity member = follow(info);
        assertTrue(member instanceof MemberActivity);
        com.allen.library.SuperTextView score = member.findViewById(R.id.text_score);
        com.allen.library.SuperTextView sign = member.findViewById(R.id.text_scoreMax);
        // The seeded user starts with 120 points; the score text is polled until the reply fills
        // it.
        waitUntil("the points", () -> score.getLeftTextView().getText().toString().contains("120"));
        screenshot(member, "J29-member");
        tap(sign.getRightTextView());
        // One check-in adds five points, taking 120 to 125, and shows a 签到成功 toast.
        waitUntil("the check-in", () -> score.getLeftTextView().getText().toString().contains("125"));
        assertTrue(lastToast(), lastToast().contains("签到成功"));
        tap(sign.getRightTextView());
        // A second tap is given half a second plus idle() to land, and the score must stay at 125.
        runFor(500);
        idle();
        assertTrue(score.getLeftTextView().getText().toString().contains("125"));
        click(member, R.id.txt_seve);
        Activity gifts = follow(member);
        assertTrue(gifts instanceof GiftIntegraListActivity);
        waitUntil("the gifts", () -> rows(gifts, R.id.recyclerView) > 0);
        screenshot(gifts, "J29-gifts");
        tapRow(gifts, R.id.recyclerView, 0, R.id.rootView);
        // Tapping the first gift asks for confirmation. The exchange reply's toast is awaited, and
        // the points record then shows a -50 entry.
        dialogButton("确定兑换");
        waitUntil("the exchange", () -> "兑换成功".equals(lastToast()));
        click(gifts, R.id.txt_seve);
        Activity record = follow(gifts);
        assertTrue(record instanceof UserIntegralListActivity);
        waitUntil("the points record", () -> shown(record).contains("-50"));
        screenshot(record, "J29-record");
    }

    @Test
    public void j30CampaignDetailLoads() {
        Activity list = drawer(main(), 2);
        assertTrue(list instanceof Activity_Campaign);
        // The campaign list is requested a second after the screen opens.
        runFor(1100);
        waitUntil("campaigns", () -> rows(list, R.id.recyclerview) > 0);
        View campaign = row(list, R.id.recyclerview, 0).itemView;
        // Each banner must show the colour of its campaign's picture: row 0 one colour and row 1
        // another.
        shows((android.widget.ImageView) campaign.findViewById(R.id.item_campaignPicture), 0xff13bb86);
        shows((android.widget.ImageView) row(list, R.id.recyclerview, 1).itemView.findViewById(R.id.item_campaignPicture), 0xffff9933);
        screenshot(list, "J30-campaigns");
        // The banner's width must equal the row's width minus its left and right padding, so it
        // fills the row.
        assertEquals("the banner takes the row's width", campaign.getWidth() - campaign.getPaddingLeft() - campaign.getPaddingRight(),
                campaign.findViewById(R.id.item_campaignPicture).getWidth());
        tapRow(list, R.id.recyclerview, 0, R.id.item_campaignPicture);
        Activity web = follow(list);
        assertTrue(web instanceof MyWebView);
        assertTrue(loaded(web), loaded(web).endsWith("document.do?flag=campaign1"));
        screenshot(web, "J30-detail");
        click(web, R.id.txt_seve);
        // The share button opens a dialog whose WeChat row shows only 微信好友.
        View wechat = ShadowDialog.getLatestDialog().findViewById(R.id.mRlWechat);
        assertEquals("微信好友|", shown(wechat));
        tap(wechat);
        idle();
        // No WeChat app here: the share stand-in reports the share as cancelled.
        assertEquals("取消分享", lastToast());
    }

    @Test
    public void j31LongRentRefusedUntilFilled() {
        Activity form = drawer(main(), 3);
        assertTrue(form instanceof Activity_CZReservation);
        // Submitting the empty form is refused; the city is the first field checked.
        click(form, R.id.btn_czyd_submit);
        assertEquals("取车城市不能为空！", lastToast());
        click(form, R.id.txt_czyd_address);
        result(form, p -> {
            // The city picker's list is the second child of the first child of its content view.
            // Row 1 is tapped and must set 上海.
            ListView l = (ListView) ((ViewGroup) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            reachable(l.getChildAt(1)); // a tap on a row reaches the list's item listener
            l.performItemClick(l.getChildAt(1), 1, l.getItemIdAtPosition(1));
        });
        assertEquals("上海", text(form, R.id.txt_czyd_address));
        click(form, R.id.txt_czyd_getCarData);
        Dialog time = ShadowDialog.getLatestDialog();
        // Confirms each picker with its 确定 button; the dialog must then be closed, and the term
        // defaults to 1个月.
        dialogButton("确定");
        assertTrue("the date picker stays open", !time.isShowing());
        click(form, R.id.txt_czyd_tenancy);
        Dialog term = ShadowDialog.getLatestDialog();
        dialogButton("确定");
        assertTrue("the term picker stays open", !term.isShowing());
        assertEquals("1个月", text(form, R.id.txt_czyd_tenancy));
        click(form, R.id.txt_czyd_brand);
        // The brand picker finishes when row 1's click area is tapped; result() then hands its
        // choice back.
        result(form, p -> tapRow(p, R.id.recyclerview, 1, R.id.item_linear_cartypeClick));
        type(form, R.id.edit_czyd_cartype, "SUV");
        click(form, R.id.linear_czyd_contacts_click);
        type(form, R.id.edit_czyd_name, "李四");
        click(form, R.id.btn_czyd_submit);
        // With the name filled but no phone, the refusal moves on to the phone number.
        assertEquals("手机号码不能为空！", lastToast());
        type(form, R.id.edit_czyd_phone, "13800000001");
        screenshot(form, "J31-form");
        // The caption loop checks that every field still shows its caption once it is filled.
        assertTrue("a 车型 that answers no tap", !form.findViewById(R.id.txt_czyd_cartype).isShown());
        for (String caption : new String[] {"取车城市", "取车日期", "租期", "品牌", "车型", "联系人姓名", "手机号码", "备注"}) {
            assertNotNull(caption, withText(form.findViewById(R.id.ScrollView), caption));
        }
        click(form, R.id.btn_czyd_submit);
        // A valid request closes the form and ends with the booking toast.
        waitUntil("the request accepted", form::isFinishing);
        assertEquals("预订成功，客服将尽快与您联系", lastToast());
    }

    @Test
    public void j32HelpCentreRowsOpenTheirPages() {
        Activity help = drawer(main(), 5);
        assertTrue(help instanceof Activity_HelpCenter);
        screenshot(help, "J32-help");
        assertTrue("no grey square between 计价说明 and 用车指导", !help.findViewById(R.id.img_yongchezhidao).isShown());
        // rows and pages are matched by index: tapping rows[i] must open a MyWebView whose URL
        // contains pages[i].
        int[] rows = {R.id.rl_opration, R.id.rl_rentprocess, R.id.rl_norquestion, R.id.rl_price, R.id.linear_helpcenter_yczd,
                R.id.linear_helpcenter_hcsm, R.id.linear_helpcenter_shjd};
        String[] pages = {"back.html", "lc.html", "help.html", "jf.html", "flag=YCZD", "zcxy.html", "baoxian.html"};
        for (int i = 0; i < rows.length; i++) {
            click(help, rows[i]);
            Activity web = follow(help);
            assertTrue(web instanceof MyWebView);
            assertTrue(loaded(web), loaded(web).contains(pages[i]));
        }
        click(help, R.id.layout_public_img);
        Intent dial;
        // Skips any other started intents until the dial intent, or until the queue runs dry,
        // which fails the assertion below.
        do {
            dial = shadowOf(app()).getNextStartedActivity();
        } while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()));
        assertNotNull("no call", dial);
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void j33SettingsCitiesAndUpdate() {
        Activity setting = drawer(main(), 6);
        assertTrue(setting instanceof Activity_Setting);
        // The settings screen shows the app's version name.
        assertEquals("版本3.1.2", text(setting, R.id.txt_versionName));
        click(setting, R.id.linear_settingClick_city);
        Activity cities = follow(setting);
        assertTrue(cities instanceof Activity_KTcity);
        // The city list must hold exactly three rows, with 北京市 first.
        waitUntil("the cities", () -> rows(cities, R.id.recyclerview) == 3);
        assertTrue(shown(row(cities, R.id.recyclerview, 0).itemView).contains("北京市"));
        screenshot(cities, "J33-cities");
        // Clears the dialog list so alert() only sees dialogs from this check. With no newer
        // version published, the 2100 ms and 1000 ms runs must end with no alert.
        ShadowDialog.reset();
        click(setting, R.id.linear_settingClick_update);
        runFor(2100);
        runFor(1000);
        assertEquals(null, alert());
        // Publishes version 3.2.0 as optional (false). The next check must then show the upgrade
        // prompt naming that version.
        Backend.publishVersion(63, "3.2.0", "修复问题", false);
        ShadowDialog.reset();
        click(setting, R.id.linear_settingClick_update);
        runFor(2100);
        waitUntil("the update dialog", () -> alert() != null && alert().isShowing());
        assertEquals("是否升级到3.2.0版本？", shadowOf(alert()).getTitle().toString());
        screenshot(setting, "J33-update");
    }

    @Test
    public void j34FeedbackWithPhotoInItsRecord() throws Exception {
        // The image pickers return the file named by this property, so both picks below yield the
        // same PNG.
        System.setProperty("jiaan.pickImage", photo().getPath());
        Activity tucao = drawer(main(), 7);
        assertTrue(tucao instanceof Activity_TuCao);
        // The type labels come from a reply. Submitting before a type is picked is refused, and
        // canceling_one2 picks the second type, which the record later shows as 计费问题.
        waitUntil("the types", () -> text(tucao, R.id.canceling_one1).equals("服务态度"));
        click(tucao, R.id.btn_submit);
        assertEquals("请选择吐槽类型", lastToast());
        click(tucao, R.id.canceling_one2);
        // the first photo's upload fails; once the second is uploaded the first is deleted
        storage(false);
        click(tucao, R.id.img_tucao);
        result(tucao, p -> { });
        waitUntil("the failed upload", () -> !failedUploads.isEmpty());
        assertEquals("上传失败", lastToast());
        storage(true);
        click(tucao, R.id.img_tucao);
        result(tucao, p -> { });
        // Reads the screen's private listData1 by reflection and waits until it is not empty.
        java.lang.reflect.Field done = Activity_TuCao.class.getDeclaredField("listData1"); // uploads the screen was told of
        done.setAccessible(true);
        waitUntil("the photo uploaded", () -> !((java.util.List<?>) done.get(tucao)).isEmpty());
        // Deleting row 0 must leave exactly one photo row.
        tapRow(tucao, R.id.recyclerview, 0, R.id.item_hitch_deleteOnclick);
        assertEquals(1, rows(tucao, R.id.recyclerview));
        ((com.velderel.jiaan.view.FJEditTextCount) tucao.findViewById(R.id.fjEdit)).setText("车很干净");
        screenshot(tucao, "J34-tucao");
        click(tucao, R.id.btn_submit);
        waitUntil("the feedback sent", tucao::isFinishing);
        String key = Backend.ossKeys().get(0);
        assertEquals("the kept photo", "http://feedback-bucket.oss.example/" + key.substring(key.indexOf('/') + 1),
                Backend.lastRequest("ADDFEEDBACKBYCOMPLAIN").get("complainImg"));
        click(tucao, R.id.img_xiaoxi);
        Activity record = follow(tucao);
        assertTrue(record instanceof Activity_TuCaoList);
        // The feedback record list is requested a second after the screen opens.
        runFor(1100);
        waitUntil("the record", () -> rows(record, R.id.recyclerview) > 0);
        String row = shown(row(record, R.id.recyclerview, 0).itemView);
        assertTrue(row, row.contains("车很干净") && row.contains("计费问题"));
        // the uploaded photo shows in the record (sent as a JPEG: its colour comes back close)
        android.widget.ImageView photo = row(record, R.id.recyclerview, 0).itemView.findViewById(R.id.item_tucao_complainImg1);
        // Each poll runs the clock 100 ms so the image can load, and waits until the view holds a
        // bitmap.
        waitUntil("the photo shown", () -> {
            runFor(100);
            if (!(photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return false;
            int c = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1);
            // Sums the absolute differences of the red, green and blue bytes from 0x33, 0x88 and
            // 0xcc; under 16 passes. For example, a pixel of 0xff3590ca gives 2 + 8 + 2 = 12 and
            // passes.
            return Math.abs((c >> 16 & 0xff) - 0x33) + Math.abs((c >> 8 & 0xff) - 0x88) + Math.abs((c & 0xff) - 0xcc) < 16;
        });
        screenshot(record, "J34-record");
        // With only one photo in the record, the second image slot must have a height of 0.
        assertEquals("a photo slot the record has no photo for takes no room", 0,
                row(record, R.id.recyclerview, 0).itemView.findViewById(R.id.item_tucao_complainImg2).getHeight());
    }

    @Test
    public void j36DriverRecruitmentPage() {
        Activity web = drawer(main(), 8);
        assertTrue(web instanceof MyWebView);
        // Drawer row 8 opens a MyWebView titled 网约车司机招募. Its URL starts with the getdocument.do
        // address plus a longitude parameter and ends with flag=onlineCarHailing.
        assertEquals("网约车司机招募", text(web, R.id.txt_public));
        assertTrue(loaded(web), loaded(web).startsWith(System.getProperty("jiaan.rootUrl") + "getdocument.do?lng="));
        assertTrue(loaded(web), loaded(web).endsWith("&flag=onlineCarHailing"));
        screenshot(web, "J36-recruit");
    }
    @Test
    public void j35ForcedUpdateOnTheMapScreen() {
        // Publishes version 3.2.0 with the last argument true before the main screen launches.
        // Dialogs are reset, so the prompt found afterwards comes from the launch itself.
        Backend.publishVersion(63, "3.2.0", "修复问题", true);
        loginAs("13800000001");
        ShadowDialog.reset();
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        stopFlipping(main.getWindow().getDecorView());
        waitUntil("the update dialog", () -> alert() != null);
        android.app.AlertDialog d = alert();
        assertTrue(d.isShowing());
        assertEquals("是否升级到3.2.0版本？", shadowOf(d).getTitle().toString());
        // The prompt cannot be cancelled, unlike the one in j33, which is published with false.
        assertTrue(!shadowOf(d).isCancelable());
    }

    @Test
    public void invoiceFormRules() throws Exception {
        Activity draw = invoiceScreen();
        runFor(1100);
        waitUntil("invoiceable trips", () -> rows(draw, R.id.recyclerview) >= 4);
        click(draw, R.id.btn_draw_next);
        // Continuing with no trip selected is refused with a toast.
        assertEquals("请选择要开发票的行程", lastToast());
        View first = row(draw, R.id.recyclerview, 1).itemView.findViewById(R.id.item_draw_check);
        // Tapping the same check box twice clears it, so the count returns to 0; a third tap
        // selects it again for the amount.
        tap(first);
        tap(first);
        assertEquals("0", text(draw, R.id.txt_draw_num));
        tap(first);
        String amount = text(draw, R.id.txt_draw_maxMoney);
        click(draw, R.id.btn_draw_next);
        Intent[] next = new Intent[1];
        waitUntil("the invoice form", () -> (next[0] = started(Activity_AddReceipt.class)) != null);
        Activity form = launch(Activity_AddReceipt.class, next[0]);
        // The form's checks come in order: title, then title type, then payment method. Each
        // refusal appears only once the earlier fields are filled.
        click(form, R.id.btn_receipt_submit);
        assertEquals("发票抬头不能为空！", lastToast());
        type(form, R.id.edit_receipt_fptt, "某公司");
        type(form, R.id.edit_receipt_identify, "91110000100000000X");
        type(form, R.id.edit_receipt_content, "租车服务费");
        type(form, R.id.edit_receipt_addressee, "张三");
        type(form, R.id.edit_receipt_phone, "13800000001");
        type(form, R.id.edit_receipt_detailedAddress, "北京市西城区1号");
        type(form, R.id.edit_receipt_mail, "a@b.cn");
        click(form, R.id.btn_receipt_submit);
        assertEquals("请选择抬头类型", lastToast());
        click(form, R.id.check_receipt_qy);
        click(form, R.id.rb_receipt_paper);
        click(form, R.id.btn_receipt_submit);
        assertEquals("请选择支付方式", lastToast());
        // A paper invoice under 200 paid by Alipay: the invoice waits for its postage.
        click(form, R.id.check_receipt_zfb);
        click(form, R.id.btn_receipt_submit);
        waitUntil("the postage payment", () -> Backend.confirmPayments(Backend.userIdOf("13800000001")) > 0);
        click(draw, R.id.txt_seve);
        Activity history = follow(draw);
        runFor(1100);
        waitUntil("the invoice history", () -> rows(history, R.id.recyclerview) > 0);
        String row = shown(row(history, R.id.recyclerview, 0).itemView);
        // Trailing zeros and then a bare point are stripped from the selected amount, as in j25,
        // before matching the history row.
        assertTrue(row, row.contains("某公司") && row.contains(amount.replaceAll("0+$", "").replaceAll("\\.$", "")));
        // The invoiced trip is offered no more.
        Activity again = launch(Activity_Draw.class);
        runFor(1100);
        waitUntil("invoiceable trips", () -> rows(again, R.id.recyclerview) == 2);
    }

    @Test
    public void pointsRules() {
        Fragment_ActivityMain main = main();
        openDrawer(main);
        click(main, R.id.layout_login);
        Activity info = follow(main);
        click(info, R.id.txt_pesonal_vip);
        Activity member = follow(info);
        com.allen.library.SuperTextView score = member.findViewById(R.id.text_score);
        waitUntil("the points", () -> score.getLeftTextView().getText().toString().contains("120"));
        click(member, R.id.txt_seve);
        Activity gifts = follow(member);
        // The seeded gift list has exactly six entries.
        waitUntil("the gifts", () -> rows(gifts, R.id.recyclerView) == 6);
        // 300 points for the umbrella: more than the 120 the user has.
        tapRow(gifts, R.id.recyclerView, 3, R.id.rootView);
        // The gift at index 3 costs more than the 120 points available, so it is refused with a
        // toast. The dialogs are then cleared before the next exchange.
        assertEquals("积分不足或已兑完", lastToast());
        ShadowDialog.reset();
        // The 5-yuan coupon (50 points) asks for no address.
        tapRow(gifts, R.id.recyclerView, 0, R.id.rootView);
        dialogButton("确定兑换");
        waitUntil("the exchange", () -> "兑换成功".equals(lastToast()));
        Activity reopened = launch(MemberActivity.class);
        com.allen.library.SuperTextView now = reopened.findViewById(R.id.text_score);
        // After the 50-point exchange, a reopened member screen shows 120 - 50 = 70 points.
        waitUntil("the lower points", () -> now.getLeftTextView().getText().toString().equals("当前积分:70"));
    }
}
