/*
 * Robolectric tests of the pages that a car owner's application checklist (Activity_CarInfo)
 * opens: the review list, the paper photo page, the car photo list and the base info form. Before
 * each test, seed() resets Backend, writes an 8x8 PNG to a temp file, points the jiaan.pickImage
 * property at it and logs in as the owner of application DID. The tests open the checklist through
 * checklist() with the extras the review list puts, then work a sub-page. They answer camera and
 * chooser screens through pick() and result(), which feed each screen's result back with
 * receiveResult. Each test then reopens the page with reopen() to check what was stored.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.ui.broad_rent.owner.Acyivity_ZxManage;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarInfo;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarOwner_PaperPhoto;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarPhothList;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_Tag_CarBaseInfo;
import com.velderel.jiaan.ui.base_ui.Activity_CarType;
import com.velderel.jiaan.ui.broad_rent.owner.owner_car.Activity_MyCar;
import com.velderel.jiaan.view.FJEditTextCount;
import com.velderel.jiaan.view.address.ShareLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** Job J40: the sub-pages of a car owner's registration checklist (Activity_CarInfo) and the review list. */
public class OwnerCarPagesTest extends AppTest {

    /** The seeded application of 13900000002 that still waits for its papers (state 3). */
    static final String DID = "4005";

    @Before
    public void seed() throws Exception {
        // The reset runs before every test because these tests save photos and forms against the
        // same dId, and each test expects the application's parts to start as "未上传".
        Backend.reset();
        File img = File.createTempFile("car", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(img));
        // pick() needs this property to point at a readable picture; j40CarPhotosSave swaps it for
        // a non-image file for one pick and restores it afterwards.
        System.setProperty("jiaan.pickImage", img.getPath());
        // Logs in as the owner whose applications the review list shows, including DID.
        OwnerCarsTest.login("13900000002");
    }

    @After
    public void clear() {
        // Clears the property so a picture path from these tests is not left behind for other test
        // classes that read jiaan.pickImage.
        System.clearProperty("jiaan.pickImage");
    }

