/*
 * Robolectric tests of the owner-car rental flow from both sides: a renter browses, filters and
 * orders an owner's car, and the owner sets prices and days, accepts and finishes orders, and
 * withdraws earnings. Backend is reset before each test. Some tests drive the screens, others call
 * the endpoints directly with post() and a user's skey, and some mix the two so that one phone's
 * step shows on the other's stepper. order() places an order with the same requests the order
 * screen sends. login() and skeyOf() switch the user by deleting the stored LiteUser before
 * logging in again. The static helpers here, such as login, find and skeyNow, are also called from
 * OwnerCarPagesTest.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.ui.broad_rent.Activity_AddFuelOilOrder;
import com.velderel.jiaan.ui.broad_rent.Activity_CarEnterPriceDetail1;
import com.velderel.jiaan.ui.broad_rent.CalendarActivity;
import com.velderel.jiaan.ui.broad_rent.FragmentMain_ZxList;
import com.velderel.jiaan.ui.broad_rent.owner.Acyivity_ZxManage;
import com.velderel.jiaan.ui.broad_rent.owner.Fragment_Owner;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Jobs J37-J43: owners' cars, the renter's and the owner's side of an owner-car order. */
public class OwnerCarsTest extends AppTest {

    @Before
    public void seed() {
        // Every test starts from the seeded cars, orders and balances, because tests place orders,
        // withdraw money and change prices.
        Backend.reset();
    }

