/*
 * Drives app screens under Robolectric by starting each activity, or a fragment inside
 * ContainerActivity, directly with the extras it reads, then checks titles, toasts, adapter rows
 * and the intents the screen starts. Every test begins from a reset backend, most log a user in,
 * and several confirm a screen's effect by reading the backend back through call, which signs each
 * request with the stored user's skey. Helpers build that signed form, collect plates from either
 * car-list row type, build the container intent for a fragment, and run a generated QR picture
 * through the main screen's scan into CaptureActivity and back as an activity result. Tests that
 * expect a tap to start a screen first drain the shadow's queue of started intents, so the next
 * read returns only the intent the tap produced.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.android.tpush.XGPushManager;
import com.velderel.jiaan.fragment.Fragment_LuckPan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.model.CarEnterPriceBen;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.service.MessageReceiver;
import com.velderel.jiaan.ui.broad_rent.Activity_CarEnterPriceDetail1;
import com.velderel.jiaan.ui.broad_rent.Activity_CarEnterPriceList;
import com.velderel.jiaan.ui.broad_rent.Activity_CarEnterPriceList1;
import com.velderel.jiaan.ui.broad_rent.Activity_Tag;
import com.velderel.jiaan.ui.broad_rent.order.Activity_MalfunctionList;
import com.velderel.jiaan.ui.broad_rent.order.Activity_PostageMileage;
import com.velderel.jiaan.ui.broad_rent.order.Activity_ZxBreakList;
import com.velderel.jiaan.ui.following.base.ContainerActivity;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.following.base.MyDeBugActivity;
import com.velderel.jiaan.ui.overt_map.FragmentMain_Map;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.ui.overt_rent.orderService.car_wait.Activity_MealWaitingCar;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Activity_Msg;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Activity_Propose;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Pesonal_NMP;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import zxing.activity.CaptureActivity;

/** Screens of the current version that nothing in the program opens, started directly as their code reads its input. */
public class UnlinkedScreensTest extends AppTest {

    @Before
    public void seed() {
        // Runs before every test, so messages, feedback, orders or changed numbers made by one
        // test are gone before the next one starts.
        Backend.reset();
    }

    /** Calls the backend stand-in as the app does (form POST), with the stored user's skey. */
    private static JSONObject call(String name, String... kv) throws Exception {
        // The form is a flat run of key/value pairs; two extra slots put the skey pair first, so
        // call("getorderlist", "status", "0") posts skey, the user's key, status, 0.
        String[] form = new String[kv.length + 2];
        form[0] = "skey";
        // The key comes from the stored LiteUser, so a test has to log a user in before its first
        // call.
        form[1] = LitePal.findFirst(LiteUser.class).getSkey();
        // The caller's pairs follow the skey pair in their given order; an odd count of strings
        // leaves a key with no value.
        System.arraycopy(kv, 0, form, 2, kv.length);
        // The reply body must be a JSON object, or the JSONObject constructor throws and fails the
        // test.
        return new JSONObject(post(name, form));
    }