    @Test
    public void j40ReviewListOpensTheChecklist() {
        Acyivity_ZxManage manage = launch(Acyivity_ZxManage.class);
        click(manage, R.id.linear_manage_examineList);
        Activity_MyCar list = followTo(manage, Activity_MyCar.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview);
        runFor(600); // the list loads when opened
        // The owner has exactly two applications in the review list: the approved one with plate
        // 京NZ3001 and DID with plate 京NZ3005.
        waitUntil("the applications", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        runFor(100);
        screenshot(list, "J40-review-list");
        // an approved application (state 1) opens nothing
        Shadows.shadowOf(list).clearNextStartedActivities();
        tap(row(rv, "京NZ3001"));
        idle();
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        // one waiting for its papers (state 3) opens its checklist
        tap(row(rv, "京NZ3005"));
        idle();
        Activity_CarInfo checklist = followTo(list, Activity_CarInfo.class);
        // The checklist must receive the application id as the "dId" extra, the same extra
        // checklist() puts when it opens the page directly.
        assertEquals(DID, checklist.getIntent().getStringExtra("dId"));
        // "未上传" on the car photo row shows that the checklist has loaded this application's state,
        // which has no photos yet.
        waitUntil("the checklist state", () -> text(checklist, R.id.text_carPhoto).equals("未上传"));
        screenshot(checklist, "J40-review-checklist");
    }

    @Test
    public void j40PaperPhotosSaveAndReload() {
        Activity_CarInfo checklist = checklist();
        click(checklist, R.id.linear_drivingLicense);
        Activity_CarOwner_PaperPhoto page = followTo(checklist, Activity_CarOwner_PaperPhoto.class);
        assertEquals("行驶证照片", text(page, R.id.txt_public));
        // a front page whose upload fails is not uploaded
        storage(false);
        pick(page, () -> click(page, R.id.linear_paperPhoto_zy));
        waitUntil("the failed upload", () -> !failedUploads.isEmpty());
        assertEquals("未上传", text(page, R.id.text_paperPhoto_zySc));
        click(page, R.id.btn_submit);
        assertEquals("请上传行驶证正页", lastToast());
        storage(true);
        // only the front page taken: refused
        int sent = Backend.ossKeys().size();
        pick(page, () -> click(page, R.id.linear_paperPhoto_zy));
        waitUntil("the front page", () -> Backend.ossKeys().size() > sent);
        click(page, R.id.btn_submit);
        assertEquals("请上传行驶证副页", lastToast());
        pick(page, () -> click(page, R.id.linear_paperPhoto_fy));
        // The back page counts as done once img_falses carries a tag; the front page uses img_true
        // in the same way.
        waitUntil("the back page", () -> page.findViewById(R.id.img_falses).getTag() != null);
        screenshot(page, "J40-paper");
        click(page, R.id.btn_submit);
        // On a successful submit the page finishes itself, and the success toast is read only
        // after that.
        waitUntil("the saved photos", page::isFinishing);
        assertEquals("上传成功", lastToast());
        // reopened, the page shows both pages as uploaded
        Activity_CarOwner_PaperPhoto again = reopen(checklist, R.id.linear_drivingLicense, Activity_CarOwner_PaperPhoto.class);
        waitUntil("the reloaded photos", () -> text(again, R.id.text_paperPhoto_zySc).equals("已上传")
                && text(again, R.id.text_paperPhoto_fySc).equals("已上传"));
        // insurance: the compulsory one alone is enough
        Activity_CarOwner_PaperPhoto ins = reopen(checklist, R.id.linear_insurance, Activity_CarOwner_PaperPhoto.class);
        pick(ins, () -> click(ins, R.id.linear_paperPhoto_zy));
        waitUntil("the insurance photo", () -> ins.findViewById(R.id.img_true).getTag() != null);
        click(ins, R.id.btn_submit);
        waitUntil("the saved insurance", ins::isFinishing);
        Activity_CarOwner_PaperPhoto insAgain = reopen(checklist, R.id.linear_insurance, Activity_CarOwner_PaperPhoto.class);
        waitUntil("the reloaded insurance", () -> text(insAgain, R.id.text_paperPhoto_zySc).equals("已上传"));
        assertEquals("未上传", text(insAgain, R.id.text_paperPhoto_fySc));
        // back on the checklist
        Activity_CarInfo back = checklist();
        waitUntil("the uploaded parts", () -> text(back, R.id.text_drivingLicense).equals("已上传")
                && text(back, R.id.text_compulsoryInsurance).equals("已上传"));
        assertEquals("未上传", text(back, R.id.text_idCard));
        screenshot(back, "J40-checklist-papers");
    }

    @Test
    public void j40CarPhotosSave() throws Exception {
        Activity_CarInfo checklist = checklist();
        click(checklist, R.id.linear_carPhoto);
        Activity_CarPhothList page = followTo(checklist, Activity_CarPhothList.class);
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.recyclerview);
        // Seven photo rows are listed. Rows 0 to 5 are filled first so that submitting fails only
        // because row 6 is missing.
        assertEquals(7, rv.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) photo(page, rv, i);
        click(page, R.id.txt_seve);
        assertEquals("请完善车辆图片！", lastToast());
        // a picture that cannot be read takes the progress bubble down again
        String png = System.getProperty("jiaan.pickImage");
        File unreadable = File.createTempFile("car", ".jpg");
        java.nio.file.Files.write(unreadable.toPath(), "no picture".getBytes());
        System.setProperty("jiaan.pickImage", unreadable.getPath());
        pick(page, () -> tap(rv.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.relative_click)));
        // The progress dialog shown for the pick must be hidden again even though the file holds
        // plain text and no picture.
        waitUntil("the bubble gone", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("jiaan.pickImage", png);
        // a photo whose upload fails is not uploaded, and the submission still waits for it
        storage(false);
        pick(page, () -> tap(rv.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.relative_click)));
        waitUntil("the failed upload", () -> !failedUploads.isEmpty());
        // Gives row 6 a moment to rebind before its upload label is read.
        runFor(50);
        assertEquals("未上传", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.text_carPhoto_sc)).getText().toString());
        click(page, R.id.txt_seve);
        assertEquals("请完善车辆图片！", lastToast());
        storage(true);
        // With storage allowed again, row 6 is filled, so all seven rows are marked uploaded and
        // the submit can go through.
        photo(page, rv, 6);
        screenshot(page, "J40-photos");
        click(page, R.id.txt_seve);
        waitUntil("the saved photos", page::isFinishing);
        assertEquals("上传成功", lastToast());
        // reopened, the page shows the saved photos in their rows
        Activity_CarPhothList again = reopen(checklist, R.id.linear_carPhoto, Activity_CarPhothList.class);
        assertEquals(DID, again.getIntent().getStringExtra("dId"));
        RecyclerView rows = (RecyclerView) again.findViewById(R.id.recyclerview);
        // runFor is called inside the condition so that each poll lets the reopened list bind its
        // rows before all seven labels are checked.
        waitUntil("the saved photos shown", () -> {
            runFor(50);
            for (int i = 0; i < 7; i++) {
                if (!"已上传".equals(((android.widget.TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_carPhoto_sc)).getText().toString())) return false;
            }
            return true;
        });
        screenshot(again, "J40-photos-reopened");
        // the rows keep the saved photos: submitting again needs no new ones
        click(again, R.id.txt_seve);
        waitUntil("the photos saved again", again::isFinishing);
        assertEquals("上传成功", lastToast());
        // the stand-in keeps the main photo and the six others
        org.json.JSONObject saved = new org.json.JSONObject(get("getCarBaseInfoPhoto/" + DID)).getJSONObject("returnContent");
        assertTrue(saved.toString(), saved.getString("mainPhoto").endsWith(".jpg"));
        assertEquals(6, saved.getJSONArray("photo").length());
        Activity_CarInfo back = checklist();
        waitUntil("the uploaded photos", () -> text(back, R.id.text_carPhoto).equals("已上传"));
    }

    @Test
    public void j40BaseInfoSavesAndReloads() {
        Activity_CarInfo checklist = checklist();
        click(checklist, R.id.linear_carInfo);
        Activity_Tag_CarBaseInfo page = followTo(checklist, Activity_Tag_CarBaseInfo.class);
        ListView attrs = (ListView) page.findViewById(R.id.selsectFrameLV);
        // The form counts as loaded once the licence shows this application's plate and the
        // attribute list has its adapter; the gear box row below is looked up in that list.
        waitUntil("the form", () -> text(page, R.id.txt_tag_licence).equals("京NZ3005") && attrs.getAdapter() != null);
        // the brand from the car type list
        Activity_CarType types = result(page, () -> click(page, R.id.linear_tag_carBrand), Activity_CarType.class, a -> {
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
            runFor(50);
            tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_linear_cartypeClick));
        });
        String brand = Shadows.shadowOf(types).getResultIntent().getStringExtra("cartype");
        assertEquals(brand, text(page, R.id.txt_tag_carBrand));
        // the car's place, searched and tapped on the map
        ShareLocationActivity map = result(page, () -> click(page, R.id.linear_tag_carLocation), ShareLocationActivity.class, a -> {
            View root = a.getWindow().getDecorView();
            find(root, EditText.class).setText("望京");
            tap(withText(root, "搜索"));
            idle();
            screenshot(a, "J40-location");
            AMap amap = find(root, MapView.class).getMap();
            assertEquals(20, amap.getMapScreenMarkers().size());
            amap.performMarkerClick(amap.getMapScreenMarkers().get(2));
        });
        String place = Shadows.shadowOf(map).getResultIntent().getStringExtra("carLocation");
        assertTrue(place, place.contains("望京3"));
        assertEquals(place, text(page, R.id.txt_tag_carLocation));
        // the gear box picked in the option list, the series and a description typed
        runFor(50);
        // The gear box row is found by its label; its parent's item_select_lay opens the options,
        // and "手动挡" is then tapped among them.
        View gear = OwnerCarsTest.find(attrs, "变速箱");
        assertNotNull("the gear box row", gear);
        tap(((View) gear.getParent()).findViewById(R.id.item_select_lay));
        idle();
        runFor(50);
        tap(OwnerCarsTest.find(attrs, "手动挡"));
        idle();
        type(page, R.id.edit_tag_carSeries, "轩逸经典");
        ((FJEditTextCount) page.findViewById(R.id.fjEdit_tag_carDescribe)).setText("车况良好");
        screenshot(page, "J40-baseinfo");
        click(page, R.id.txt_seve);
        waitUntil("the saved form", () -> "保存成功".equals(lastToast()));
        // reopened, the page shows what was saved
        page.finish();
        Activity_Tag_CarBaseInfo again = reopen(checklist, R.id.linear_carInfo, Activity_Tag_CarBaseInfo.class);
        // The reloaded form counts as ready when its location equals the saved place; brand,
        // series and description are then compared.
        waitUntil("the reloaded form", () -> text(again, R.id.txt_tag_carLocation).equals(place));
        assertEquals(brand, text(again, R.id.txt_tag_carBrand));
        assertEquals("轩逸经典", text(again, R.id.edit_tag_carSeries));
        assertEquals("车况良好", ((FJEditTextCount) again.findViewById(R.id.fjEdit_tag_carDescribe)).getText());
        Activity_CarInfo back = checklist();
        waitUntil("the uploaded base info", () -> text(back, R.id.text_carBaseInfo).equals("已上传"));
    }

    // ---- helpers ----

    /** The checklist of the application, opened with the extras the review list puts. */
    static Activity_CarInfo checklist() {
        // The same "dId" and "license" extras the review list puts, so the page loads the
        // application of DID just as it does when reached from the list.
        Intent i = new Intent(app(), Activity_CarInfo.class).putExtra("dId", DID).putExtra("license", "京NZ3005");
        Activity_CarInfo c = launch(Activity_CarInfo.class, i);
        // endsWith("上传") matches both "未上传" and "已上传", so this only waits for the state to load,
        // whatever it is.
        waitUntil("the checklist state", () -> text(c, R.id.text_carPhoto).endsWith("上传"));
        return c;
    }

    /** Taps the row again on the checklist and opens the sub-page. */
    static <T extends Activity> T reopen(Activity checklist, int row, Class<T> cls) {
        // The queue is cleared first, so followTo sees the sub-page started by this click and not
        // an activity started earlier.
        Shadows.shadowOf(checklist).clearNextStartedActivities();
        click(checklist, row);
        return followTo(checklist, cls);
    }

    /** Does what opens the camera, and hands the camera's picture back to the page. */
    static void pick(Activity page, Runnable tap) {
        // The queue is cleared first, so the intent peeked below is the one the tap started;
        // assertNotNull fails if the tap opened nothing.
        Shadows.shadowOf(page).clearNextStartedActivities();
        tap.run();
        // The intent is peeked, not taken, because follow() still needs it to start the camera;
        // receiveResult then gets the same intent as its request.
        Intent asked = Shadows.shadowOf(page).peekNextStartedActivity();
        assertNotNull("the camera", asked);
        Activity camera = follow(page);
        Shadows.shadowOf(page).receiveResult(asked, Shadows.shadowOf(camera).getResultCode(), Shadows.shadowOf(camera).getResultIntent());
        idle();
    }

    /** Does what opens the screen, does what picks the value there, and hands its result back to the page. */
    static <T extends Activity> T result(Activity page, Runnable tap, Class<T> cls, java.util.function.Consumer<T> choose) {
        // Works like pick(), and also asserts that the chosen screen finished itself before its
        // result code and intent are passed back to the page.
        Shadows.shadowOf(page).clearNextStartedActivities();
        tap.run();
        Intent asked = Shadows.shadowOf(page).peekNextStartedActivity();
        T screen = followTo(page, cls);
        choose.accept(screen);
        idle();
        assertTrue(cls.getSimpleName() + " closed", screen.isFinishing());
        Shadows.shadowOf(page).receiveResult(asked, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    /** Takes the photo of the row of the car photo list and waits until it is marked uploaded. */
    static void photo(Activity page, RecyclerView rv, int pos) {
        pick(page, () -> {
            tap(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.relative_click));
        });
        // The adapter's rows are maps. The row counts as done when its "sc" entry reads "已上传",
        // which can come later than the pick itself.
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<java.util.Map<String, String>, ?> a = (BaseQuickAdapter<java.util.Map<String, String>, ?>) rv.getAdapter();
        waitUntil("photo " + pos, () -> "已上传".equals(a.getData().get(pos).get("sc")));
    }

    /** A GET of the stand-in's publicUrl path, as the pages send it. */
    static String get(String path) throws Exception {
        // The session key of the logged-in user is sent as the skey query parameter, and the path
        // comes straight after the publicUrl property.
        java.net.URL url = new java.net.URL(System.getProperty("jiaan.publicUrl") + path + "?skey=" + OwnerCarsTest.skeyNow());
        try (java.util.Scanner in = new java.util.Scanner(url.openStream(), "UTF-8")) {
            // The \A delimiter makes the whole reply one token, so next() returns the full body.
            return in.useDelimiter("\\A").next();
        }
    }

    /** The row of the review list that shows the licence plate. */
    static View row(RecyclerView rv, String plate) {
        // Returns the clickable linear_click_carEnter of the first row whose views contain the
        // plate text, and fails with "no row" if none does.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (withText(item, plate) != null) return item.findViewById(R.id.linear_click_carEnter);
        }
        throw new AssertionError("no row " + plate);
    }
}