    @Test
    public void j37BrowseAndFilterOwnersCars() {
        login("13800000001");
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        FragmentMain_ZxList list = ownersCars(main);
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.recyclerview);
        screenshot(main, "J37-list");
        // the row reads the car's daily distance limit (seed: mileage setting 1, 200 km), not its plate restriction
        assertEquals("日限200公里", ((TextView) rv.getChildAt(0).findViewById(R.id.item_carenter_carRestrictNum)).getText().toString());
        // the right drawer: pick a seat count and a price range, then confirm
        waitUntil("the filter data", () -> list.filterFModel != null);
        click(main, R.id.text_screening);
        runFor(500);
        // The drawer is the latest dialog; chips are looked up among its shown SuperTextViews by
        // centre text.
        Dialog filter = ShadowDialog.getLatestDialog();
        View drawer = filter.getWindow().getDecorView();
        View seats = find(drawer, "5座", SuperTextView.class);
        assertNotNull("the 5座 chip", seats);
        tap(seats);
        runFor(500);
        View price = find(drawer, "150-250元", SuperTextView.class);
        assertNotNull("the 150-250元 chip", price);
        tap(price); // refused if the first tap shrank the drawer
        runFor(500);
        shot(filter, "J37-filter");
        // After two picks the drawer must still show the "送车上门" chip whole, and the confirm button
        // must be neither cut off nor shorter than its minimum height.
        assertTrue("送车上门 cut off under 已选 N 项", wholeInWindow(find(drawer, "送车上门", SuperTextView.class)));
        View ok = drawer.findViewById(R.id.filterBottomRightTextString);
        assertTrue("确定 squeezed or cut off", wholeInWindow(ok) && ok.getHeight() >= ok.getMinimumHeight());
        tap(ok);
        idle();
        // The fragment keeps the two picks as this filter string, and the list request must then
        // carry the same string.
        assertEquals("31,22", list.queryFilterString);
        BaseQuickAdapter<?, ?> cars = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // 3001 and 3002 seat five at 180 and 200 a day; 3003 seats seven at 380
        waitUntil("the filtered list", () -> Backend.lastRequest("CARENTERPRICELIST").get("queryFilterString").equals("31,22")
                && cars.getData().size() == 2);
        List<Integer> ids = new ArrayList<>();
        for (Object car : cars.getData()) {
            ids.add(((CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean) car).getCarId());
        }
        // Compared as sets, so the test does not depend on the order in which the list returns the
        // two cars.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(3001, 3002)), new java.util.HashSet<>(ids));
        screenshot(main, "J37-filtered");
        // the 日期 bar: a start day and an end day, each with its time, then 完成 reloads page 1 for that period
        assertNotNull("the 筛选 label", withText(list.getView(), "筛选"));
        click(main, R.id.screening_date);
        android.app.Dialog dates = ShadowDialog.getLatestDialog();
        // Today's day of the month as text is the label of today's cell in the date dialog's
        // calendar.
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        // Two rounds: the first tap sets the start day and the second the end day, both today;
        // each tap opens a time dialog that is confirmed with "确定".
        for (int end = 0; end < 2; end++) {
            tap(withText(find(dates.getWindow().getDecorView(), com.haibin.calendarview.CalendarView.class), today));
            runFor(1600); // the time wheels settle
            shot(ShadowDialog.getLatestDialog(), "J37-time");
            dialogButton("确定");
        }
        shot(dates, "J37-dates");
        // The count before 完成 is used as an index, so get(sent) below is the first request for the
        // new period, even if a next-page request follows it.
        int sent = Backend.requests("CARENTERPRICELIST").size();
        tap(dates.findViewById(R.id.superSubmin));
        // the first request for the period (the list may load its next page right after it)
        waitUntil("the list for the period", () -> Backend.requests("CARENTERPRICELIST").size() > sent);
        java.util.Map<String, String> period = Backend.requests("CARENTERPRICELIST").get(sent);
        // yyyy-M-d pads neither month nor day, so the comparison works only if the request's times
        // are written the same way, followed by a space and the time.
        String day = new java.text.SimpleDateFormat("yyyy-M-d", java.util.Locale.CHINA).format(new java.util.Date());
        assertTrue(period.toString(), period.get("startTime").startsWith(day + " ") && period.get("endTime").startsWith(day + " "));
        assertEquals("1", period.get("pageNo"));
        // a pull down on the list asks for page 1 again, and the spinner stops once it is back
        runFor(500);
        // Waits for all requests to end, so that a late page load is not counted as the request
        // caused by the pull.
        waitUntil("the list settled", () -> requestsInFlight() == 0);
        int before = Backend.requests("CARENTERPRICELIST").size();
        SwipeRefreshLayout refresh = pull(rv);
        waitUntil("the list asked for again", () -> Backend.requests("CARENTERPRICELIST").size() > before);
        assertEquals("1", Backend.requests("CARENTERPRICELIST").get(before).get("pageNo"));
        waitUntil("the spinner stops", () -> !refresh.isRefreshing());
        // the owner's button of the list opens the owner's home (J40-J43 start there)
        Shadows.shadowOf(main).clearNextStartedActivities();
        click(main, R.id.fab);
        assertNotNull(followTo(main, Acyivity_ZxManage.class));
    }

    /**
     * Drags a finger down from the list's top, well past the refresh trigger, and lets go. The spinner's
     * slide to its place ends, and tells the screen, only as frames are drawn, so frames are drawn here.
     */
    private static SwipeRefreshLayout pull(View list) {
        // Walks up the parents until it reaches the SwipeRefreshLayout that wraps the list.
        View v = list;
        while (!(v instanceof SwipeRefreshLayout)) v = (View) v.getParent();
        long t = SystemClock.uptimeMillis();
        ShadowView.setUseRealViewAnimations(true);
        try {
            // Twelve events, 16 ms apart: DOWN at y=10, nine MOVEs going 60 px lower each (70 up
            // to 550), and UP at y=610, since min(i,10) caps the last step at 10.
            for (int i = 0; i <= 11; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, v.getWidth() / 2f, 10 + Math.min(i, 10) * 60, 0));
            }
            // An offscreen canvas the size of the layout; drawing into it is what moves the
            // spinner's animation on.
            Canvas frame = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
            // Thirty frames of 16 ms each, about half a second, for the spinner to settle and the
            // refresh to start.
            for (int i = 0; i < 30; i++) {
                runFor(16);
                // The view's drawing time is set to the current clock before each draw, so each
                // frame sees time moving on.
                ReflectionHelpers.setField(ReflectionHelpers.getField(v, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                v.draw(frame);
            }
        } finally {
            // In finally, so that real view animations are turned off again even when a touch or
            // draw throws.
            ShadowView.setUseRealViewAnimations(false);
        }
        return (SwipeRefreshLayout) v;
    }

    @Test
    public void j38RenterOrdersAnOwnersCar() {
        login("13800000001");
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        FragmentMain_ZxList list = ownersCars(main);
        // Waits until the application has loaded the renter's state before tapping into a car.
        waitUntil("the renter state", () -> com.velderel.jiaan.application.MyApplication.returnContentBean != null);
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.recyclerview);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_click_carEnter));
        idle();
        Activity_CarEnterPriceDetail1 detail = (Activity_CarEnterPriceDetail1) follow(main);
        waitUntil("the car detail", () -> !text(detail, R.id.carenter_detail_carBrand).isEmpty());
        screenshot(detail, "J38-detail");
        assertNotNull("the back icon's word", withText(detail.findViewById(R.id.toolbar), "返回"));
        int[] values = {R.id.carenter_detail_carDayPrice, R.id.carenter_detail_carRestrictNum, R.id.carenter_detail_carLeaseAsk,
                R.id.carenter_detail_carPlatformPrice, R.id.carenter_detail_carAge, R.id.carenter_detail_carSpeedBox};
        String[] read = {"日租金：|380.0|", "限行：|不限行|", "租车要求：|驾龄满1年|", "平台服务费：|20/天|", "车龄：|3年|", "变速箱：|自|"};
        for (int i = 0; i < values.length; i++) {
            // Each value view's parent is read whole with shown(), and must match label and value
            // joined as in the expected strings.
            assertEquals(read[i], shown((View) detail.findViewById(values[i]).getParent()));
        }
        RecyclerView days = detail.findViewById(R.id.recyclerview);
        // The fourth child's right edge must lie within the strip, which shows that at least four
        // day cells sit side by side.
        assertTrue("several days of the price strip side by side", days.getChildCount() > 3 && days.getChildAt(3).getRight() <= days.getWidth());
        assertEquals("立即租车", text(detail, R.id.carenter_detail_car));
        click(detail, R.id.carenter_detail_car);
        // The intent is peeked before follow() so it can be passed back with the calendar's
        // result.
        Intent asked = Shadows.shadowOf(detail).peekNextStartedActivity();
        CalendarActivity cal = (CalendarActivity) follow(detail);
        waitUntil("the car's days", () -> ((RecyclerView) cal.findViewById(R.id.rv_calendar)).getAdapter().getItemCount() > 0);
        assertNull("a cell showing 日期", withText(cal.findViewById(R.id.rv_calendar), "日期"));
        // Days one and three from today give a two-day rental, which the price row must show as "x
        // 2天" or "x 2.0天".
        pickDays(cal, 1, 3);
        screenshot(cal, "J38-calendar");
        click(cal, R.id.btn_queding);
        Shadows.shadowOf(detail).receiveResult(asked, Shadows.shadowOf(cal).getResultCode(),
                Shadows.shadowOf(cal).getResultIntent());
        Activity_AddFuelOilOrder add = followTo(detail, Activity_AddFuelOilOrder.class);
        waitUntil("the price breakdown", () -> text(add, R.id.fueloilorder_carDayPrice).endsWith("元"));
        assertTrue(text(add, R.id.fueloilorder_carDayPrice_multiplyPrice), text(add, R.id.fueloilorder_carDayPrice_multiplyPrice).matches("[0-9.]+元  x 2(\\.0)?天"));
        assertTrue(text(add, R.id.fueloilorder_allNeedPayPrice_info).contains("车辆押金"));
        screenshot(add, "J38-order");
        click(add, R.id.fueloilorder_btn);
        // The order is refused until the agreement checkbox is ticked.
        assertEquals("请同意勾选示例租车协议按钮!", lastToast());
        tap(add.findViewById(R.id.check_xieyi));
        click(add, R.id.fueloilorder_btn);
        Dialog code = ShadowDialog.getLatestDialog();
        shot(code, "J38-code");
        assertEquals("短信验证码", ((SuperTextView) code.findViewById(R.id.dialog_title)).getCenterString());
        assertTrue("the code field above the buttons",
                code.findViewById(R.id.code_edit).getBottom() <= code.findViewById(R.id.code_btn).getTop());
        tap(code.findViewById(R.id.code_btn));
        waitUntil("the SMS code", () -> Backend.lastSmsCode("13800000001") != null);
        ((TextView) code.findViewById(R.id.code_edit)).setText("000000".equals(Backend.lastSmsCode("13800000001")) ? "111111" : "000000");
        tap(code.findViewById(R.id.superSubmin));
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        ((TextView) code.findViewById(R.id.code_edit)).setText(Backend.lastSmsCode("13800000001"));
        tap(code.findViewById(R.id.superSubmin));
        Activity_OrderListMain steps = followTo(add, Activity_OrderListMain.class);
        screenshot(steps, "J38-stepper");
        // A placed order opens the stepper with state "1".
        assertEquals("1", steps.getIntent().getStringExtra("state"));
    }

    @Test
    public void j41OwnerSetsPriceAndDays() {
        login("13900000002");
        Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
        click(manage, R.id.linear_manage_carCount);
        Activity mine = follow(manage);
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.recyclerview);
        // the list loads when opened
        runFor(600);
        // The owner has four cars; the first row's car is the one edited below.
        waitUntil("my cars", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 4);
        runFor(100);
        screenshot(mine, "J41-mycars");
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_click_carEnter));
        idle();
        Intent asked = Shadows.shadowOf(mine).peekNextStartedActivity();
        Activity info = follow(mine);
        waitUntil("the car's prices", () -> !text(info, R.id.edit_mycar_workingDay_price).isEmpty());
        // The number of offered days is read from text such as "12天", so the count after removing
        // a day can be checked.
        int offered = Integer.parseInt(text(info, R.id.edit_mycar_date).replace("天", ""));
        click(info, R.id.edit_mycar_date);
        // Keeps the intent of the request for result, so the date page's answer can be passed back
        // to the car page.
        Intent pick = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity days = follow(info);
        assertEquals("Activity_PublcDate", days.getClass().getSimpleName());
        screenshot(days, "J41-days");
        // offered days (type 3) are not crossed out like the days that can't be offered (type 4)
        java.util.List<com.velderel.jiaan.model.MonthEntity> monthList = field(days, "monthList");
        // The grid of the first month: the second child of the calendar's first item. Its cell
        // types come from monthList at index 0, by adapter position.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((RecyclerView) days.findViewById(R.id.rv_calendar)).getChildAt(0)).getChildAt(1);
        int offeredShown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            int type = monthList.get(0).getList().get(grid.getChildAdapterPosition(grid.getChildAt(i))).getType();
            boolean crossed = (((TextView) grid.getChildAt(i).findViewById(R.id.tv_date)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0;
            if (type == 3 || type == 4) assertEquals("day type " + type, type == 4, crossed);
            if (type == 3) offeredShown++;
        }
        assertTrue("offered days", offeredShown > 0);
        // an offered day of January to September (the first shown from tomorrow, on the 10th or later) is taken off
        java.text.SimpleDateFormat mmdd = new java.text.SimpleDateFormat("MMdd", java.util.Locale.CHINA);
        int add = 1;
        while ((mmdd.format(day(add)).compareTo("1000") >= 0 || mmdd.format(day(add)).charAt(2) == '0') && add < 59) add++;
        RecyclerView months = (RecyclerView) days.findViewById(R.id.rv_calendar);
        // Scrolls at most nine screens down until the day's cell is laid out.
        for (int swipe = 0; swipe < 9 && dayCell(days, add) == null; swipe++) {
            months.scrollBy(0, months.getHeight()); // the user swipes on to the day's month
            idle();
        }
        tap(dayCell(days, add));
        screenshot(days, "J41-day-off");
        click(days, R.id.btn_queding);
        Shadows.shadowOf(info).receiveResult(pick, Shadows.shadowOf(days).getResultCode(), Shadows.shadowOf(days).getResultIntent());
        // Taking one day off must lower the offered count by one, e.g. "12天" becomes "11天".
        assertEquals((offered - 1) + "天", text(info, R.id.edit_mycar_date));
        type(info, R.id.edit_mycar_workingDay_price, "199");
        type(info, R.id.edit_mycar_festival_price, "299");
        click(info, R.id.btn_submit_sx);
        waitUntil("the saved car", () -> "发布成功，车辆已上架".equals(lastToast()));
        screenshot(info, "J41-carinfo");
        // Relaunched with the car list's original intent. startsWith allows the prices to come
        // back in a longer form, such as with decimals.
        Activity again = launch(info.getClass(), asked);
        waitUntil("the car's prices", () -> !text(again, R.id.edit_mycar_workingDay_price).isEmpty());
        assertTrue(text(again, R.id.edit_mycar_workingDay_price).startsWith("199"));
        assertTrue(text(again, R.id.edit_mycar_festival_price).startsWith("299"));
    }

    @Test
    public void j43OwnerEarningsAndWithdrawal() throws Exception {
        login("13900000002");
        Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
        // The owner's seeded balance is 560.
        waitUntil("the amounts", () -> text(manage, R.id.txt_manage_amount).contains("560"));
        screenshot(manage, "J43-manage");
        click(manage, R.id.linear_manage_amount);
        Activity amount = follow(manage);
        waitUntil("the balance", () -> text(amount, R.id.text_balance).equals("560.0"));
        screenshot(amount, "J43-amount");
        // 600 is above the balance and is refused. 0 is also refused, and the request count shows
        // that nothing was sent for it.
        withdraw(amount, "600");
        assertEquals("请输入正确的提现金额！", lastToast());
        int sent = Backend.requests("CASHWITHDEAWAL").size();
        withdraw(amount, "0");
        assertEquals("请输入正确的提现金额！", lastToast());
        assertEquals("nothing to withdraw is not sent", sent, Backend.requests("CASHWITHDEAWAL").size());
        // A valid amount lowers the balance, 560 − 100 = 460, and adds one row to the list.
        withdraw(amount, "100");
        waitUntil("the new balance", () -> text(amount, R.id.text_balance).equals("460.0"));
        assertTrue(lastToast().contains("提现申请已提交"));
        RecyclerView rv = (RecyclerView) amount.findViewById(R.id.recyclerview);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // the list asks for its next page; a second withdrawal still shows at the top of the reloaded list
        runFor(1100);
        waitUntil("the next page", () -> "2".equals(Backend.lastRequest("GETDETAILSBALANCE").get("pageNo")) && requestsInFlight() == 0);
        withdraw(amount, "60");
        // 460 − 60 = 400, and the reloaded list must hold exactly the two withdrawals.
        waitUntil("the second balance", () -> text(amount, R.id.text_balance).equals("400.0"));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        runFor(100);
        screenshot(amount, "J43-withdrawn");
        // an order of the owner's car finished: its earnings row shows the rental's dates
        String id = OwnerOrderStepsTest.paidOrder();
        OwnerOrderStepsTest.drive(id, 0, 9);
        login("13900000002");
        Activity earned = launch(amount.getClass());
        RecyclerView list = (RecyclerView) earned.findViewById(R.id.recyclerview);
        waitUntil("the earnings row", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3); // the two withdrawals and the earning
        runFor(100); // the rows are laid out on the next frame
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        // The newest row is the earning, and it names the order with the days of day(1) and day(3)
        // in yyyy-MM-dd.
        assertEquals(id + "订单: " + f.format(day(1)) + "-" + f.format(day(3)),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_amount_type)).getText().toString());
        screenshot(earned, "J43-earned");
    }

    @Test
    public void j39RenterStepperFollowsTheOrder() throws Exception {
        // skeyOf logs each user in, so after these two calls the renter is logged in and the
        // screens below are the renter's.
        String owner = skeyOf("13900000002");
        String renter = skeyOf("13800000001");
        String orderId = order(renter, "3002", 1, 3);
        // 我的众享 → 租客订单: the renter's list shows the order when opened; a tap opens its stepper
        Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
        click(manage, R.id.linear_manage_renterOrderCount);
        Activity orders = follow(manage);
        com.velderel.jiaan.ui.broad_rent.renter.Fragment_Renter renterTab = fragment((FragmentActivity) orders, com.velderel.jiaan.ui.broad_rent.renter.Fragment_Renter.class);
        RecyclerView rv = (RecyclerView) renterTab.getView().findViewById(R.id.recyclerview);
        runFor(1000);
        waitUntil("the renter's orders", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        runFor(100);
        screenshot(orders, "J39-orders");
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_owner_click));
        Activity_OrderListMain steps = followTo(orders, Activity_OrderListMain.class);
        // Key, state and order id are joined into one string, so a single assert checks that the
        // stepper opened as the renter's order in state 1.
        assertEquals("renter/1/" + orderId, steps.key + "/" + steps.getIntent().getStringExtra("state") + "/" + steps.getIntent().getStringExtra("orderId"));
        runFor(500);
        screenshot(steps, "J39-waiting");
        assertEquals(0, ((android.support.v4.view.ViewPager) steps.findViewById(R.id.pager)).getCurrentItem());
        // the owner accepts on the other phone: the stepper moves on over MQTT, no reload
        assertTrue(post("CAROWNPENDINGORDER", "skey", owner, "orderId", orderId, "state", "1").contains("\"errno\":0"));
        waitUntil("the MQTT update", () -> steps.nodeStart == 2);
        runFor(500);
        assertEquals(1, ((android.support.v4.view.ViewPager) steps.findViewById(R.id.pager)).getCurrentItem());
        screenshot(steps, "J39-topay");
        // an accepted order can still be cancelled, a cancelled one no more
        assertTrue(post("RENTERORDERCANCEL", "skey", renter, "orderId", orderId).contains("\"errno\":0"));
        // The cancel moves the stepper to node 9, and a second cancel of the same order must be
        // refused.
        waitUntil("the cancel over MQTT", () -> steps.nodeStart == 9);
        assertTrue(post("RENTERORDERCANCEL", "skey", renter, "orderId", orderId).contains("当前订单不能取消"));
    }

    @Test
    public void j42OwnerAcceptsAnOrder() throws Exception {
        // The renter's order on car 3001 runs from day 2 to day 4; the owner then logs in to
        // handle it.
        String orderId = order(skeyOf("13800000001"), "3001", 2, 4);
        login("13900000002");
        Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
        click(manage, R.id.linear_manage_carownOrderCount);
        Activity orders = follow(manage);
        Fragment_Owner ownerTab = fragment((FragmentActivity) orders, Fragment_Owner.class);
        RecyclerView rv = (RecyclerView) ownerTab.getView().findViewById(R.id.recyclerview);
        runFor(1000); // the list loads when opened
        // Null checks come first, because the fragment's list and adapter may not exist yet while
        // the tab loads.
        waitUntil("the owner's orders", () -> rv != null && rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        runFor(100);
        screenshot(orders, "J42-orders");
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_owner_click));
        idle();
        Activity_OrderListMain steps = (Activity_OrderListMain) follow(orders);
        assertEquals("owner", steps.key);
        assertEquals(orderId, steps.getIntent().getStringExtra("orderId"));
        runFor(500);
        screenshot(steps, "J42-pending");
        click(steps, R.id.btn_orderlist_two);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil("the MQTT update", () -> steps.nodeStart == 2);
        // Checks on the server that the order itself reached state 2, besides what the stepper
        // shows.
        assertTrue(post("ORDERQUERYORDERDETAIL", "skey", skeyNow(), "orderId", orderId).contains("\"state\":2"));
        screenshot(steps, "J42-accepted");
    }

    @Test
    public void j40OwnerRegistersACar() throws Exception {
        java.io.File img = java.io.File.createTempFile("xsz", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(img));
        // A JSON file written beside the picture with the picture's path plus ".json". The form is
        // expected to fill its plate and name from these values.
        java.nio.file.Files.write(new java.io.File(img.getPath() + ".json").toPath(), ("{\"owner\":\"李四\",\"plateNumber\":\"京N77889\","
                + "\"model\":\"大众朗逸\",\"engineNumber\":\"E123\",\"issueDate\":\"20200101\"}").getBytes("UTF-8"));
        System.setProperty("jiaan.pickImage", img.getPath());
        try {
            login("13900000002");
            Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
            click(manage, R.id.linear_manage_attestation);
            Activity form = follow(manage);
            click(form, R.id.linear_carOwnerInfo_click);
            Intent asked = Shadows.shadowOf(form).peekNextStartedActivity();
            Activity camera = follow(form);
            Shadows.shadowOf(form).receiveResult(asked, Shadows.shadowOf(camera).getResultCode(), Shadows.shadowOf(camera).getResultIntent());
            // The plate in the JSON is split on the form: "京" goes to the area field and "N77889"
            // to the number field.
            waitUntil("the OCR", () -> text(form, R.id.edit_carownerinfo_number).equals("N77889"));
            assertEquals("京", text(form, R.id.txt_carownerinfo_area));
            assertEquals("李四", text(form, R.id.edit_carownerinfo_name));
            click(form, R.id.linear_city);
            // The city page is not run: its request is answered at once with RESULT_OK and a
            // "picked_city" extra.
            Intent city = Shadows.shadowOf(form).getNextStartedActivity();
            Shadows.shadowOf(form).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("picked_city", "北京"));
            type(form, R.id.txt_carownerinfo_xsz, "5");
            click(form, R.id.btn_submit);
            assertEquals("请填勾选协议", lastToast());
            tap(form.findViewById(R.id.check_fwxy));
            click(form, R.id.btn_submit);
            screenshot(form, "J40-form");
            Activity checklist = followTo(form, com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarInfo.class);
            waitUntil("the checklist state", () -> text(checklist, R.id.text_carPhoto).equals("未上传"));
            screenshot(checklist, "J40-checklist");
            // The server's list of the owner's applications must now include the new plate.
            assertTrue(post("GETCARAPPLYINFOS", "skey", skeyNow()).contains("京N77889"));
        } finally {
            // Cleared in finally, so the picture path does not outlive this test even when it
            // fails.
            System.clearProperty("jiaan.pickImage");
        }
    }

    @Test
    public void calendarRefusesBookedAndShortPeriods() throws Exception {
        // Books car 3001 from day 2 to day 4, so day 3 must show as not clickable.
        order(skeyOf("13800000001"), "3001", 2, 4);
        // the calendar as the car detail opens it
        CalendarActivity cal = launch(CalendarActivity.class, new Intent(app(), CalendarActivity.class).putExtra("key", "detail")
                .putExtra("carLicense", "3001").putExtra("carDistance", "180").putExtra("orderType", "0"));
        runFor(300);
        waitUntil("the booked days", () -> dayCell(cal, 3) != null && !dayCell(cal, 3).isClickable());
        screenshot(cal, "J38-calendar-booked");
        // Days 1 to 6 span the booked days and are refused; the confirm that follows then finds no
        // period chosen.
        pickDays(cal, 1, 6);
        assertEquals("您选的期间内有不可租用时间，请重新选择", lastToast());
        click(cal, R.id.btn_queding);
        assertEquals("请选择开始时间，结束时间", lastToast());
        click(cal, R.id.text_claer);
        // The same day as start and end is under the eight-hour minimum and is refused, and the
        // calendar sets no result.
        pickDays(cal, 6, 6);
        click(cal, R.id.btn_queding);
        assertEquals("8小时起租，所选时间不足8小时，请重新选择还车时间", lastToast());
        assertEquals(null, Shadows.shadowOf(cal).getResultIntent());
    }

    @Test
    public void j42OwnerFinishesAndEarnsTheRent() throws Exception {
        String owner = skeyOf("13900000002");
        String renter = skeyOf("13800000001");
        String id = order(renter, "3002", 1, 3);
        // the steps up to the car's return, as both phones send them
        ok(post("CAROWNPENDINGORDER", "skey", owner, "orderId", id, "state", "1"));
        ok(post("BUILDPAYFOROILORDER", "skey", renter, "orderId", id, "orderType", "1", "payType", "alipay"));
        // Marks the renter's pending payments as confirmed, so the order can move on to the car
        // pickup.
        Backend.confirmPayments(Backend.userIdOf("13800000001"));
        ok(post("UPOADIMG", "skey", renter, "orderId", id, "userType", "1", "orderType", "1", "carPhotoOil", "oil1.png"));
        ok(post("RENTERSUREPICKCAR", "skey", renter, "orderId", id, "startMileage", "100"));
        ok(post("UPOADIMG", "skey", owner, "orderId", id, "userType", "2", "orderType", "1", "carPhotoOil", "oil2.png"));
        ok(post("CAROWNSUREPICKCAR", "skey", owner, "orderId", id));
        ok(post("RENTERAPPLYRETURNCAR", "skey", renter, "orderId", id));
        ok(post("UPOADIMG", "skey", renter, "orderId", id, "userType", "1", "orderType", "2", "carPhotoOil", "oil3.png"));
        ok(post("UPOADIMG", "skey", owner, "orderId", id, "userType", "2", "orderType", "2", "carPhotoOil", "oil4.png"));
        // A return mileage of 50 is below the start mileage of 100 and must be refused; 300 is
        // then accepted.
        String early = post("CAROWNSURERETURNCAR", "skey", owner, "orderId", id, "endMileage", "50");
        assertTrue(early, early.contains("还车里程不能小于取车里程"));
        ok(post("CAROWNSURERETURNCAR", "skey", owner, "orderId", id, "endMileage", "300"));
        // The order detail is kept only as the message of the final assert.
        String rent = new org.json.JSONObject(post("ORDERQUERYORDERDETAIL", "skey", owner, "orderId", id)).toString();
        // the owner finishes the order on the stepper
        login("13900000002");
        // Opens the owner's stepper in state 7, the returned car, as the order list would.
        Activity_OrderListMain steps = launch(Activity_OrderListMain.class, new Intent(app(), Activity_OrderListMain.class)
                .putExtra("key", "owner").putExtra("state", "7").putExtra("orderId", id));
        runFor(500);
        screenshot(steps, "J42-returned");
        click(steps, R.id.btn_orderlist_two);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil("the finished order", () -> steps.nodeStart == 10);
        screenshot(steps, "J42-finished");
        Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
        waitUntil("the amounts", () -> text(manage, R.id.txt_manage_amount).contains("元"));
        // The earning is the new amount minus the seeded balance of 560; it must be positive.
        double earned = Double.parseDouble(text(manage, R.id.txt_manage_amount).replace("元", "")) - 560;
        assertTrue(rent, earned > 0);
    }

    // ---- helpers ----

    static void ok(String reply) {
        // Passes the reply as the assert message, so a failure shows the whole reply.
        assertTrue(reply, reply.contains("\"errno\":0"));
    }

    /** The session key of the user, logged in through the login screen. */
    static String skeyOf(String mobile) {
        // Deleting the stored LiteUser first means skeyNow reads the session of this login; what
        // the login screen started is then dropped.
        org.litepal.LitePal.deleteAll(com.velderel.jiaan.model.LiteUser.class);
        loginAs(mobile);
        Shadows.shadowOf(app()).clearNextStartedActivities();
        return skeyNow();
    }

    static String skeyNow() {
        // Reads the first stored LiteUser; after login() or skeyOf() it is the only one.
        return org.litepal.LitePal.findFirst(com.velderel.jiaan.model.LiteUser.class).getSkey();
    }

    /** Places an owner-car order as the renter of the skey (the requests J38 makes), returns its id. */
    static String order(String skey, String carId, int from, int to) throws Exception {
        // Every order starts and ends at 10:00, so from=1, to=3 gives two full days, sent as "2".
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd 10:00", java.util.Locale.CHINA);
        String draft = post("FUWLOILORDER", "skey", skey, "carId", carId, "dStartTimeString", f.format(day(from)),
                "dReturnTimeString", f.format(day(to)), "expectDayNumString", String.valueOf(to - from));
        String id = new org.json.JSONObject(draft).getJSONObject("returnContent").get("oilOrderId").toString();
        // Asks for the SMS code, then looks up the user's mobile so lastSmsCode reads the code
        // sent to that user.
        post("SENDMSG", "skey", skey);
        String mobile = new org.json.JSONObject(post("GETUSERINFO", "skey", skey)).getJSONObject("returnContent").getJSONObject("user").getString("mobile");
        String done = post("FUELOILFORMALORDER", "skey", skey, "orderId", id, "sendCode", Backend.lastSmsCode(mobile));
        assertTrue(done, done.contains("\"errno\":0"));
        return id;
    }

    static java.util.Date day(int add) {
        // Adding to DAY_OF_MONTH rolls over into later months and years, so day(3) on the 30th
        // falls in the next month.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, add);
        return c.getTime();
    }

    /** Opens the withdraw dialog, types the amount and confirms. */
    static void withdraw(Activity amount, String money) {
        click(amount, R.id.btn_withdraw);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edit_num)).setText(money);
        tap(find(d.getWindow().getDecorView(), "确定"));
        idle();
    }

    /** Saves what the dialog shows as target/screenshots/NAME.png. */
    static void shot(Dialog d, String name) {
        View root = d.getWindow().getDecorView();
        // Both sides are at least 1, because Bitmap.createBitmap throws on a zero width or height,
        // as with a dialog not yet laid out.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        // The target/screenshots folder must already exist; any IO failure is turned into an
        // AssertionError.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File("target/screenshots", name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity's private field. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            // getDeclaredField looks only in the object's own class, so a field declared in a
            // superclass is not found.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in; what the login screen started next is dropped. */
    static void login(String mobile) {
        // Also clears the application's cached renter state, so tests that wait for it see it
        // reloaded for this user.
        com.velderel.jiaan.application.MyApplication.returnContentBean = null;
        org.litepal.LitePal.deleteAll(com.velderel.jiaan.model.LiteUser.class);
        loginAs(mobile);
        Shadows.shadowOf(app()).clearNextStartedActivities();
    }

    /** The main screen's 众享 tab, tapped, with its list loaded. */
    static FragmentMain_ZxList ownersCars(Fragment_ActivityMain main) {
        // Taps the tab labelled "众享", then waits for at least three cars, the seeded cars the
        // filter test expects.
        View tab = find(main.getWindow().getDecorView(), "众享");
        assertNotNull("the 众享 tab", tab);
        tap(tab);
        idle();
        FragmentMain_ZxList list = fragment(main, FragmentMain_ZxList.class);
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.recyclerview);
        waitUntil("the owners' cars", () -> rv.getAdapter().getItemCount() >= 3);
        runFor(100);
        return list;
    }

    /** The detail screen of a car, opened with the extras the car list builds. */
    static Activity_CarEnterPriceDetail1 openDetail(String carId) {
        // The extras the car list puts for a car, with a fixed title, places and coordinates; it
        // waits until the brand shows.
        Intent i = new Intent(app(), Activity_CarEnterPriceDetail1.class).putExtra("carId", carId).putExtra("title", "大众")
                .putExtra("carPickLocation", "紫园小区").putExtra("carReturnLocation", "紫园小区")
                .putExtra("openLng", "115.53669501093724").putExtra("openLat", "38.88037509266322")
                .putExtra("closeLng", "115.53669501093724").putExtra("closeLat", "38.88037509266322");
        Activity_CarEnterPriceDetail1 d = launch(Activity_CarEnterPriceDetail1.class, i);
        waitUntil("the car detail", () -> !text(d, R.id.carenter_detail_carBrand).isEmpty());
        return d;
    }

    /** Taps the day cells from+days and to+days after today in the calendar. */
    static void pickDays(Activity cal, int from, int to) {
        // Taps the start day, then the end day; a missing cell fails the test naming its offset.
        for (int add : new int[]{from, to}) {
            View cell = dayCell(cal, add);
            assertNotNull("day +" + add, cell);
            tap(cell);
            idle();
        }
    }

    /** The calendar's cell of the day add days after today (cells carry their month and position as tags). */
    static View dayCell(Activity cal, int add) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, add);
        // Month offset from today's month. For example, from December 30, add=3 lands in January:
        // 1×12 + 0 − 11 = 1.
        int m = (c.get(java.util.Calendar.YEAR) - now.get(java.util.Calendar.YEAR)) * 12 + c.get(java.util.Calendar.MONTH) - now.get(java.util.Calendar.MONTH);
        java.util.Calendar first = (java.util.Calendar) c.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int week = first.get(java.util.Calendar.DAY_OF_WEEK);
        // Weeks start on Monday, with Sunday last. If the month begins on a Wednesday (DAY_OF_WEEK
        // 4), the offset is 2 and the 10th sits at 2 + 9 = 11.
        int pos = (week == java.util.Calendar.SUNDAY ? 6 : week - 2) + c.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        RecyclerView months = (RecyclerView) cal.findViewById(R.id.rv_calendar);
        // Scrolls only when the month is not laid out yet, then gives it 50 ms to bind before the
        // cells are searched.
        if (months.getLayoutManager().findViewByPosition(m) == null) {
            months.scrollToPosition(m); // the user scrolls the calendar to the day's month
            runFor(50);
        }
        List<View> all = new ArrayList<>();
        collect(cal.findViewById(R.id.rv_calendar), all);
        for (View v : all) {
            // A cell matches when its parent-position tag equals the month offset and its position
            // tag equals the cell index.
            if (Integer.valueOf(m).equals(v.getTag(R.id.tag_parent_pos)) && Integer.valueOf(pos).equals(v.getTag(R.id.tag_pos))) return v;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class, and fails naming the class if there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no fragment " + cls.getSimpleName());
    }

    static View find(View root, String text) {
        return find(root, text, TextView.class);
    }

    /** The first shown view of the class whose text (or SuperTextView centre text) is the given one. */
    static View find(View root, String text, Class<?> cls) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // Only shown views of the class count. A SuperTextView is matched by its centre text
            // and a TextView by its own text, the first match in depth-first order.
            if (!cls.isInstance(v) || !v.isShown()) continue;
            if (v instanceof SuperTextView && text.equals(String.valueOf(((SuperTextView) v).getCenterString()))) return v;
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        }
        return null;
    }

    static void collect(View v, List<View> out) {
        // Adds the root before its children, so the list is in depth-first order with the root
        // first.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
