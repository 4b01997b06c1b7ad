/*
 * Drives the package rental on Robolectric from booking to return. book logs in, opens the map at
 * a pinned location, clicks station markers until the card of car 京AD1001 shows, picks a package
 * and lands on the waiting screen; startUsing pays that order from the balance and reaches the
 * in-use screen, where the unlock and return tests carry on. Photo steps hand a generated PNG to
 * the picker through the jiaan.pickImage property, and waits read the app's private fields by
 * reflection. post queries the backend directly to confirm order state after the screens close.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.PictureMustModel;
import com.velderel.jiaan.ui.overt_meal.picture.PictureViewModel;

import com.velderel.jiaan.ui.following.base.ContainerActivity;
import com.velderel.jiaan.ui.following.global.SPKeyGlobal;
import com.velderel.jiaan.ui.overt_map.FragmentMain_Map;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_meal.MealWaitingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import backend.Backend;

/** Package (daily) rental: book from the car card, pay up front, use the car, return. */
public class DailyRentTest extends AppTest {

    /**
     * Runs before each test so every test starts from a reset backend and the same reported
     * position, which openPackages relies on to find the car's station.
     */
    @Before
    public void seed() {
        Backend.reset();
        System.setProperty("jiaan.location", "39.9130,116.4090");
    }

    @After
    public void unseed() {
        // j15 moves the location, so clearing it keeps that position from reaching the next test.
        System.clearProperty("jiaan.location");
        // Cleared here too in case a test fails between pickGreyImage and its own clearProperty.
        System.clearProperty("jiaan.pickImage");
    }

