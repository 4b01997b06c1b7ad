package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velderel.jiaan.ui.broad_rent.order.Activity_OrderPhot;
import com.velderel.jiaan.ui.broad_rent.order.Activity_RetrunCarTime;
import com.velderel.jiaan.ui.broad_rent.order.Activity_UploadImg;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Grade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Jobs J39/J42: the photo steps, the return time change and the rating of an owner-car order, through the screens. */
public class OwnerOrderStepsTest extends AppTest {
    static final String RENTER = "13800000001";
    static final String OWNER = "13900000002";
    /** The session keys of the owner's and the renter's phones. */
    static String ownerSkey, renterSkey;
    static final java.util.List<ActivityController<Activity_OrderListMain>> shown = new java.util.ArrayList<>();

    @Before
    public void seed() {
        Backend.reset();
    }

    @After
    public void leave() {
        System.clearProperty("jiaan.pickImage");
        leaveSteppers();
    }

    /** J39: at 待取车 the renter's button opens the photo screen; three photos, submit, mileage → 待车主确认 without a reload. */
    @Test
    public void j39RenterPickUpPhotosMoveTheStepperOn() throws Exception {
        String id = paidOrder();
        Activity_OrderListMain steps = stepper("renter", 3, id);
        atStep(steps, 3, R.id.btn_orderlist_one, "确认取车");
        screenshot(steps, "J39-pickup");
        tap(page(steps).findViewById(R.id.btn_orderlist_one));
        idle();
        takePhotosAndSubmit(steps, "120");
        atStep(steps, 4, R.id.btn_orderlist_one, "待车主确认");
        screenshot(steps, "J39-picked");
        assertTrue(post("ORDERQUERYORDERDETAIL", "skey", OwnerCarsTest.skeyNow(), "orderId", id).contains("\"state\":4"));
        assertTrue(Backend.lastRequest("UPOADIMG").get("carPhotoNei").startsWith("http") && Backend.lastRequest("UPOADIMG").get("carPhotoWai").startsWith("http"));
        assertEquals("120", Backend.lastRequest("RENTERSUREPICKCAR").get("startMileage"));
        // the owner hands the car over (his phone): the renter's stepper follows over MQTT
        drive(id, 2, 4);
        atStep(steps, 5, R.id.btn_orderlist_one, "申请还车");
        // 申请还车 → confirm → the return photos open by themselves a second later
        tap(page(steps).findViewById(R.id.btn_orderlist_one));
        idle();
        dialogButton("确定");
        waitUntil("the stepper at 6", () -> steps.nodeStart == 6);
        // the photo screen in front pauses the stepper: the push of its own upload (still 6 for the owner) must not reach it
        shown.get(0).pause();
        takePhotosAndSubmit(steps, null);
        shown.get(0).resume();
        atStep(steps, 7, R.id.btn_orderlist_one, "待车主完成订单");
        screenshot(steps, "J39-returned");
        assertEquals("2", Backend.lastRequest("UPOADIMG").get("orderType"));
        assertTrue(post("ORDERQUERYORDERDETAIL", "skey", ownerSkey, "orderId", id).contains("\"state\":6"));
    }

