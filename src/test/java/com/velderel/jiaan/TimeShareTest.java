/*
 * Walks the time-share rental journeys end to end against the Backend test server: finding a
 * station and a car on the map, scanning a car code, booking, honking and cancelling, taking
 * photos to start a trip, in-use door and horn controls, changing the return station, returning,
 * paying and reporting problems. Before each test seed resets Backend and pins the user's position
 * through the jiaan.location system property; unseed clears the properties again. The helpers
 * build on each other in order: openMap logs in and opens the main screen, book needs
 * mapWithCarCard, startTrip needs book, and returnCar needs the trip startTrip leaves running.
 * Assertions check both the screens and the last request Backend recorded under each call name.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.amap.api.maps.model.Marker;
import com.velderel.jiaan.ui.overt_map.FragmentMain_Map;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Charging;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_CanceLing;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Question;
import com.velderel.jiaan.ui.overt_rent.orderService.car_pay.Activity_OredrCash;
import com.velderel.jiaan.ui.overt_rent.orderService.car_share.Activity_Shaer;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_Coupon;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.ui.overt_rent.orderService.car_return.Activity_HuanChe;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_OtherSites;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_SearchTJList;
import com.velderel.jiaan.ui.overt_rent.orderService.car_wait.Activity_WaitingCar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;


import backend.Backend;

public class TimeShareTest extends AppTest {
    /** The user's position: beside station 101 (王府井站). */
    private static final String HERE = "39.9130,116.4090";

    @Before
    public void seed() {
        Backend.reset();
        System.setProperty("jiaan.location", HERE);
    }

    @After
    public void unseed() {
        System.clearProperty("jiaan.location");
        // Only the scan test sets jiaan.pickImage, but clearing it after every test keeps a
        // leftover image path from reaching a later test.
        System.clearProperty("jiaan.pickImage");
    }

    /** The map page that the host shows (the tab made by BaseFragmentActivity). */
    private static FragmentMain_Map map(Fragment_ActivityMain main) {
        // Returns the first map page among all fragments the host's support fragment manager
        // holds; failing with an AssertionError instead of returning null stops later steps from
        // failing on a null.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMain_Map) return (FragmentMain_Map) f;
        }
        throw new AssertionError("no map page");
    }

    private static Fragment_ActivityMain openMap() {
        // Logs in as this phone number before the launch, so the main screen starts as a signed-in
        // user.
        loginAs("13800000001");
        return launch(Fragment_ActivityMain.class);
    }

    /** Finds the text of the first TextView with this id under the view (the car card's pages). */
    private static String textIn(android.view.View root, int id) {
        android.view.View v = root.findViewById(id);
        // Null when no view has the id, so callers can poll inside waitUntil before the card
        // exists; a view with that id that is not a TextView throws ClassCastException.
        return v == null ? null : ((android.widget.TextView) v).getText().toString();
    }

    /** J04: the markers of the stations around the user, a tap opens the car card of the station. */
    private static FragmentMain_Map mapWithCarCard(Fragment_ActivityMain main) {
        FragmentMain_Map m = map(main);
        waitUntil("station markers", () -> m.aMap != null && m.aMap.getMapScreenMarkers().size() > 1);
        // the markers have no view on the map stand-in, so the marker tap calls the map's listener;
        // the clusters are redrawn while the camera settles: tap again until a station's cars show
        waitUntil("the car card", () -> {
            String plate = textIn(m.getView(), R.id.item_vp_carnum);
            // Any plate starting with 京AD100 ends the wait, so the card may show whichever car
            // comes first.
            if (plate != null && plate.startsWith("京AD100")) return true;
            for (Marker marker : m.aMap.getMapScreenMarkers()) {
                m.aMap.performMarkerClick(marker);
            }
            // A real 300 ms pause gives the taps' requests time to answer before the next poll;
            // since Thread.sleep throws InterruptedException, waitUntil has to accept a lambda
            // that throws checked exceptions.
            Thread.sleep(300);
            return false;
        });
        return m;
    }

    @Test
    public void j04FindsAStationAndACar() {
        Fragment_ActivityMain main = openMap();
        // The camera's latitude must lie within 0.0005 degrees of 39.9130, about 55 m, before the
        // car card is looked for.
        waitUntil("the map on the user", () -> map(main).aMap != null
                && Math.abs(map(main).aMap.getCameraPosition().target.latitude - 39.9130) < 0.0005);
        FragmentMain_Map m = mapWithCarCard(main);
        screenshot(main, "J04-map-card");
        // The card asks for the station's three cars in one request, their ids joined by a comma
        // and a space.
        assertEquals("1001, 1002, 1003", Backend.lastRequest("GETCARSBYIDS").get("carIds"));
        assertEquals("京AD1001", textIn(m.getView(), R.id.item_vp_carnum));
        // Each element of the card must be wholly on screen, not just present in the layout.
        for (int id : new int[]{R.id.item_vp_carnum, R.id.item_vp_kilometer, R.id.switch_view, R.id.btn_ljyc, R.id.btn_tczc}) {
            inWindow(m.getView().findViewById(id));
        }
        // the side controls stay above the card
        android.graphics.Rect card = new android.graphics.Rect();
        // card.top is the card's upper edge in window coordinates; each side control's bottom may
        // not pass below it, so overlapping the card by one pixel fails.
        m.getView().findViewById(R.id.ll_bottom_lay).getGlobalVisibleRect(card);
        for (int id : new int[]{R.id.img_propose, R.id.rl_help, R.id.rl_content}) {
            android.view.View v = m.getView().findViewById(id);
            inWindow(v);
            android.graphics.Rect r = new android.graphics.Rect();
            v.getGlobalVisibleRect(r);
            assertTrue(name(v) + " under the card", r.bottom <= card.top);
        }
        // the refresh control recentres the map and lowers the card, so the controls under it show
        click(main, R.id.img_refurbish);
        runFor(500);
        // getGlobalVisibleRect returns false once no part of the button is visible, which is how
        // the lowered card is detected.
        assertTrue(!m.getView().findViewById(R.id.btn_ljyc).getGlobalVisibleRect(new android.graphics.Rect()));
        // Each click is followed by a check of the screen it starts, with the main screen as the
        // starting activity every time.
        click(main, R.id.img_propose);
        followTo(main, com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_CarListPinned.class);
        click(main, R.id.v_help_icon);
        followTo(main, com.velderel.jiaan.ui.overt_rent.personalBusiness.help.Activity_HelpCenter.class);
        // The violation banner shows later than the card, so it is awaited before the click.
        waitUntil("the violation banner", () -> main.findViewById(R.id.superText).isShown());
        click(main, R.id.superText);
        followTo(main, com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty.class);
        // Kept by reference: the wait below ends when lastRequest returns a different map object,
        // that is when a new GETCARSBYIDS call was recorded, even if its values are the same.
        java.util.Map<String, String> cars = Backend.lastRequest("GETCARSBYIDS");
        click(main, R.id.rl_fastrentcar);
        waitUntil("the first station's cars", () -> Backend.lastRequest("GETCARSBYIDS") != cars);
        // The real-time pause and half a second of runFor give the new card time to appear before
        // the button is checked.
        settle();
        runFor(500);
        inWindow(m.getView().findViewById(R.id.btn_ljyc));
    }

    /** The view is shown and wholly inside the window. */
    private static void inWindow(android.view.View v) {
        assertTrue(name(v) + " not shown, or cut off by the window", wholeInWindow(v));
    }

    /** J47(b): the title bar's scan area opens the scanner; the scanned car code shows that car's card. */
    @Test
    public void scanShowsTheScannedCarsCard() throws Exception {
        Fragment_ActivityMain main = openMap();
        FragmentMain_Map m = map(main);
        // Waits until the station list has been asked for, so the scan answer reaches a map that
        // has loaded.
        waitUntil("the stations", () -> Backend.lastRequest("GETSTATIONCARLIST") != null);
        // CAMERA is granted up front so the scanner's permission check passes.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        // Encodes car id 1002 as a 120 by 120 QR matrix, then copies it pixel by pixel into an
        // ARGB bitmap: set modules opaque black 0xff000000, others opaque white 0xffffffff.
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("1002", com.google.zxing.BarcodeFormat.QR_CODE, 120, 120);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) b.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        // The PNG goes to a temp file deleted when the JVM exits; its path reaches the app through
        // jiaan.pickImage.
        java.io.File png = java.io.File.createTempFile("code", ".png");
        png.deleteOnExit();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("jiaan.pickImage", png.getPath());
        click(main, R.id.layout_public_img);
        // The click starts the scanner for a result; the test checks its class, launches it
        // itself, then hands its result code and intent back to the main screen, since Robolectric
        // does not deliver activity results on its own.
        org.robolectric.shadows.ShadowActivity.IntentForResult f = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(zxing.activity.CaptureActivity.class.getName(), f.intent.getComponent().getClassName());
        Activity scanner = launch(zxing.activity.CaptureActivity.class, f.intent);
        shadowOf(main).receiveResult(f.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitUntil("the scanned car's card", () -> "京AD1002".equals(textIn(m.getView(), R.id.item_vp_carnum)));
        // A scanned code asks for that one car only, so carIds is just 1002.
        assertEquals("1002", Backend.lastRequest("GETCARSBYIDS").get("carIds"));
        runFor(500);
        inWindow(m.getView().findViewById(R.id.btn_ljyc));
        screenshot(main, "J47-scanned-car");
    }

    /** J05: 立即用车 on the car card books the car and opens the waiting screen. */
    private static Activity_WaitingCar book(Fragment_ActivityMain main) {
        FragmentMain_Map m = mapWithCarCard(main);
        tap(m.getView().findViewById(R.id.btn_ljyc));
        Activity_WaitingCar w = followTo(main, Activity_WaitingCar.class);
        // The licence field fills only once the order arrives, so the wait is on its 京AD prefix
        // rather than on the screen opening.
        waitUntil("the order shown", () -> text(w, R.id.waitingcar_txt_License).startsWith("京AD"));
        return w;
    }

    @Test
    public void j05BooksACar() {
        Fragment_ActivityMain main = openMap();
        Activity_WaitingCar w = book(main);
        screenshot(w, "J05-waiting");
        // The car on the card, 1001, is the one booked.
        assertEquals("1001", Backend.lastRequest("GETADDORDER").get("carId"));
        // Booking also sets the return station, and it must equal the pickup station sent with the
        // order.
        assertEquals(Backend.lastRequest("GETADDORDER").get("fromStationId"), Backend.lastRequest("CHANGEBACKSTATION").get("stationId"));
        assertEquals("京AD1001", text(w, R.id.waitingcar_txt_License));
        assertTrue(text(w, R.id.waitingcar_txt_quche), text(w, R.id.waitingcar_txt_quche).contains("王府井"));
        // The waiting time shown must change within three seconds, so the screen has to keep
        // updating it.
        String before = text(w, R.id.waitingcar_waittime);
        runFor(3000);
        assertTrue(before + " / " + text(w, R.id.waitingcar_waittime), !before.equals(text(w, R.id.waitingcar_waittime)));
    }

    @Test
    public void j06HonksAndCancelsWithAReason() {
        Fragment_ActivityMain main = openMap();
        Activity_WaitingCar w = book(main);
        click(w, R.id.btn_mdzc);
        waitUntil("the horn", () -> Backend.lastRequest("GETOPERATECAR") != null && lastToast() != null && lastToast().contains("鸣笛"));
        click(w, R.id.layout_public_img);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.linear_hitch));
        assertTrue("the sheet stays open", !sheet.isShowing());
        followTo(w, com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch.class);
        click(w, R.id.btn_close);
        Activity c = followTo(w, Activity_CanceLing.class);
        // Picks the first reason; the request below must carry cancelId 4 for it.
        click(c, R.id.canceling_two1);
        screenshot(c, "J06-cancel");
        click(c, R.id.canceling_btn_tijiao);
        waitUntil("the cancel", () -> c.isFinishing());
        assertEquals("订单已取消", lastToast());
        assertEquals("4", Backend.lastRequest("USERCANCELORDER").get("cancelId"));
    }

    /** Lets a reply that is on its way arrive (real time, looper idled). */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil("a moment", () -> System.currentTimeMillis() > end);
    }

    /** J07: 立即用车 on the waiting screen starts the order, the three photos are taken and sent, the in-use screen opens. */
    private static Activity_Charging startTrip(Fragment_ActivityMain main) {
        Activity_WaitingCar w = book(main);
        // Opening the car asks for confirmation, and 确定 is pressed on that dialog.
        click(w, R.id.btn_openCar);
        dialogButton("确定");
        Activity_FirstPicture p = followTo(w, Activity_FirstPicture.class);
        assertEquals("开始用车，计费开始", lastToast());
        // The first submit, with no photos, is refused with the driver-side prompt; after the
        // front and rear photos the second is refused with the passenger-side prompt; only the
        // third, with all three photos, goes through.
        click(p, R.id.btn_picture_submit);
        assertEquals("请上传主驾侧身照片", lastToast());
        pngForCamera();
        photo(p, R.id.linear_picture_qian);
        photo(p, R.id.linear_picture_hou);
        click(p, R.id.btn_picture_submit);
        assertEquals("请上传副驾侧身照片", lastToast());
        photo(p, R.id.linear_picture_qian1);
        screenshot(p, "J07-photos");
        click(p, R.id.btn_picture_submit);
        // no GPS fix before the order arrives (the screen places the car from the order on the first fix)
        System.setProperty("jiaan.location", "");
        Activity_Charging c = followTo(p, Activity_Charging.class);
        waitUntil("the running order", () -> "京AD1001".equals(text(c, R.id.txt_public)));
        // HERE is restored as soon as the order shows, so later screens have a position again.
        System.setProperty("jiaan.location", HERE);
        // photoScene 1 is sent for the start photos; returnCar checks 2 for the return photos.
        assertEquals("1", Backend.lastRequest("UPLOADORDERPHOTO").get("photoScene"));
        return c;
    }

    @Test
    public void j07TakesThePhotosAndStarts() {
        Activity_Charging c = startTrip(openMap());
        screenshot(c, "J07-charging");
    }

    /** J08: the in-use screen shows the running order, opens, locks and honks through the server. */
    @Test
    public void j08OpensLocksAndHonksInUse() {
        Activity_Charging c = startTrip(openMap());
        // The running fee shows with a ￥ prefix.
        assertTrue(text(c, R.id.txt_charging_feiyong), text(c, R.id.txt_charging_feiyong).startsWith("￥"));
        click(c, R.id.txt_charging_open);
        waitUntil("the door opened", () -> "开门成功".equals(lastToast()));
        click(c, R.id.txt_charging_close);
        waitUntil("the door locked", () -> "锁门成功".equals(lastToast()));
        click(c, R.id.relative_mingdi);
        waitUntil("the horn", () -> "鸣笛成功".equals(lastToast()));
        // Only the last operate request is checked: the horn, sent as op findCar.
        assertEquals("findCar", Backend.lastRequest("GETOPERATECAR").get("op"));
        screenshot(c, "J08-in-use");
    }

    /**
     * Charging → RturnCar → a searched place → the stations near it (Activity_SearchTJList): a
     * listed station inside the window, other than the current one, becomes the return station;
     * returns its name.
     */
    private static String searchReturnStation(Activity from, int button, String current) {
        click(from, button);
        Activity_RturnCar r = followTo(from, Activity_RturnCar.class);
        // The count label starting with 其他网点( is the sign that the station counts have loaded.
        waitUntil("the station counts", () -> text(r, R.id.returncar_txt_qtwd).startsWith("其他网点("));
        screenshot(r, "J09-return-car");
        // a searched place shows in the results list, which replaces the history while text is typed
        type(r, R.id.returncar_edit_search, "鼓楼大街");
        ((android.widget.TextView) r.findViewById(R.id.returncar_edit_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.support.v7.widget.RecyclerView places = r.findViewById(R.id.recyclerview);
        waitUntil("the places found", () -> places.getChildCount() > 0);
        inWindow(places.getChildAt(0));
        screenshot(r, "J09-search");
        tap(places.getChildAt(0).findViewById(R.id.item_poi_layout));
        Activity_SearchTJList s = followTo(r, Activity_SearchTJList.class);
        android.support.v7.widget.RecyclerView list = s.findViewById(R.id.recyclerview1);
        // More than one row is awaited so a station other than the current one can exist.
        waitUntil("the stations near the place", () -> list.getChildCount() > 1);
        idle();
        screenshot(s, "J09-search-stations");
        android.view.View pick = null;
        String name = null;
        // Up to ten rounds: each checks every laid-out row for a station whose name is not in the
        // current address and whose choose area is wholly visible; with none found, the list
        // scrolls half its height and the next round looks again.
        for (int i = 0; pick == null && i < 10; i++) {
            for (int k = 0; pick == null && k < list.getChildCount(); k++) {
                android.view.View row = list.getChildAt(k);
                String n = ((android.widget.TextView) row.findViewById(R.id.item_txt_search_name)).getText().toString();
                android.view.View choose = row.findViewById(R.id.linear_onItem1);
                // current.contains(n) excludes the current station even when the address text
                // holds more than its name.
                if (!current.contains(n) && wholeInWindow(choose)) {
                    pick = choose;
                    name = n;
                }
            }
            if (pick == null) list.scrollBy(0, list.getHeight() / 2); // the user scrolls the list on
            idle();
        }
        assertNotNull("no other station to choose inside the window", pick);
        tap(pick);
        waitUntil("the return station changed", () -> s.isFinishing());
        // The toast names the chosen station, so choosing 西单站 gives 还车网点已设为西单站.
        assertEquals("还车网点已设为" + name, lastToast());
        return name;
    }

    /** Charging → RturnCar → other stations: a tapped station becomes the return station. */
    private static void changeReturnStation(Activity from, int button, String name) {
        click(from, button);
        Activity_RturnCar r = followTo(from, Activity_RturnCar.class);
        waitUntil("the station counts", () -> text(r, R.id.returncar_txt_qtwd).startsWith("其他网点("));
        click(r, R.id.returncar_txt_qtwd);
        Activity_OtherSites o = followTo(r, Activity_OtherSites.class);
        android.support.v7.widget.RecyclerView list = o.findViewById(R.id.recyclerview);
        // Waits on the adapter's item count, which includes rows not laid out, rather than on
        // visible children.
        waitUntil("the stations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        screenshot(o, "J09-other-sites");
        // Both counts are taken before switching: the item count to compare after the map's answer
        // replaces the list, and the request count so the wait below needs at least one new
        // station request.
        int stations = list.getAdapter().getItemCount(), asked = Backend.requests("GETNEARSTATIONCARLIST").size();
        click(o, R.id.txt_seve); // to the map, which asks for the stations again
        // requestsInFlight() == 0 makes the wait end only once that answer has arrived, not just
        // once it was asked for.
        waitUntil("the map's stations", () -> Backend.requests("GETNEARSTATIONCARLIST").size() > asked && requestsInFlight() == 0);
        click(o, R.id.txt_seve); // back to the list
        idle();
        assertEquals("the map's stations replace the list", stations, list.getAdapter().getItemCount());
        android.view.View row = null;
        for (int i = 0; row == null && i < 10; i++) {
            for (int k = 0; k < list.getChildCount(); k++) {
                // No break in the inner loop, so when several rows match the name, the last one in
                // the pass wins.
                if (withText(list.getChildAt(k), name) != null) row = list.getChildAt(k);
            }
            if (row == null) list.scrollBy(0, list.getHeight() / 2); // the user scrolls the list on
            idle();
        }
        assertNotNull("no row " + name, row);
        tap(row.findViewById(R.id.linear_onItem1));
        waitUntil("the return station changed", () -> o.isFinishing());
        assertEquals("还车网点已设为" + name, lastToast());
    }

    @Test
    public void j09ChangesTheReturnStation() {
        Activity_Charging c = startTrip(openMap());
        String found = searchReturnStation(c, R.id.btn_charging_updateWD, text(c, R.id.txt_charging_cdzAddress));
        // Thirty seconds pass before the address is checked, giving the in-use screen time to show
        // the new station.
        runFor(30000);
        waitUntil("the searched station shown", () -> text(c, R.id.txt_charging_cdzAddress).contains(found));
        // The second change goes through the other-stations list to a fixed station, 西单站.
        changeReturnStation(c, R.id.btn_charging_updateWD, "西单站");
        runFor(30000);
        waitUntil("the new station shown", () -> text(c, R.id.txt_charging_cdzAddress).contains("西单站"));
        click(c, R.id.btn_charging_daohang);
        Activity nav = followTo(c, com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation.class);
        screenshot(nav, "J09-navigation");
    }

    /** J10: 还车 → the return photos → HuanChe's summary → lock and return → the pay screen. */
    private static Activity_OredrCash returnCar(Activity_Charging c) {
        // Moves the Backend clock 40 × 60000 ms, that is 2,400,000 ms, ahead, so the returned trip
        // spans forty minutes.
        Backend.advanceClock(40 * 60000L);
        click(c, R.id.btn_charging_huanche);
        Activity_FirstPicture p = followTo(c, Activity_FirstPicture.class);
        photo(p, R.id.linear_picture_qian);
        photo(p, R.id.linear_picture_hou);
        photo(p, R.id.linear_picture_qian1);
        // All three return photos are taken before the single submit, and the dialog after it is
        // passed with 下一步.
        click(p, R.id.btn_picture_submit);
        dialogButton("下一步");
        Activity_HuanChe h = followTo(p, Activity_HuanChe.class);
        assertEquals("2", Backend.lastRequest("UPLOADORDERPHOTO").get("photoScene"));
        waitUntil("the summary", () -> Backend.lastRequest("REVIEWREFRESHORDERBTTIME") != null && !text(h, R.id.txt_order_maxMoney).isEmpty());
        screenshot(h, "J10-return");
        // Kept by reference, like the other request maps, so the wait below ends on a new bill
        // request.
        java.util.Map<String, String> bill = Backend.lastRequest("USERNEEDPAYINFOBYUSERID");
        click(h, R.id.img_order_suoche);
        Activity_OredrCash cash = followTo(h, Activity_OredrCash.class);
        waitUntil("the bill", () -> Backend.lastRequest("USERNEEDPAYINFOBYUSERID") != bill);
        settle();
        assertEquals("3", Backend.lastRequest("ORDERSTATEBYSTATE").get("orderState"));
        return cash;
    }

    @Test
    public void j10ReturnsTheCar() {
        Activity_OredrCash cash = returnCar(startTrip(openMap()));
        idle();
        screenshot(cash, "J10-pay");
    }

    /** Taps the first row of the screen's list (id recyclerview) once it has rows. */
    private static void firstRow(Activity a, int child) {
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recyclerview);
        // A fixed 1100 ms run comes first; each poll then runs 16 ms, about one frame at 60 Hz, so
        // new rows get laid out between checks.
        runFor(1100);
        waitUntil("the rows", () -> {
            runFor(16); // the rows are laid out on the next frame
            return list.getChildCount() > 0;
        });
        android.view.View row = list.getChildAt(0);
        // child 0 taps the whole row; any other value is an id looked up inside the first row.
        tap((child == 0 ? row : row.findViewById(child)));
        idle();
    }

    /** J11: a coupon and the balance cover the bill; the trip summary opens; the map shows no running order. */
    @Test
    public void j11PaysWithCouponAndBalance() {
        Fragment_ActivityMain main = openMap();
        Activity_OredrCash cash = returnCar(startTrip(main));
        click(cash, R.id.linear_yhj_click);
        Activity_Coupon coupons = followTo(cash, Activity_Coupon.class);
        firstRow(coupons, 0);
        // The coupon screen's result is handed to the cash screen by hand, as Robolectric does not
        // return it itself.
        shadowOf(cash).receiveResult(new android.content.Intent(app(), Activity_Coupon.class), shadowOf(coupons).getResultCode(),
                shadowOf(coupons).getResultIntent());
        idle();
        click(cash, R.id.check_ye);
        screenshot(cash, "J11-pay");
        click(cash, R.id.btn_pay);
        Activity_Shaer share = followTo(cash, Activity_Shaer.class);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("支付成功")); // the coupon list's late "no more" toast may come last
        // couponId must parse as a positive number: a missing value (null) fails with
        // NumberFormatException, zero fails the assertion.
        assertTrue(Integer.parseInt(Backend.lastRequest("UPDATEORDERSTATETOFINISH").get("couponId")) > 0);
        screenshot(share, "J11-summary");
        assertEquals("no 企业 that no tap answers", 0, ((android.view.ViewGroup) share.findViewById(R.id.linear_shaer_qy)).getChildCount());
        int[] values = {R.id.txt_shaer_licheng, R.id.txt_shaer_shijian, R.id.txt_shaer_feiyong};
        String[] captions = {"里程：", "时长：", "费用："};
        // Each value's parent must hold its caption, so the mileage value sits beside 里程：.
        for (int i = 0; i < values.length; i++) {
            assertNotNull(captions[i], withText((android.view.View) share.findViewById(values[i]).getParent(), captions[i]));
        }
        java.util.Map<String, String> orders = Backend.lastRequest("GETORDERLIST");
        // Relaunching the main screen makes it fetch the order list again; its main button must
        // then read neither 待支付 nor 用车中.
        Fragment_ActivityMain again = launch(Fragment_ActivityMain.class);
        waitUntil("the orders", () -> Backend.lastRequest("GETORDERLIST") != orders);
        settle();
        String btn = ((android.widget.TextView) map(again).getView().findViewById(R.id.pub_btn)).getText().toString();
        assertTrue(btn, !btn.equals("待支付") && !btn.equals("用车中"));
    }

    /** J12: the "more" sheet of the in-use screen → report a problem with text and a photo. */
    @Test
    public void j12ReportsAProblem() throws Exception {
        Activity_Charging c = startTrip(openMap());
        click(c, R.id.layout_public_img);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.linear_question));
        idle();
        Activity_Question text = followTo(c, Activity_Question.class);
        click(text, R.id.btn_question);
        // Submitting with neither description nor photo is refused with a toast.
        assertEquals("描述图片至少填写一项", lastToast());
        // a description alone is a report
        ((com.velderel.jiaan.view.FJEditTextCount) text.findViewById(R.id.fjEdit)).setText("车窗关不上");
        click(text, R.id.btn_question);
        waitUntil("the text report", () -> text.isFinishing());
        String none = Backend.lastRequest("ADDTROUBLEFEEDBACK").get("troubleImg");
        assertTrue(none, none == null || none.isEmpty());
        click(c, R.id.layout_public_img);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linear_question));
        idle();
        Activity_Question q = followTo(c, Activity_Question.class);
        ((com.velderel.jiaan.view.FJEditTextCount) q.findViewById(R.id.fjEdit)).setText("后排座椅有污渍");
        photo(q, R.id.linear_hitch_paizhao);
        // Reads the private field listData1 by reflection; the wait below polls until that list is
        // non-empty before submitting.
        java.lang.reflect.Field done = Activity_Question.class.getDeclaredField("listData1"); // uploads the screen was told of
        done.setAccessible(true);
        waitUntil("the upload reported", () -> !((java.util.List<?>) done.get(q)).isEmpty());
        screenshot(q, "J12-question");
        click(q, R.id.btn_question);
        waitUntil("the report", () -> q.isFinishing());
        assertEquals("提交问题反馈数据成功！", lastToast());
        assertEquals("后排座椅有污渍", Backend.lastRequest("ADDTROUBLEFEEDBACK").get("Content"));
        // a fault of a type, its photo whose upload failed deleted
        click(c, R.id.layout_public_img);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linear_hitch));
        idle();
        Activity_Hitch h = followTo(c, Activity_Hitch.class);
        waitUntil("the types", () -> text(h, R.id.canceling_two1).length() > 0);
        click(h, R.id.canceling_two1);
        // Storage fails only for this photo, so its upload ends with 上传失败; storage is restored
        // before that photo is deleted and the report is sent.
        storage(false);
        photo(h, R.id.linear_hitch_paizhao);
        assertEquals("上传失败", lastToast());
        storage(true);
        deleteFirstPhoto(h, R.id.recyclerview);
        ((com.velderel.jiaan.view.FJEditTextCount) h.findViewById(R.id.fjEdit)).setText("刹车异响");
        click(h, R.id.btn_hitch);
        waitUntil("the fault report", () -> h.isFinishing());
        assertEquals("提交故障数据成功！", lastToast());
        // troubleName must equal the chosen type's label, read from the screen after it has
        // finished.
        assertEquals(text(h, R.id.canceling_two1), Backend.lastRequest("ADDTROUBLEBACKBYTYPE").get("troubleName"));
    }

    /** Once the trip runs it can't be cancelled; an Alipay payment that its stand-in leaves unpaid keeps the order unpaid. */
    @Test
    public void startedTripRefusesCancelAndUnpaidAlipayKeepsTheBill() {
        Fragment_ActivityMain main = openMap();
        Activity_Charging c = startTrip(main);
        // Kept by reference: the identity check below proves the refused cancel sent no
        // USERCANCELORDER request.
        java.util.Map<String, String> cancelled = Backend.lastRequest("USERCANCELORDER");
        click(c, R.id.layout_public_img);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.linear_cancelling));
        assertTrue("the sheet stays open", !sheet.isShowing());
        assertEquals("行程已开始，不能取消订单", lastToast());
        assertTrue(cancelled == Backend.lastRequest("USERCANCELORDER"));
        Activity_OredrCash cash = returnCar(c);
        click(cash, R.id.check_zfb);
        click(cash, R.id.btn_pay);
        // check_zfb selects Alipay, and the request must carry payType alipay; the failure toast
        // means no payment went through.
        waitUntil("the Alipay answer", () -> "支付失败".equals(lastToast()));
        assertEquals("alipay", Backend.lastRequest("BUILDPAYBYALLINFO").get("payType"));
        android.content.Intent i;
        // Drains every intent the cash screen started; none may target the trip summary screen,
        // which a successful payment opens as in j11.
        while ((i = shadowOf(cash).getNextStartedActivity()) != null) {
            assertTrue(String.valueOf(i), i.getComponent() == null || !i.getComponent().getClassName().equals(Activity_Shaer.class.getName()));
        }
        Fragment_ActivityMain again = launch(Fragment_ActivityMain.class);
        FragmentMain_Map m = map(again);
        // After relaunch the unpaid order shows as 待支付 on the map's main button.
        waitUntil("the unpaid order on the map", () -> "待支付".equals(((android.widget.TextView) m.getView().findViewById(R.id.pub_btn)).getText().toString()));
    }

    /** When the free waiting time runs out on the waiting screen, the screen cancels the order (cancelId 10) and closes. */
    @Test
    public void freeWaitingRunsOut() {
        Activity_WaitingCar w = book(openMap());
        // Moves Backend 15 × 60 × 1000 ms, that is 900,000 ms, ahead, then ticks the screen one
        // second at a time for at most 902 ticks, stopping as soon as it finishes.
        Backend.advanceClock(15 * 60 * 1000L);
        for (int second = 0; second < 15 * 60 + 2 && !w.isFinishing(); second++) {
            runFor(1000);
        }
        waitUntil("the order cancelled", () -> w.isFinishing());
        assertEquals("订单已取消", lastToast());
        assertEquals("10", Backend.lastRequest("USERCANCELORDER").get("cancelId"));
    }
}