    /** The plates of the cars in a car list (the adapter's rows, shown or scrolled off). */
    private static String plates(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // getData holds every row the adapter was given, so rows scrolled off screen are counted
        // as well.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Rows of the fuel list are read through getCarLicense; every other row is cast to
            // CarEnterpriseVosBean, so any third row type would throw ClassCastException.
            out.add(row instanceof CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean
                    ? ((CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean) row).getCarLicense()
                    : ((CarEnterPriceBen.ReturnContentBean.CarEnterpriseVosBean) row).license);
        }
        // List.toString gives the "[a, b, c]" form that the tests compare against literal strings
        // such as "[京NZ3003]".
        return out.toString();
    }

    /** The container intent that IntentUtil builds for a fragment. */
    private static Intent container(String fragment, String title) {
        // The bundle carries the title and a toolbar flag under ContainerActivity's own keys; the
        // fragment travels as its class name.
        Bundle b = new Bundle();
        b.putString(ContainerActivity.TITLE, title);
        b.putBoolean(ContainerActivity.ISTOOLBAR, true);
        return new Intent(app(), ContainerActivity.class).putExtra(IntentUtil.FRAGMENT, fragment).putExtra(IntentUtil.BUNDLE, b);
    }

    @Test
    public void j45_messageListShowsTheUsersPushMessages() {
        loginAs("13800000001");
        // The first message is for user 10001, the logged-in user; the second belongs to user
        // 10002 and must not be listed.
        Backend.pushMessage(10001, "车辆已还", "您的订单已结束");
        Backend.pushMessage(10002, "别人的消息", "不应显示");
        Activity_Msg msg = launch(Activity_Msg.class);
        // The list loads asynchronously, so the checks wait for the first row before reading the
        // adapter.
        waitUntil("the messages", () -> msg.adapter_msg.getData().size() > 0);
        screenshot(msg, "J45-messages");
        assertEquals("消息", text(msg, R.id.txt_public));
        // Exactly two rows are expected: the pushed message first and a welcome message second,
        // with the other user's message left out.
        assertEquals(2, msg.adapter_msg.getData().size());
        assertEquals("车辆已还", msg.adapter_msg.getData().get(0).title);
        assertEquals("欢迎加入", msg.adapter_msg.getData().get(1).title);
        assertNotNull(withText(msg.findViewById(R.id.recyclerview), "车辆已还"));
        // Neither the floating button nor the message icon may be visible on this screen.
        assertFalse(msg.findViewById(R.id.fab).isShown());
        assertFalse(msg.findViewById(R.id.img_xiaoxi).isShown());
    }

    @Test
    public void j45_expiredLoginShowsTheRefusal() {
        loginAs("13800000001");
        // Resetting after login drops the session, so the screen's request carries a key the
        // backend no longer accepts.
        Backend.reset();
        Activity_Msg msg = launch(Activity_Msg.class);
        waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        // On refusal the adapter stays empty rather than keeping stale rows.
        assertEquals(0, msg.adapter_msg.getData().size());
    }

    @Test
    public void j45_pushedMessageReachesTheReceiversListener() throws Exception {
        // The lambda cannot assign local variables, so the four received arguments are stored in
        // an array instead.
        final Object[] got = new Object[4];
        MessageReceiver.setMyInterfaces((code, date, type, topic) -> {
            got[0] = code;
            got[1] = date;
            got[2] = type;
            got[3] = topic;
        });
        try {
            // The custom content carries status, url and name; the checks below expect the
            // listener to get the status as its first argument, the title as the second, the url
            // as the third and the name as the fourth.
            XGPushManager.pushTextMessage(app(), "还车提醒", "请按时还车",
                    new JSONObject().put("status", 3).put("url", "http://h5/notice").put("name", "通知").toString());
            idle();
            assertEquals(3, got[0]);
            assertEquals("还车提醒", got[1]);
            assertEquals("http://h5/notice", got[2]);
            assertEquals("通知", got[3]);
        } finally {
            // The listener is static, so it is cleared in finally, even when a check fails, to
            // keep it from reaching later tests.
            MessageReceiver.setMyInterfaces(null);
        }
    }

    @Test
    public void j46_suggestionIsSentAndKept() throws Exception {
        loginAs("13800000001");
        Activity_Propose p = launch(Activity_Propose.class);
        type(p, R.id.edit_propose_xwjdwz, "北京西站南广场");
        type(p, R.id.edit_propose_content, "这里缺少还车网点");
        click(p, R.id.pub_btn);
        waitUntil("the reply", () -> "提交成功".equals(lastToast()));
        screenshot(p, "J46-propose");
        // Reading user 10001's feedback back from the backend shows the suggestion was stored, not
        // only acknowledged by a toast.
        String kept = call("selectfeedbackbyid", "userId", "10001").getJSONObject("returnContent").getJSONArray("dataList").toString();
        assertTrue(kept, kept.contains("这里缺少还车网点") && kept.contains("北京西站南广场"));
    }

    @Test
    public void j46_emptySuggestionIsRefused() throws Exception {
        loginAs("13800000001");
        Activity_Propose p = launch(Activity_Propose.class);
        // Only the content is filled here; the next attempt fills only the location, and both must
        // give the same refusal.
        type(p, R.id.edit_propose_content, "这里缺少还车网点");
        click(p, R.id.pub_btn);
        assertEquals("请输入位置或建议信息", lastToast());
        type(p, R.id.edit_propose_xwjdwz, "北京西站南广场");
        type(p, R.id.edit_propose_content, "");
        click(p, R.id.pub_btn);
        assertEquals("请输入位置或建议信息", lastToast());
        // Waiting a second before the count check gives any request that was wrongly sent time to
        // land; a total of zero shows none was.
        runFor(1000);
        assertEquals(0, call("selectfeedbackbyid").getJSONObject("returnContent").getInt("totalNumber"));
    }

    @Test
    public void scanOnTheMainScreenShowsTheScannedCar() throws Exception {
        loginAs("13800000001");
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        // Car code 1003 should decode, return RESULT_OK, and put exactly one card for that car's
        // plate in the map's pager.
        assertEquals(Activity.RESULT_OK, scan(main, "1003"));
        FragmentMain_Map map = shownMap(main);
        waitUntil("the car card", () -> map.vp_cardetail.getAdapter() != null && withText(map.vp_cardetail, "京AD1003") != null);
        screenshot(main, "QR-scanned-car");
        assertEquals(1, map.vp_cardetail.getAdapter().getCount());
    }

    @Test
    public void scanWithoutACarCodeShowsNoCar() throws Exception {
        loginAs("13800000001");
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        FragmentMain_Map map = shownMap(main);
        // A blank picture yields no code and RESULT_CANCELED; text that decodes but is no car code
        // still returns RESULT_OK, yet gives the invalid-code toast and leaves the pager without
        // an adapter.
        assertEquals(Activity.RESULT_CANCELED, scan(main, null));
        assertEquals(Activity.RESULT_OK, scan(main, "CAR-ABC"));
        assertEquals("二维码无效", lastToast());
        runFor(1000);
        assertNull(map.vp_cardetail.getAdapter());
    }

    private static FragmentMain_Map shownMap(Fragment_ActivityMain main) {
        // The map page is found among the main screen's fragments; if none is there the test fails
        // with an AssertionError.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMain_Map) return (FragmentMain_Map) f;
        }
        throw new AssertionError("no map page");
    }

    /**
     * The main screen's scan (startQrCode, which nothing calls) with a picture of a QR code of the
     * text (a blank picture for null), the scanner's result handed back; returns its result code.
     */
    private static int scan(Fragment_ActivityMain main, String code) throws Exception {
        // The picture starts all white; a code is encoded at the picture's own 200 by 200 size, so
        // each pixel takes exactly one bit of the matrix.
        Bitmap png = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        png.eraseColor(Color.WHITE);
        if (code != null) {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) png.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The picture is written as a PNG to a temporary file; PNG is lossless, so the code
        // survives the write.
        File f = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's path goes through the jiaan.pickImage system property, which is set only for
        // this scan and cleared in finally together with the temp file.
        System.setProperty("jiaan.pickImage", f.getPath());
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            // getDeclaredMethod with setAccessible lets the test invoke startQrCode whatever its
            // access modifier.
            java.lang.reflect.Method scan = Fragment_ActivityMain.class.getDeclaredMethod("startQrCode");
            scan.setAccessible(true);
            scan.invoke(main);
            // The scan must have asked CaptureActivity for a result; that request intent is then
            // launched as is.
            ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(CaptureActivity.class.getName(), req.intent.getComponent().getClassName());
            CaptureActivity capture = launch(CaptureActivity.class, req.intent);
            // The capture screen has to finish at once after reading the picture, so its result
            // code and intent are already set.
            assertTrue(capture.isFinishing());
            // The capture result is handed back to the main screen as it would arrive from
            // onActivityResult, and the caller gets the same code.
            shadowOf(main).receiveResult(req.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            idle();
            return shadowOf(capture).getResultCode();
        } finally {
            System.clearProperty("jiaan.pickImage");
            f.delete();
        }
    }

    @Test
    public void newMobileNumberIsSavedAndBadOnesRefused() throws Exception {
        loginAs("13800000001");
        Activity_Pesonal_NMP nmp = launch(Activity_Pesonal_NMP.class);
        assertEquals("修改手机号", text(nmp, R.id.txt_public));
        // Seven digits are refused before any request; 13900000002 is already registered and is
        // refused while the screen stays open; 13700000009 is accepted, closes the screen, and
        // then belongs to user 10001.
        type(nmp, R.id.txt_personal_nm, "1380000");
        click(nmp, R.id.txt_seve);
        assertEquals("请输入正确的手机号", lastToast());
        type(nmp, R.id.txt_personal_nm, "13900000002");
        click(nmp, R.id.txt_seve);
        waitUntil("the refusal", () -> "该手机号已注册".equals(lastToast()));
        assertFalse(nmp.isFinishing());
        type(nmp, R.id.txt_personal_nm, "13700000009");
        click(nmp, R.id.txt_seve);
        waitUntil("the change", () -> "手机号修改成功".equals(lastToast()));
        screenshot(nmp, "NMP-changed");
        assertTrue(nmp.isFinishing());
        assertEquals(10001, Backend.userIdOf("13700000009"));
    }

    @Test
    public void mealWaitingCarShowsTheBookedCarAndStartsTheTrip() throws Exception {
        loginAs("13800000001");
        // A real order for car 1001 is created first so the screen has an order id to load.
        String orderId = call("getaddorder", "carId", "1001").getJSONObject("returnContent").getString("orderId");
        Activity_MealWaitingCar w = launch(Activity_MealWaitingCar.class,
                new Intent(app(), Activity_MealWaitingCar.class).putExtra("orderId", orderId));
        waitUntil("the order", () -> "京AD1001".equals(text(w, R.id.waitingcar_txt_License)));
        screenshot(w, "MealWaitingCar");
        assertEquals("等待用车", text(w, R.id.txt_public));
        while (shadowOf(w).getNextStartedActivity() != null) ;
        click(w, R.id.btn_openCar);
        // Opening the car asks for confirmation in a dialog, and the trip starts only after its
        // confirm button is tapped.
        Dialog d = ShadowDialog.getLatestDialog();
        tap(withText(d.getWindow().getDecorView(), "确定"));
        waitUntil("the picture screen", () -> "开始用车，计费开始".equals(lastToast()));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(Activity_FirstPicture.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
        // After the start, the first order in the status-0 list must be in state 2.
        assertEquals(2, call("getorderlist", "status", "0").getJSONObject("returnContent").getJSONArray("orderList")
                .getJSONObject(0).getInt("orderState"));
    }

    @Test
    public void mealWaitingCarRefusesToStartAnUnpaidPackage() throws Exception {
        loginAs("13800000001");
        // A one-day package order for car 1002 is left unpaid, so starting it must be refused.
        String orderId = call("pager_adddailyorderrentcar", "carId", "1002", "rentDays", "1").getJSONObject("returnContent").getString("orderId");
        Activity_MealWaitingCar w = launch(Activity_MealWaitingCar.class,
                new Intent(app(), Activity_MealWaitingCar.class).putExtra("orderId", orderId));
        waitUntil("the order", () -> "京AD1002".equals(text(w, R.id.waitingcar_txt_License)));
        while (shadowOf(w).getNextStartedActivity() != null) ;
        click(w, R.id.btn_openCar);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil("the refusal", () -> "请先支付套餐费用".equals(lastToast()));
        // On refusal no screen is started, this one stays open, and the seek control remains
        // enabled.
        assertNull(shadowOf(w).getNextStartedActivity());
        assertFalse(w.isFinishing());
        assertTrue(w.findViewById(R.id.seek).isEnabled());
    }

    @Test
    public void fuelCarListShowsListedCarsAndSearches() {
        loginAs("13800000001");
        Activity_CarEnterPriceList l = launch(Activity_CarEnterPriceList.class);
        RecyclerView list = l.findViewById(R.id.recyclerview);
        waitUntil("the cars", () -> list.getAdapter().getItemCount() > 0);
        screenshot(l, "CarEnterPriceList");
        // The three listed cars are expected in descending id order: 3003, 3002, 3001.
        assertEquals("[京NZ3003, 京NZ3002, 京NZ3001]", plates(list));
        type(l, R.id.ed_content, "别克");
        click(l, R.id.text_search);
        // The search term narrows the list to car 3003 alone.
        waitUntil("the search", () -> "[京NZ3003]".equals(plates(list)));
        while (shadowOf(l).getNextStartedActivity() != null) ;
        // Tapping the first row's click area opens the detail screen with the car id passed as the
        // string "3003".
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_click_carEnter));
        Intent next = shadowOf(l).getNextStartedActivity();
        assertEquals(Activity_CarEnterPriceDetail1.class.getName(), next.getComponent().getClassName());
        assertEquals("3003", next.getStringExtra("carId"));
    }

    @Test
    public void fuelCarList1ShowsCarsAndTagFilterReturnsCodes() {
        loginAs("13800000001");
        Activity_CarEnterPriceList1 l = launch(Activity_CarEnterPriceList1.class);
        RecyclerView list = l.findViewById(R.id.recyclerview);
        waitUntil("the cars", () -> list.getAdapter().getItemCount() > 0);
        screenshot(l, "CarEnterPriceList1");
        assertEquals("[京NZ3003, 京NZ3002, 京NZ3001]", plates(list));
        click(l, R.id.text_screening);
        // The screening button starts Activity_Tag for a result; it is launched with that same
        // intent and its result is handed back.
        ShadowActivity.IntentForResult req = shadowOf(l).getNextStartedActivityForResult();
        assertEquals(Activity_Tag.class.getName(), req.intent.getComponent().getClassName());
        Activity_Tag tag = launch(Activity_Tag.class, req.intent);
        tap(withText(tag.findViewById(R.id.multi_select_flow_zws), "7座"));
        tap(withText(tag.findViewById(R.id.multi_select_flow_cl), "3年以内"));
        idle();
        screenshot(tag, "Tag-filter");
        click(tag, R.id.btn_qd);
        Intent back = shadowOf(tag).getResultIntent();
        // Tags come back as codes, not labels: the seven-seat tag gives "7" and the age tag gives
        // "1".
        assertEquals("7", back.getStringExtra("carSeatNum"));
        assertEquals("1", back.getStringExtra("carAge"));
        shadowOf(l).receiveResult(req.intent, shadowOf(tag).getResultCode(), back);
        // With the returned codes applied, only car 3003 remains.
        waitUntil("the filtered cars", () -> "[京NZ3003]".equals(plates(list)));
    }

    @Test
    public void tagFilterDropsUnselectedTags() {
        Activity_Tag tag = launch(Activity_Tag.class);
        View seats = tag.findViewById(R.id.multi_select_flow_zws);
        // Tapping the seven-seat tag a second time deselects it, so only the five-seat choice is
        // returned.
        tap(withText(seats, "7座"));
        tap(withText(seats, "5座"));
        tap(withText(seats, "7座"));
        tap(withText(tag.findViewById(R.id.multi_select_flow_bsq), "手动挡"));
        click(tag, R.id.btn_qd);
        Intent back = shadowOf(tag).getResultIntent();
        assertEquals("5", back.getStringExtra("carSeatNum"));
        // The chosen gearbox tag returns "0", and the car type, left unchosen, comes back as an
        // empty string rather than null.
        assertEquals("0", back.getStringExtra("carSpeedBox"));
        assertEquals("", back.getStringExtra("carType"));
    }

    @Test
    public void malfunctionListOpensWithTheOrder() {
        loginAs("13800000001");
        // These order screens only read an order id; the tests check that they open with their
        // title and a list adapter.
        Activity_MalfunctionList a = launch(Activity_MalfunctionList.class,
                new Intent(app(), Activity_MalfunctionList.class).putExtra("orderId", "9001"));
        screenshot(a, "MalfunctionList");
        assertEquals("出事故理赔", text(a, R.id.txt_public));
        assertNotNull(((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void zxBreakListOpensWithTheOrder() {
        loginAs("13800000001");
        Activity_ZxBreakList a = launch(Activity_ZxBreakList.class,
                new Intent(app(), Activity_ZxBreakList.class).putExtra("orderId", "9001"));
        screenshot(a, "ZxBreakList");
        assertEquals("违章查询", text(a, R.id.txt_public));
        assertNotNull(((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void postageMileageOpens() {
        loginAs("13800000001");
        Activity_PostageMileage a = launch(Activity_PostageMileage.class);
        screenshot(a, "PostageMileage");
        // This screen is expected to show the same title as the accident claim list.
        assertEquals("出事故理赔", text(a, R.id.txt_public));
    }

    @Test
    public void followingFragmentShowsItsTabsInTheContainer() {
        // No user is logged in here, which is why the personal icon is expected to lead to the
        // login screen.
        ContainerActivity c = launch(ContainerActivity.class,
                container("com.velderel.jiaan.ui.following.following_main.FollowingFragment", "跟车"));
        screenshot(c, "Following");
        assertNotNull(withText(c.getWindow().getDecorView(), "乘客"));
        assertNotNull(withText(c.getWindow().getDecorView(), "车主"));
        click(c, R.id.container_img_safe);
        // The safety icon only shows a toast.
        assertEquals("安全中心", lastToast());
        click(c, R.id.container_img_personal);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(Activity_Login.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void luckPanSpinsAndNamesThePrize() {
        ContainerActivity c = launch(ContainerActivity.class, container(Fragment_LuckPan.class.getName(), "抽奖"));
        screenshot(c, "LuckPan");
        click(c, R.id.go);
        // Ten seconds of run time let the wheel stop, after which the result toast reads "Position
        // = N,name".
        runFor(10000);
        String toast = lastToast();
        assertTrue(String.valueOf(toast), toast != null && toast.startsWith("Position = "));
        // substring(11) skips the eleven-character "Position = " prefix; the text up to the comma
        // is the index, e.g. "Position = 3,x" gives 3.
        int pos = Integer.parseInt(toast.substring(11, toast.indexOf(',')));
        // The name after the comma must be the entry at that index in the names array.
        assertEquals(app().getResources().getStringArray(R.array.names)[pos], toast.substring(toast.indexOf(',') + 1));
    }

    @Test
    public void debugActivityShowsAndClosesTheProgress() {
        MyDeBugActivity d = launch(MyDeBugActivity.class);
        // onProgress must show a dialog and onFinish must dismiss it; both checks read the latest
        // dialog, which is the same one.
        d.onProgress(0, "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        d.onFinish(0, "");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