    /** J42: at 4 the owner checks the renter, takes the pick-up photos (→ 5); at 6 he takes the car back with photos and mileage (→ 7). */
    @Test
    public void j42OwnerPicksUpAndTakesBackWithPhotos() throws Exception {
        String id = paidOrder();
        drive(id, 0, 2);
        OwnerCarsTest.login(OWNER);
        Activity_OrderListMain steps = stepper("owner", 4, id);
        atStep(steps, 4, R.id.btn_orderlist_two, "确认用车");
        tap(page(steps).findViewById(R.id.btn_orderlist_two));
        waitUntil("the renter's identity", () -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了") != null);
        screenshot(steps, "J42-renter-check");
        dialogButton("知道了");
        takePhotosAndSubmit(steps, null);
        waitUntil("the stepper at 5", () -> steps.nodeStart == 5);
        assertTrue(post("ORDERQUERYORDERDETAIL", "skey", renterSkey, "orderId", id).contains("\"state\":5"));
        // the renter returns the car (his phone): the owner's stepper follows over MQTT
        drive(id, 4, 6);
        atStep(steps, 6, R.id.btn_orderlist_two, "确认还车");
        tap(page(steps).findViewById(R.id.btn_orderlist_two));
        idle();
        takePhotosAndSubmit(steps, "300");
        atStep(steps, 7, R.id.btn_orderlist_two, "完成订单");
        screenshot(steps, "J42-taken-back");
        assertEquals("300", Backend.lastRequest("CAROWNSURERETURNCAR").get("endMileage"));
        assertTrue(post("ORDERQUERYORDERDETAIL", "skey", renterSkey, "orderId", id).contains("\"state\":7"));
    }

    /** J39 → J42: at 用车 the renter asks to return later (calendar, hour, bill, apply); the owner's stepper shows the apply. */
    @Test
    public void j39RenterAsksToReturnLaterAndTheOwnerSeesIt() throws Exception {
        String id = paidOrder();
        drive(id, 0, 4);
        Activity_OrderListMain steps = stepper("renter", 5, id);
        atStep(steps, 5, R.id.btn_orderlist_one, "申请还车");
        tap(page(steps).findViewById(R.id.text_xuzuClick));
        Activity_RetrunCarTime cal = followTo(steps, Activity_RetrunCarTime.class);
        click(cal, R.id.btn_queding);
        assertEquals("请设置延后还车时间", lastToast());
        // the day two days after the booked return, at 10:00
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(OwnerCarsTest.day(5));
        tap(cellOf(cal, day));
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class).setValue(10);
        dialogButton("下一步");
        assertEquals(day.replaceFirst("-0?(\\d+)$", "-$1"), text(cal, R.id.plan_time_txt_stop).replaceFirst("-0?(\\d+)$", "-$1"));
        screenshot(cal, "J39-later");
        View times = cal.findViewById(R.id.linear_timeText);
        assertTrue("the times' captions", withText(times, "取车时间") != null && withText(times, "还车时间") != null);
        click(cal, R.id.btn_queding);
        waitUntil("the bill", () -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().findViewById(R.id.text_submint) != null);
        Dialog bill = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) bill.findViewById(R.id.text_orderList_specialClick)).getText().toString().startsWith("延期费用"));
        OwnerCarsTest.shot(bill, "J39-later-bill");
        tap(bill.findViewById(R.id.text_submint));
        waitUntil("the apply sent", cal::isFinishing);
        assertEquals("申请已提交，等待车主处理", lastToast());
        assertEquals("2", Backend.lastRequest("RETURNCARAPPLY").get("state"));
        // the owner's stepper at 用车 shows the apply with 拒绝 / 同意
        leaveSteppers();
        OwnerCarsTest.login(OWNER);
        Activity_OrderListMain own = stepper("owner", 5, id);
        atStep(own, 5, R.id.btn_orderlist_two, "同意");
        assertEquals("拒绝", button(page(own), R.id.btn_orderlist_one));
        String said = ((TextView) page(own).findViewById(R.id.orderOwner_createTime)).getText().toString();
        assertTrue(said, said.contains("延后车申请") && said.contains(day.substring(5)));
        screenshot(own, "J42-special-apply");
    }

    /** J39/J42 at 订单完成: 评论 opens the three-score rating; no score is refused, a rating is stored once; the owner rates too. */
    @Test
    public void j39RenterRatesTheFinishedOrder() throws Exception {
        String id = paidOrder();
        drive(id, 0, CHAIN.length);
        Activity_OrderListMain done = stepper("renter", 10, id);
        atStep(done, 10, R.id.btn_orderlist_one, "评论");
        screenshot(done, "J39-finished");
        Activity_Grade grade = rate(done, R.id.btn_orderlist_one);
        assertEquals("车主评分", text(grade, R.id.pfText_two));
        click(grade, R.id.btn_dilog);
        assertEquals("请评分！", lastToast());
        star(grade, R.id.ratingBar_one, 5);
        star(grade, R.id.ratingBar__two, 4);
        star(grade, R.id.ratingBar__therr, 3);
        assertEquals("4.0分", text(grade, R.id.grade_text_rating_two));
        // a photo deleted after its upload is not sent
        pngForCamera();
        photo(grade, R.id.relative_click_phot);
        java.lang.reflect.Field urls = Activity_Grade.class.getDeclaredField("listDataUrl"); // uploads the screen was told of
        urls.setAccessible(true);
        waitUntil("the upload reported", () -> !((java.util.List<?>) urls.get(grade)).isEmpty());
        deleteFirstPhoto(grade, R.id.recyclerview);
        ((com.velderel.jiaan.view.FJEditTextCount) grade.findViewById(R.id.fjEdit)).setText("车很干净");
        screenshot(grade, "J39-rating");
        click(grade, R.id.btn_dilog);
        waitUntil("the rating stored", grade::isFinishing);
        assertEquals("评价成功", lastToast());
        java.util.Map<String, String> sent = Backend.lastRequest("COMMENT");
        assertEquals("2", sent.get("currentIdentity"));
        assertTrue(sent.get("photos"), sent.get("photos") == null || sent.get("photos").isEmpty());
        assertEquals("5.0/4.0/3.0/车很干净", sent.get("platformScore") + "/" + sent.get("renterOrCarownScore") + "/" + sent.get("carScore") + "/" + sent.get("desc"));
        // a second rating of the same order is refused and the screen stays
        Activity_Grade again = rate(done, R.id.btn_orderlist_one);
        star(again, R.id.ratingBar_one, 1);
        click(again, R.id.btn_dilog);
        waitUntil("the refusal", () -> "您已评价过该订单".equals(lastToast()));
        assertTrue(!again.isFinishing());
        // the owner's stepper: 评论 rates the renter
        leaveSteppers();
        OwnerCarsTest.login(OWNER);
        Activity_OrderListMain own = stepper("owner", 10, id);
        atStep(own, 10, R.id.btn_orderlist_two, "评论");
        Activity_Grade owner = rate(own, R.id.btn_orderlist_two);
        assertEquals("租客评分", text(owner, R.id.pfText_two));
        star(owner, R.id.ratingBar_one, 4);
        click(owner, R.id.btn_dilog);
        waitUntil("the owner's rating stored", owner::isFinishing);
        assertEquals("1", Backend.lastRequest("COMMENT").get("currentIdentity"));
    }

    /** J42 → J39: at 用车 the owner refuses one apply and agrees to the next; the renter's stepper then bills the extension, paid by WeChat. */
    @Test
    public void j42OwnerAnswersTheApplyAndTheRenterPaysTheExtension() throws Exception {
        String id = paidOrder();
        drive(id, 0, 4);
        apply(id, 4);
        OwnerCarsTest.login(OWNER);
        Activity_OrderListMain own = stepper("owner", 5, id);
        atStep(own, 5, R.id.btn_orderlist_two, "同意");
        tap(page(own).findViewById(R.id.btn_orderlist_one));
        idle();
        dialogButton("确定");
        waitUntil("the refusal", () -> "已拒绝申请".equals(lastToast()) && button(page(own), R.id.btn_orderlist_two) == null);
        assertEquals("0", Backend.lastRequest("CAROWNOPERATORAPPLY").get("state"));
        // a second apply; the owner opens the order again and agrees
        apply(id, 5);
        leaveSteppers();
        Activity_OrderListMain again = stepper("owner", 5, id);
        atStep(again, 5, R.id.btn_orderlist_two, "同意");
        tap(page(again).findViewById(R.id.btn_orderlist_two));
        idle();
        dialogButton("确定");
        waitUntil("the consent", () -> "已同意申请".equals(lastToast()) && button(page(again), R.id.btn_orderlist_two) == null);
        assertEquals("1", Backend.lastRequest("CAROWNOPERATORAPPLY").get("state"));
        // the renter's stepper at 用车 shows the extension bill; he pays it by WeChat
        leaveSteppers();
        OwnerCarsTest.login(RENTER);
        Activity_OrderListMain steps = stepper("renter", 5, id);
        waitUntil("the bill", () -> String.valueOf(button(page(steps), R.id.orderDetail_submint)).startsWith("立即支付"));
        screenshot(steps, "J39-extension-bill");
        // two more days of the car's 30-a-day basic protection: the day rate times the days, and their total
        assertEquals("30.0元 x 2天", ((TextView) page(steps).findViewById(R.id.orderDetail_guaranteeMoney)).getText().toString());
        assertEquals("60.0元", ((TextView) page(steps).findViewById(R.id.orderDetail_guaranteeTotalMoney)).getText().toString());
        tap(page(steps).findViewById(R.id.orderDetail_submint));
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_weixin));
        waitUntil("the payment asked", () -> Backend.confirmPayments(Backend.userIdOf(RENTER)) > 0);
        assertEquals("0", Backend.lastRequest("BUILDPAYFOROILORDER").get("orderType"));
        com.tencent.mm.opensdk.modelpay.PayResp paid = new com.tencent.mm.opensdk.modelpay.PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(com.velderel.jiaan.wxapi.WXPayEntryActivity.class).create().get().onResp(paid);
        // WeChat's answer at 用车 keeps the stepper there; the booked return moves to the agreed day
        atStep(steps, 5, R.id.btn_orderlist_one, "申请还车");
        assertTrue(post("ORDERQUERYORDERDETAIL", "skey", OwnerCarsTest.skeyNow(), "orderId", id).contains("\"endTime\":" + at(5)));
    }

    /** J39/J42: 照片 on the stepper lists the handover photo sets; a row shows the stored photos, view only. */
    @Test
    public void j39HandoverPhotosShowTheStoredPickUpPhotos() throws Exception {
        String id = paidOrder();
        OwnerCarsTest.ok(post("UPOADIMG", "skey", renterSkey, "orderId", id, "userType", "1", "orderType", "1", "carPhotoOil", "oil.png",
                "carPhotoNei", "nei1.png;nei2.png", "carPhotoWai", "wai1.png"));
        drive(id, 1, 2);
        Activity_OrderListMain steps = stepper("renter", 4, id);
        atStep(steps, 4, R.id.btn_orderlist_one, "待车主确认");
        tap(page(steps).findViewById(R.id.linear_jiaojie_photo));
        Activity_OrderPhot list = followTo(steps, Activity_OrderPhot.class);
        runFor(600); // the list loads when opened
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitUntil("the photo sets", () -> rv.getAdapter().getItemCount() == 4);
        runFor(100);
        assertEquals("用车前拍照(租客)", ((TextView) rv.getChildAt(0).findViewById(R.id.item_public_text)).getText().toString());
        screenshot(list, "J39-handover-photos");
        tap(rv.getChildAt(0).findViewById(R.id.linear_public));
        Activity_UploadImg view = followTo(list, Activity_UploadImg.class);
        waitUntil("the stored photos", () -> "已上传".equals(text(view, R.id.text_isCarPhotoOil)) && uploaded(view, "listDataNeiOne") == 2);
        assertEquals("用车前拍照", text(view, R.id.txt_public));
        assertTrue(!view.findViewById(R.id.btn_submit).isShown());
        assertEquals("1/1", Backend.lastRequest("GETIMG").get("operatorState") + "/" + Backend.lastRequest("GETIMG").get("photoType"));
        assertEquals(1, uploaded(view, "listDataWaiOne"));
        java.util.List<?> nei = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) view.findViewById(R.id.recyclerview_carPhotoNei)).getAdapter()).getData();
        assertTrue(nei.toString(), nei.toString().contains("img/nei1.png") && nei.toString().contains("img/nei2.png"));
        screenshot(view, "J39-handover-view");
    }

    // ---- helpers ----

    /** The renter asks (his phone, as Activity_RetrunCarTime sends it) to return the car at 10:00 of the day add days from today. */
    static void apply(String id, int add) throws Exception {
        OwnerCarsTest.ok(post("RETURNCARAPPLY", "skey", renterSkey, "orderId", id, "state", "2", "returnTime", at(add)));
    }

    static String at(int add) throws Exception {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd 10:00", java.util.Locale.CHINA);
        return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).parse(f.format(OwnerCarsTest.day(add))).getTime());
    }

    /** Taps 评论 on the stepper's page and opens the rating screen. */
    static Activity_Grade rate(Activity_OrderListMain steps, int button) {
        tap(page(steps).findViewById(button));
        idle();
        return followTo(steps, Activity_Grade.class);
    }

    static void star(Activity a, int bar, int n) {
        tap(((android.view.ViewGroup) a.findViewById(bar)).getChildAt(n - 1));
        idle();
    }

    /** The calendar cell of the day (yyyy-MM-dd) in the return-time screen, laid out. */
    static View cellOf(Activity_RetrunCarTime cal, String day) throws Exception {
        java.lang.reflect.Field f = Activity_RetrunCarTime.class.getDeclaredField("monthList");
        f.setAccessible(true);
        java.util.List<com.velderel.jiaan.model.MonthEntity> months = (java.util.List<com.velderel.jiaan.model.MonthEntity>) f.get(cal);
        android.support.v7.widget.RecyclerView rows = cal.findViewById(R.id.rv_calendar);
        for (int m = 0; m < months.size(); m++) {
            for (com.velderel.jiaan.model.DateEntity de : months.get(m).getList()) {
                if (day.equals(de.getDayNum()) && rows.getLayoutManager().findViewByPosition(m) == null) {
                    rows.scrollToPosition(m); // the user scrolls the calendar to the day's month
                    runFor(50);
                }
            }
        }
        java.util.List<View> all = new java.util.ArrayList<>();
        OwnerCarsTest.collect(cal.findViewById(R.id.rv_calendar), all);
        for (int m = 0; m < months.size(); m++) {
            for (int k = 0; k < months.get(m).getList().size(); k++) {
                if (!day.equals(months.get(m).getList().get(k).getDayNum())) continue;
                for (View v : all) {
                    if (Integer.valueOf(m).equals(v.getTag(R.id.tag_parent_pos)) && Integer.valueOf(k).equals(v.getTag(R.id.tag_pos))) return v;
                }
            }
        }
        throw new AssertionError("no cell " + day);
    }

    /** The later steps as the two phones send them (R renter, O owner), as OwnerCarsTest.j42OwnerFinishesAndEarnsTheRent does. */
    static final String[][] CHAIN = {{"UPOADIMG", "R", "userType", "1", "orderType", "1"}, {"RENTERSUREPICKCAR", "R", "startMileage", "100"},
            {"UPOADIMG", "O", "userType", "2", "orderType", "1"}, {"CAROWNSUREPICKCAR", "O"}, {"RENTERAPPLYRETURNCAR", "R"},
            {"UPOADIMG", "R", "userType", "1", "orderType", "2"}, {"UPOADIMG", "O", "userType", "2", "orderType", "2"},
            {"CAROWNSURERETURNCAR", "O", "endMileage", "300"}, {"CAROWNSUREORDER", "O"}};

    /** Sends the steps from..to-1 of CHAIN for the order. */
    static void drive(String id, int from, int to) throws Exception {
        for (String[] st : java.util.Arrays.asList(CHAIN).subList(from, to)) {
            java.util.List<String> kv = new java.util.ArrayList<>(java.util.Arrays.asList("skey", st[1].equals("R") ? renterSkey : ownerSkey,
                    "orderId", id, "carPhotoOil", "oil.png"));
            kv.addAll(java.util.Arrays.asList(st).subList(2, st.length));
            OwnerCarsTest.ok(post(st[0], kv.toArray(new String[0])));
        }
    }

    /** An order of car 3002 accepted by the owner and paid; the renter is logged in. Returns its id. */
    static String paidOrder() throws Exception {
        ownerSkey = OwnerCarsTest.skeyOf(OWNER);
        renterSkey = OwnerCarsTest.skeyOf(RENTER);
        String id = OwnerCarsTest.order(renterSkey, "3002", 1, 3);
        OwnerCarsTest.ok(post("CAROWNPENDINGORDER", "skey", ownerSkey, "orderId", id, "state", "1"));
        OwnerCarsTest.ok(post("BUILDPAYFOROILORDER", "skey", renterSkey, "orderId", id, "orderType", "1", "payType", "alipay"));
        Backend.confirmPayments(Backend.userIdOf(RENTER));
        return id;
    }

    /** The stepper as the order lists open it. */
    static Activity_OrderListMain stepper(String key, int state, String id) {
        ActivityController<Activity_OrderListMain> c = Robolectric.buildActivity(Activity_OrderListMain.class, new Intent(app(),
                Activity_OrderListMain.class).putExtra("key", key).putExtra("state", String.valueOf(state)).putExtra("orderId", id)).setup();
        shown.add(c);
        runFor(500);
        return c.get();
    }

    /** The user leaves the steppers (they stop listening to MQTT) and their last requests are answered. */
    static void leaveSteppers() {
        for (ActivityController<Activity_OrderListMain> c : shown) c.pause().stop();
        shown.clear();
        waitUntil("the screens' requests answered", () -> {
            boolean quiet = requestsInFlight() == 0;
            idle();
            return quiet && requestsInFlight() == 0;
        });
    }

    /** The view of the page the stepper shows. */
    static View page(Activity_OrderListMain steps) {
        android.support.v4.view.ViewPager pager = steps.findViewById(R.id.pager);
        return steps.pagerAdapter.getItem(pager.getCurrentItem()).getView();
    }

    /** Waits until the stepper is at the state and its shown page shows the button with the label. */
    static void atStep(Activity_OrderListMain steps, int state, int id, String label) {
        try {
            waitUntil("state " + state, () -> steps.nodeStart == state && label.equals(button(page(steps), id)));
        } catch (AssertionError e) {
            android.support.v4.view.ViewPager pager = steps.findViewById(R.id.pager);
            throw new AssertionError("at " + steps.nodeStart + ", page " + pager.getCurrentItem() + " shows " + button(page(steps), id) + ", not " + label);
        }
    }

    static String button(View page, int id) {
        View b = page == null ? null : page.findViewById(id);
        return b == null || !b.isShown() ? null : ((TextView) b).getText().toString();
    }

    /**
     * Follows the photo screen the stepper started (other starts are skipped; the clock runs on, as the
     * return photos open a second after the reply), takes the oil, interior and exterior photos, submits and types the mileage.
     */
    static Activity_UploadImg takePhotosAndSubmit(Activity steps, String mileage) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("the photo screen started", () -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(steps).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(Activity_UploadImg.class.getName())) found[0] = next;
            }
            if (found[0] == null) runFor(100);
            return found[0] != null;
        });
        ShadowActivity.IntentForResult asked = found[0];
        Activity_UploadImg up = launch(Activity_UploadImg.class, asked.intent);
        waitUntil("the photo hints", () -> text(up, R.id.texttwo).length() > 0);
        assertTrue("no oil photo yet", !"已上传".equals(text(up, R.id.text_isCarPhotoOil)));
        click(up, R.id.btn_submit);
        assertEquals("请上传油量指示照片", lastToast());
        pngForCamera();
        photo(up, R.id.img_uploadimg_carPhotoOil);
        // an interior photo whose upload failed can be deleted
        storage(false);
        photo(up, R.id.img_uploadimg_carPhotoNei_Click);
        assertEquals("上传失败", lastToast());
        storage(true);
        deleteFirstPhoto(up, R.id.recyclerview_carPhotoNei);
        photo(up, R.id.img_uploadimg_carPhotoNei_Click);
        photo(up, R.id.img_uploadimg_carPhotoWai_Click);
        // the screen keeps the URL of an interior/exterior photo once the upload's callback reached it
        waitUntil("the uploads back on the screen", () -> uploaded(up, "listDataNeiOne") == 1 && uploaded(up, "listDataWaiOne") == 1);
        screenshot(up, "J39-J42-photos-" + asked.intent.getStringExtra("key") + "-" + asked.intent.getStringExtra("userType"));
        click(up, R.id.btn_submit);
        if (mileage != null) {
            waitUntil("the mileage dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_num) != null);
            Dialog d = ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.edit_num)).setText(mileage);
            tap(withText(d.getWindow().getDecorView(), "确定"));
        }
        waitUntil("the photo screen done", up::isFinishing);
        shadowOf(steps).receiveResult(asked.intent, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        idle();
        return up;
    }

    static int uploaded(Activity_UploadImg up, String list) throws Exception {
        java.lang.reflect.Field f = Activity_UploadImg.class.getDeclaredField(list);
        f.setAccessible(true);
        return ((java.util.List<?>) f.get(up)).size();
    }

}