    /** A field of the object or one of its super classes, read by reflection. */
    private static Object field(Object o, String name) {
        // Walks from the runtime class up through its super classes; the most derived declaration
        // of the name wins, and a field holding null returns null rather than failing.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // on to the super class
            } catch (IllegalAccessException e) {
                // setAccessible was just called, so an access failure ends the test instead of
                // moving on to the super class.
                throw new AssertionError(e);
            }
        }
        // Reached once getSuperclass runs past Object without any class declaring the name.
        throw new AssertionError("no field " + name);
    }

    /** Taps the stations on the map (the user stands beside 王府井站) until a car card shows, then 套餐租车 on it. */
    private static Dialog openPackages(Fragment_ActivityMain main) {
        // If several FragmentMain_Map instances are listed, the last one is used.
        FragmentMain_Map map = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMain_Map) map = (FragmentMain_Map) f;
        }
        assertNotNull(map);
        // A lambda may capture only an effectively final local, and map is reassigned in the loop
        // above.
        FragmentMain_Map m = map;
        waitUntil("station markers", () -> m.aMap != null && m.aMap.getMapScreenMarkers().size() > 1);
        // Each round first checks whether the card already holds 京AD1001; if not it clicks every
        // visible marker, pauses 300 ms and tries again, so it ends only on that licence.
        waitUntil("the car card of 王府井站", () -> {
            Object car = field(m, "carInfoTempBen");
            if (car != null && "京AD1001".equals(field(car, "license"))) return true;
            for (Marker marker : m.aMap.getMapScreenMarkers()) {
                m.aMap.performMarkerClick(marker);
            }
            Thread.sleep(300);
            return false;
        });
        screenshot(main, "J13-card");
        tapAfterGuard(main, R.id.btn_tczc);
        // The package dialog is found by its car-model view, not by the order dialogs were shown
        // in.
        return dialogWith(R.id.item_carModel);
    }

    /** Waits for the shown dialog that holds the view. */
    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda hand the dialog out; when several shown dialogs hold
        // the view, the last one in the list wins.
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + app().getResources().getResourceEntryName(id), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Fragment_ActivityMain openMap() {
        loginAs("13800000001");
        return launch(Fragment_ActivityMain.class);
    }

    /** J13 up to the waiting screen: the 1-day package (199 yuan) of car 1001. */
    private static MealWaitingActivity book() {
        // Row 0 is the 1-day package at 199; the shortfall test uses row 1, the 3-day package at
        // 499.
        return book(0, "199");
    }

    /** J13 up to the waiting screen with the package of the given row. */
    private static MealWaitingActivity book(int row, String price) {
        Fragment_ActivityMain main = openMap();
        Dialog dialog = openPackages(main);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Three package rows must be laid out before a row is tapped; getChildAt returns null for
        // an index not yet laid out.
        waitUntil("package rows", () -> list.getChildCount() == 3);
        screenshot(main, "J13-packages");
        tap(list.getChildAt(row).findViewById(R.id.superLeftCity));
        idle();
        tapAfterGuard(dialog.findViewById(R.id.superSubmin));
        MealWaitingActivity waiting = followTo(main, MealWaitingActivity.class);
        // The price reaches the button after the screen loads; contains is enough because the
        // button wraps it, as in "支付￥199.0元" containing "199".
        waitUntil("the price", () -> text(waiting, R.id.superSubmin).contains(price));
        return waiting;
    }

    /** Taps the view after the app's 500 ms guard against double taps (ViewOnClickUtils) has passed. */
    private static void tapAfterGuard(View v) {
        try {
            // 550 ms is the 500 ms guard plus 50 ms, so the tap is not dropped as a second tap.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(v);
        idle();
    }

    private static void tapAfterGuard(Activity a, int id) {
        tapAfterGuard(a.findViewById(id));
    }

    /** The text of a row of a list (SuperTextView rows: the left and centre strings). */
    private static String row(RecyclerView list, int i) {
        SuperTextView v = list.getChildAt(i).findViewById(R.id.alipay_stv);
        // Joins the row's left text and centre string with a space, e.g. "账户余额: ￥200.0元" followed
        // by the centre string.
        return v.getLeftTextView().getText() + " " + v.getCenterString();
    }

    @Test
    public void j13BooksAPackageFromTheCarCard() {
        MealWaitingActivity waiting = book();
        screenshot(waiting, "J13-waiting");
        assertEquals("支付￥199.0元", text(waiting, R.id.superSubmin));
        // The booking request sends rentDays as a string, "1" for the 1-day package.
        assertEquals("1", Backend.lastRequest("PAGER_ADDDAILYORDERRENTCAR").get("rentDays"));
    }

    @Test
    public void j14PaysFromTheBalanceAndStarts() {
        ContainerActivity using = startUsing();
        screenshot(using, "J14-using");
        // isShown is false if the view or any of its ancestors is not visible.
        assertFalse("no loading ball under the title bar", using.findViewById(R.id.loadingView).isShown());
    }

    /** J13 and J14: booked, paid all from the balance; the in-use screen. */
    private static ContainerActivity startUsing() {
        MealWaitingActivity waiting = book();
        tapAfterGuard(waiting, R.id.superSubmin);
        Dialog pay = dialogWith(R.id.recycler_view_coin);
        RecyclerView coins = pay.findViewById(R.id.recycler_view_coin);
        // The pay dialog lists two rows, the balance first, then the coin row.
        waitUntil("balance and coin rows", () -> coins.getChildCount() == 2);
        assertTrue(row(coins, 0), row(coins, 0).contains("账户余额: ￥200.0元"));
        assertTrue("the balance label beside its icon", ((SuperTextView) coins.getChildAt(0).findViewById(R.id.alipay_stv)).getLeftTextView().getWidth() > 0);
        screenshot(waiting, "J14-pay");
        tap(coins.getChildAt(0).findViewById(R.id.alipay_stv));
        idle();
        // Worked example: the 200.0 balance covers the 199 price, so after choosing it the
        // remaining sum reads 0.0 and no other method is needed.
        assertEquals("还需支付￥0.0元", ((TextView) pay.findViewById(R.id.superSubmin)).getText().toString());
        tapAfterGuard(pay.findViewById(R.id.superSubmin));
        // Paying in full moves straight on to the in-use screen, shown with the success toast.
        ContainerActivity using = followTo(waiting, ContainerActivity.class);
        assertEquals("支付成功，开始用车", lastToast());
        waitUntil("the car in use", () -> using.findViewById(R.id.text_license) != null);
        assertEquals("京AD1001", text(using, R.id.text_license));
        return using;
    }

    /** Has the picker return a small grey picture (jiaan.pickImage). */
    private static void pickGreyImage() throws Exception {
        // An 8 by 8 grey PNG in a temp file; its path goes into jiaan.pickImage, which unseed
        // clears.
        File png = File.createTempFile("car", ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("jiaan.pickImage", png.getPath());
    }

    /** Taps a photo control and hands the picker's answer back to the photo screen. */
    private static void shoot(ContainerActivity picture, View control) {
        tap(control);
        idle();
        // The tap only records the start for a result, so the picker is built from that intent,
        // run through setup, and its result code and data are passed back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(picture).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(picture).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Takes every required photo on the photo screen (the picker returns jiaan.pickImage) and waits for the uploads. */
    private static void takeRequiredPhotos(ContainerActivity picture) throws Exception {
        pickGreyImage();
        RecyclerView must = picture.findViewById(R.id.recycler_view_must);
        waitUntil("the required shots", () -> must.getChildCount() > 0);
        // n comes from the adapter and the current key count is the baseline, so only this
        // screen's uploads are counted below.
        int n = must.getAdapter().getItemCount();
        int uploaded = Backend.ossKeys().size();
        // Submit must be disabled while any required shot is missing.
        assertFalse("submit before the required photos", picture.findViewById(R.id.superSubmin).isEnabled());
        for (int i = 0; i < n; i++) {
            shoot(picture, must.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_cardView));
        }
        // The first fragment's viewModel holds the required shot list; a shot counts as uploaded
        // once its URL is non-empty.
        PictureViewModel vm = (PictureViewModel) field(picture.getSupportFragmentManager().getFragments().get(0), "viewModel");
        waitUntil("the uploads", () -> {
            for (PictureMustModel.TestMustBean shot : vm.pictureMustModel.getTestMust()) {
                if (shot.getMustItemUrl().isEmpty()) return false;
            }
            return true;
        });
        // Each required shot adds exactly one key: with 4 shots and 2 earlier keys the count must
        // reach 6.
        assertEquals(uploaded + n, Backend.ossKeys().size());
        // The counter reads done over total, "4/4" when n is 4.
        assertEquals(n + "/" + n, ((SuperTextView) picture.findViewById(R.id.text_must_num)).getRightTextView().getText().toString());
        assertTrue(picture.findViewById(R.id.superSubmin).isEnabled());
        // Cleared so a later tap does not get the grey picture unless pickGreyImage runs again.
        System.clearProperty("jiaan.pickImage");
    }

    @Test
    public void j15FirstUnlockAsksForPhotosThenOpens() throws Exception {
        ContainerActivity using = startUsing();
        assertNotNull(withText(using.findViewById(R.id.unlock), "开锁"));
        tapAfterGuard(using, R.id.unlock);
        ContainerActivity picture = followTo(using, ContainerActivity.class);
        // The first unlock without photos goes to the photo screen with this toast instead of
        // opening the car.
        assertEquals("未拍照，先去拍照", lastToast());
        screenshot(picture, "J15-photos");
        takeRequiredPhotos(picture);
        // no optional photo is taken yet: the count starts at nought and the add button stays
        TextView chosen = ((SuperTextView) picture.findViewById(R.id.text_choose_num)).getRightTextView();
        // The optional counter starts at 0 out of 5 and the add button stays after one photo.
        assertEquals("0/5", chosen.getText().toString());
        pickGreyImage();
        shoot(picture, picture.findViewById(R.id.img_choose));
        assertEquals("1/5", chosen.getText().toString());
        assertTrue("the add button after one optional photo", picture.findViewById(R.id.img_choose).isShown());
        System.clearProperty("jiaan.pickImage");
        tapAfterGuard(picture, R.id.superSubmin);
        waitUntil("the photos sent", picture::isFinishing);
        assertEquals("照片上传成功", lastToast());
        // The photo upload from this pre-unlock screen carries photoScene "1".
        assertEquals("1", Backend.lastRequest("UPLOADORDERPHOTO").get("photoScene"));
        // After the photos the same unlock button opens the door; each car command is confirmed
        // only by its toast.
        tapAfterGuard(using, R.id.unlock);
        waitUntil("the door", () -> "开门成功".equals(lastToast()));
        tapAfterGuard(using, R.id.lock);
        waitUntil("the lock", () -> "锁门成功".equals(lastToast()));
        tapAfterGuard(using, R.id.whistle_order);
        waitUntil("the horn", () -> "鸣笛成功".equals(lastToast()));
        // runFor lets the card finish sliding up before the layout is measured.
        runFor(300);
        screenshot(using, "J15-using");
        // 定位 rests just above the card that has slid up, and moves the map to where the phone is now
        View row = using.findViewById(R.id.overt_bottom_icon), card = using.findViewById(R.id.ll_bottom_lay);
        android.graphics.Rect r = new android.graphics.Rect(), c = new android.graphics.Rect();
        assertTrue(row.getGlobalVisibleRect(r) && card.getGlobalVisibleRect(c));
        // The row's bottom edge must equal the card's top edge: touching, with no gap and no
        // overlap.
        assertEquals("the 定位 row on top of the card", c.top, r.bottom);
        System.setProperty("jiaan.location", "39.9200,116.4200");
        tapAfterGuard(using, R.id.fab_right_location);
        // The test ends only when the stored latitude is exactly 39.92, the new reported value.
        waitUntil("the new fix", () -> SPKeyGlobal.LATITUCE.latitude == 39.92);
    }

    @Test
    public void j16ReturnsAndFinishes() throws Exception {
        ContainerActivity using = startUsing();
        // On the in-use screen submit starts the return, which also passes through the required
        // photos.
        tapAfterGuard(using, R.id.superSubmin);
        ContainerActivity picture = followTo(using, ContainerActivity.class);
        takeRequiredPhotos(picture);
        tapAfterGuard(picture, R.id.superSubmin);
        ContainerActivity revert = followTo(picture, ContainerActivity.class);
        // The button shows this text once the cost summary has loaded.
        waitUntil("the cost summary", () -> text(revert, R.id.superSubmin).equals("还车并结束行程"));
        screenshot(revert, "J16-return");
        assertEquals("1天", ((SuperTextView) revert.findViewById(R.id.text_orderAllCost)).getCenterString());
        SuperTextView total = revert.findViewById(R.id.text_orderDetail);
        assertEquals("199.0元", total.getRightTextView().getText().toString());
        // The right edge of the label's container must lie left of the amount's left edge, so the
        // two never overlap.
        assertTrue("租金合计 left of its amount, apart", ((View) total.getLeftTextView().getParent()).getRight() < total.getRightTextView().getLeft());
        tapAfterGuard(revert, R.id.superSubmin);
        // Ending the trip closes both the summary and the in-use screen.
        waitUntil("all closed", () -> revert.isFinishing() && using.isFinishing());
        assertEquals("当前没有进行中的订单", post("refreshordernew", "").get("error"));
    }

    /** Asks the backend stand-in directly, as the logged-in user. */
    private static Map<?, ?> post(String endpoint, String more) throws Exception {
        // The URL is jiaan.rootUrl plus the endpoint and ".do"; setDoOutput turns the request into
        // a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jiaan.rootUrl") + endpoint + ".do").openConnection();
        c.setDoOutput(true);
        LiteUser u = LitePal.findFirst(LiteUser.class);
        // The form body carries skey and userId of the first stored user; more is appended as it
        // is, so it must start with "&".
        c.getOutputStream().write(("skey=" + u.getSkey() + "&userId=" + u.getUserId() + more).getBytes("UTF-8"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            // Gson reads into a raw Map, so JSON numbers come back as Double, which is why errno
            // is compared through doubleValue.
            return new Gson().fromJson(in, Map.class);
        }
    }

    @Test
    public void j14BalanceShortOfThePriceNeedsAlipayAndCanBeCancelled() throws Exception {
        MealWaitingActivity waiting = book(1, "499");
        // The 3-day package sends rentDays "3".
        assertEquals("3", Backend.lastRequest("PAGER_ADDDAILYORDERRENTCAR").get("rentDays"));
        tapAfterGuard(waiting, R.id.superSubmin);
        Dialog pay = dialogWith(R.id.recycler_view_coin);
        TextView submit = pay.findViewById(R.id.superSubmin);
        // Submitting before choosing anything only shows the toast asking for WeChat or Alipay.
        tapAfterGuard(submit);
        assertTrue(ShadowToast.showedToast("请选择微信或支付宝支付剩余总金额"));
        RecyclerView coins = pay.findViewById(R.id.recycler_view_coin);
        RecyclerView methods = pay.findViewById(R.id.recycler_view_pay);
        waitUntil("the rows", () -> coins.getChildCount() == 2 && methods.getChildCount() > 0);
        tap(coins.getChildAt(0).findViewById(R.id.alipay_stv));
        idle();
        // Worked example: 499 less the 200.0 balance leaves 299.0 to pay by another method.
        assertEquals("还需支付￥299.0元", submit.getText().toString());
        assertTrue("the Alipay label beside its icon", withText(methods.getChildAt(0), "支付宝支付").getWidth() > 0);
        tapAfterGuard(methods.getChildAt(0).findViewById(R.id.alipay_stv));
        tapAfterGuard(submit);
        waitUntil("the Alipay answer", () -> "支付失败".equals(lastToast()));
        // Even though Alipay answers with failure, the payment request carried the whole 200.0
        // balance.
        assertEquals("200.0", Backend.lastRequest("PAGER_BUILDPAYOFDAULYINFO").get("userBlancePrice"));
        // errno 0 from the needed-pay query shows order 20001 still exists after the failed
        // payment.
        assertEquals(0.0, ((Number) post("pager_getdailyneedpayinfobyuserid", "&orderId=20001").get("errno")).doubleValue(), 0);
        assertNotNull(withText(pay.findViewById(R.id.dialog_title), "关闭"));
        // The dialog's title view serves as its close control.
        tapAfterGuard(pay.findViewById(R.id.dialog_title));
        tapAfterGuard(withText(waiting.findViewById(R.id.orderstatus_text_other), "取消订单"));
        waitUntil("the cancel", waiting::isFinishing);
        assertEquals("订单已取消", lastToast());
        assertEquals("当前没有进行中的订单", post("refreshordernew", "").get("error"));
    }
}
