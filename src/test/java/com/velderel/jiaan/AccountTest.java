/*
 * Robolectric tests that drive the account screens against the Backend server started by AppTest:
 * SMS login, the privacy dialog, logout, profile edits, moving an account to a new number, the
 * server switch, signed presenter requests and session expiry. YYUrl.rootUrl, MyApplication fields
 * and system properties are static or process-wide, so seed() resets them before each test and
 * restore() puts them back after it. Most tests log in through loginAs, open Fragment_ActivityMain
 * with main() and reach deeper screens through the drawer.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.allen.library.SuperTextView;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_AccountOne;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_AccountThree;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_AccountTwo;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Personal;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_PersonalInformation;
import com.velderel.jiaan.ui.overt_splash.SplashActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.yuyh.library.imgsel.ui.ISPickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Sign-in and account jobs: J02 log in, J03 log out, J27 profile, J28 change phone, J44 server switch. */
public class AccountTest extends AppTest {
    /**
     * The main account's number; changePhoneNumber moves this number's account to a new number.
     */
    private static final String MOBILE = "13800000001";
    /**
     * YYUrl.rootUrl as it was before the test, put back in restore() because the server-switch
     * test rewrites it.
     */
    private String root;

    @Before
    public void seed() {
        Backend.reset();
        // changePhoneNumber waits for returnContentBean to become non-null, which only means
        // something if it starts null.
        MyApplication.returnContentBean = null;
        MyApplication.periodTag = -1;
        root = YYUrl.rootUrl;
    }

    @After
    public void restore() {
        // Clears the picked image so picker or camera screens in a later test don't return this
        // test's file.
        System.clearProperty("jiaan.pickImage");
        YYUrl.setRootUrl(root);
        MyApplication.periodTag = -1;
    }

    /** J02: splash 登录 -> agree -> phone -> code from the stand-in -> main screen with the user in the drawer. */
    @Test
    public void logInWithPhoneAndSmsCode() {
        MyUtils.putBoolean(app(), SplashActivity.IS_ENTER_MAIN, true);
        Activity splash = launch(SplashActivity.class);
        click(splash, R.id.btn_splash_login);
        Activity login = follow(splash);
        assertTrue(login instanceof Activity_Login);
        // The login screen opens the privacy dialog as it starts; its right button agrees and
        // stores isHide as "true".
        assertEquals("同意", dialogButtons().getRightTextView().getText().toString());
        tap(dialogButtons().getRightTextView());
        idle();
        assertEquals("true", MyUtils.getPrefString(app(), "isHide", ""));

        // A ten-digit number is refused by the login button with a toast before any request is
        // sent.
        type(login, R.id.edit_login_phone, "1380000000");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.edit_login_phone, MOBILE);
        click(login, R.id.btn_yzm);
        // The code request is answered on a Backend thread, so the test waits for the success
        // toast before checking the countdown on the code button.
        waitUntil("code sent", () -> "验证码发送成功".equals(lastToast()));
        assertTrue(text(login, R.id.btn_yzm).contains("秒后重新获取"));
        screenshot(login, "J02-1-code-sent");
        // Backend records the code it sent for each number, and the test reads it from there.
        String code = Backend.lastSmsCode(MOBILE);
        assertNotNull(code);

        toastAfter(() -> click(login, R.id.btn_login), "验证码错误");
        // A code that is sure to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(login, R.id.edit_login_code, code.equals("000000") ? "111111" : "000000");
        toastAfter(() -> click(login, R.id.btn_login), "验证码错误");
        assertNull(LitePal.findFirst(LiteUser.class));

        type(login, R.id.edit_login_code, code);
        click(login, R.id.btn_login);
        // A successful login stores a LiteUser through LitePal, so its presence marks the login
        // reply as handled.
        waitUntil("the stored user", () -> LitePal.findFirst(LiteUser.class) != null);
        assertEquals(MOBILE, LitePal.findFirst(LiteUser.class).getMobile());
        // The device report is a separate request that may land after the user is stored, hence
        // its own wait.
        waitUntil("phone use", () -> Backend.lastRequest("addphoneuse") != null);
        assertEquals("2", Backend.lastRequest("addphoneuse").get("phoneType"));
        assertFalse(Backend.lastRequest("addphoneuse").get("phoneId").isEmpty());

        Activity main = follow(login);
        assertTrue(main instanceof Fragment_ActivityMain);
        openDrawer(main);
        // With a user stored, the drawer header shows the user's name and hides the login prompt.
        assertEquals("张三", text(main, R.id.txt_userName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_userName).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_login).getVisibility());
        screenshot(main, "J02-2-drawer");
    }

    /** The privacy dialog: its links open CommonWebView pages; declining closes the app and asks again. */
    @Test
    public void privacyDialogLinksAndDecline() {
        Activity_Login login = launch(Activity_Login.class);
        // The dialog is read straight from ShadowDialog because it belongs to no activity view
        // tree.
        TextView body = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.css_text_view);
        Spanned spanned = (Spanned) body.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        OwnerCarsTest.shot(ShadowDialog.getLatestDialog(), "J02-0-privacy");
        // The first link's span paints a TextPaint; its red, green and blue differences from the
        // body colour must add up to over 150, e.g. blue (0,0,255) against black text adds up to
        // 255.
        android.text.TextPaint link = new android.text.TextPaint();
        links[0].updateDrawState(link);
        int a = link.getColor(), b = body.getCurrentTextColor();
        assertTrue("the links look like the body text", Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) > 150);
        reachable(body); // a link is a span of the text with no view of its own: a tap on it runs its onClick
        // Running the span's onClick starts CommonWebView with the page address under url_key in
        // the IntentUtil bundle.
        links[0].onClick(body);
        Activity page = follow(login);
        assertTrue(page instanceof CommonWebView);
        assertEquals("http://www.rental.example/interface?url=hide",
                page.getIntent().getBundleExtra(IntentUtil.BUNDLE).getString("url_key"));
        screenshot(page, "J02-3-agreement");

        // The left button declines: isHide becomes "false" and the screen finishes, and because no
        // agreement was stored the next launch shows the dialog again.
        tap(dialogButtons().getLeftTextView());
        idle();
        assertEquals("false", MyUtils.getPrefString(app(), "isHide", ""));
        assertTrue(login.isFinishing());
        launch(Activity_Login.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** J03: drawer header -> personal centre -> 退出登录. */
    @Test
    public void logOut() {
        loginAs(MOBILE);
        // main() hands back the controller so the screen can later be paused and resumed to
        // refresh its drawer.
        ActivityController<Fragment_ActivityMain> c = main();
        openDrawer(c.get());
        click(c.get(), R.id.layout_login);
        Activity info = follow(c.get());
        assertTrue(info instanceof Activity_PersonalInformation);
        assertEquals("张三", text(info, R.id.txt_pesonal_name));
        screenshot(info, "J03-1-personal-centre");
        click(info, R.id.btn_out);
        // Logout's effects are checked after one second of looper time, so work it posts with a
        // delay has run.
        runFor(1000);
        assertEquals("成功退出登录", lastToast());
        assertNull(LitePal.findFirst(LiteUser.class));
        assertTrue(info.isFinishing());

        // Pausing and resuming the main screen makes it read the stored user again; with none left
        // the drawer falls back to the login prompt.
        c.pause().resume();
        idle();
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.txt_login).getVisibility());
        assertEquals(View.GONE, c.get().findViewById(R.id.txt_userName).getVisibility());
        // With nobody logged in, the first drawer row leads to the login screen.
        drawerRow(c.get(), 0);
        assertTrue(follow(c.get()) instanceof Activity_Login);
    }

    /** J27: the gender sheet and a picked avatar, both coming back from the stand-in. */
    @Test
    public void profileGenderAndAvatar() throws Exception {
        loginAs(MOBILE);
        ActivityController<Fragment_ActivityMain> c = main();
        Activity personal = personal(c.get());
        // The account as Backend serves it starts as 男 (male), with the logged-in number.
        assertEquals("男", text(personal, R.id.txt_chengwei));
        assertEquals(MOBILE, text(personal, R.id.txt_phone));
        click(personal, R.id.linear_chengwei);
        Dialog sheet = null; // the gender sheet, not a dialog that a reply opened after it
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && withText(d.getWindow().getDecorView(), "女") != null) sheet = d;
        clickText(sheet, "女");
        // The label changes at once, before the save is answered; the toast that follows confirms
        // that the server took it.
        assertEquals("女", text(personal, R.id.txt_chengwei));
        waitUntil("gender saved", () -> "修改成功".equals(lastToast()));
        // A new Activity_Personal refreshes the stored user from the server; once its sex code
        // reads 2, a further launch must show 女.
        Activity again = launch(Activity_Personal.class);
        waitUntil("user info", () -> LitePal.findFirst(LiteUser.class).getUserSex() == 2);
        assertEquals("女", text(launch(Activity_Personal.class), R.id.txt_chengwei));

        // The picker returns the file named by jiaan.pickImage, here a 64x64 red PNG.
        System.setProperty("jiaan.pickImage", picture("avatar.png", Color.RED).getPath());
        click(again, R.id.linear_touxiang);
        clickText(ShadowDialog.getLatestDialog(), "选择头像");
        answer(again, ISPickActivity.class);
        // Once an avatar is shown, the choose-avatar hint text is emptied.
        assertEquals("", text(again, R.id.txt_xztx));
        shows((ImageView) again.findViewById(R.id.profile_image), Color.RED);
        screenshot(again, "J27-1-profile");
        // The picture goes to object storage first, so the stored thumb path and a recorded OSS
        // key together show that the upload finished.
        waitUntil("avatar stored", () -> LitePal.findFirst(LiteUser.class).getThumb().contains("/oss/demo-bucket/sfyz/")
                && !Backend.ossKeys().isEmpty());
        assertEquals("2", Backend.lastRequest("uploaduserimg").get("flag"));
        // Object keys sit under the user's id, 10001 for this account.
        assertTrue(Backend.ossKeys().get(0).startsWith("demo-bucket/sfyz/service_operation/authentication/10001/"));

        c.pause().resume();
        // After a resume the main screen shows the new avatar as well.
        shows((ImageView) c.get().findViewById(R.id.profile_image), Color.RED);
        openDrawer(c.get());
        screenshot(c.get(), "J27-2-drawer");
    }

    /** J28: a new number takes over the verified account of the old one by an ID card scan, then logs in again. */
    @Test
    public void changePhoneNumber() throws Exception {
        String newMobile = "13700000007";
        // The test logs in with a new number; the account of MOBILE is the one it takes over.
        loginAs(newMobile);
        ActivityController<Fragment_ActivityMain> c = main();
        waitUntil("renter state", () -> MyApplication.returnContentBean != null);
        Activity personal = personal(c.get());
        click(personal, R.id.linear_phone);
        Activity one = follow(personal);
        assertTrue(one instanceof Activity_AccountOne);
        // A ten-digit old number is refused with a toast.
        type(one, R.id.transferone_phone, "1380000000");
        click(one, R.id.transferone_next);
        assertEquals("请输入手机号，或手机号输入有误", lastToast());
        type(one, R.id.transferone_phone, MOBILE);
        click(one, R.id.transferone_next);
        Activity two = follow(one);
        assertTrue(two instanceof Activity_AccountTwo);

        // The scan takes its fields from a file at the image path plus .json, holding the name and
        // ID number that the form must show.
        File card = picture("idcard.png", Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(card.getPath() + ".json")) {
            out.write("{\"姓名\":\"张三\",\"公民身份号码\":\"110101199001011234\"}".getBytes("UTF-8"));
        }
        System.setProperty("jiaan.pickImage", card.getPath());
        click(two, R.id.layout_camera);
        // The camera screen runs with the card image and hands its result back to the second step.
        answer(two, CameraActivity.class);
        waitUntil("the scanned card", () -> "张三".equals(text(two, R.id.edit_idName)));
        assertEquals("110101199001011234", text(two, R.id.edit_idNum));
        screenshot(two, "J28-1-scan");
        click(two, R.id.btn_identification_sfz);
        // Moving the account logs the new number out, so the stored user disappears; the request
        // names the old number as oldMobile.
        waitUntil("the migration", () -> LitePal.findFirst(LiteUser.class) == null);
        assertEquals(MOBILE, Backend.lastRequest("changemobilenew").get("oldMobile"));
        Activity three = follow(two);
        assertTrue(three instanceof Activity_AccountThree);
        // The result text is checked after four seconds of looper time, so delayed work on the
        // last step has run.
        runFor(4000);
        assertEquals("账户迁移成功", text(three, R.id.txt_public));
        screenshot(three, "J28-2-done");
        click(three, R.id.btn_account_tj);
        // Confirming also finishes the personal screen below the account steps.
        assertTrue(personal.isFinishing());

        c.pause().resume();
        idle();
        // replies to requests sent with the old key may toast after it
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("账号已更改，请重新登录新账号开始用车吧"));
        // Logging in again with the new number gets the moved account (old user id and name), and
        // the old number maps to no user (-1).
        loginAs(newMobile);
        assertEquals(10001, LitePal.findFirst(LiteUser.class).getUserId());
        assertEquals("张三", LitePal.findFirst(LiteUser.class).getName());
        assertEquals(-1, Backend.userIdOf(MOBILE));
    }

    /** J44: 成为VIP shows the server switch to test accounts only; the address typed there becomes the backend. */
    @Test
    public void serverSwitchForTestAccounts() {
        loginAs(MOBILE);
        ActivityController<Fragment_ActivityMain> c = main();
        // Row 4 opens the VIP entry; for an ordinary account it only toasts that the feature is
        // not open.
        drawerRow(c.get(), 4);
        assertEquals("暂未开启此功能", lastToast());

        loginAs("10000000002");
        // A second login replaces the stored user, so the test waits until the stored number
        // changes.
        waitUntil("the test account", () -> "10000000002".equals(LitePal.findFirst(LiteUser.class).getMobile()));
        c.pause().resume();
        idle();
        drawerRow(c.get(), 4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The switch lists five preset servers.
        assertEquals(5, dialog.getListView().getCount());
        // An address on this machine's Backend port, so requests after the switch still reach the
        // test server.
        String here = "http://localhost:" + Backend.port() + "/service/";
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
        edit.setText(here);
        // Confirm passes the typed address to BaseServerDialog's choose; in this non-release build
        // it also rewrites YYUrl, so endpoints built on the root follow, e.g. here +
        // "getuserinfo.do".
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        assertEquals(here, YYUrl.rootUrl);
        assertEquals(here + "getuserinfo.do", YYUrl.GETUSERINFO);

        assertEquals(here, zaltero.URL.getSERVER());
    }

    /** The presenter posts version, sign and (with skey) userId, and hands the reply back under its tag. */
    @Test
    public void presenterPostsSignedFormsAndAnswersByTag() {
        loginAs(MOBILE);
        // One-element arrays let the anonymous ViewI write the reply from its callbacks.
        final int[] tag = {0};
        final String[] reply = {null};
        PresenterImpl presenter = new PresenterImpl(new ViewI() {
            public void showProgress() { }
            public void showhideProgress() { }
            public void showMsgProgress(String msg) { }
            public void showSuccee(String msg) { }
            public void showError(String msg) { }
            // Success and error both record the tag and the text, so either kind of reply ends the
            // wait.
            public void getData(int t, String data) { tag[0] = t; reply[0] = data; }
            public void getError(int t, String msg) { tag[0] = t; reply[0] = msg; }
        });
        Map<String, String> params = new HashMap<>();
        params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        // The tag given here must come back unchanged with the reply.
        presenter.setData(10009, ModelImpl.Method_POST, YYUrl.GETUSERINFO, params);
        waitUntil("the reply", () -> reply[0] != null);
        assertEquals(10009, tag[0]);
        assertTrue(reply[0].contains("\"errno\":0") && reply[0].contains(MOBILE));
        // The posted form is read back from Backend: the app's version, the userId found from the
        // skey, and a non-empty sign.
        Map<String, String> sent = Backend.lastRequest("getuserinfo");
        assertEquals(MyApplication.versionName, sent.get("version"));
        assertEquals("10001", sent.get("userId"));
        assertFalse(sent.get("sign").isEmpty());
    }

    /** errno 9999 (the session is gone on the server) clears the stored user and the drawer. */
    @Test
    public void expiredSessionClearsTheUser() {
        loginAs(MOBILE);
        // Resetting Backend after login makes the server forget the session, so the main screen's
        // next request gets errno 9999.
        Backend.reset();
        ActivityController<Fragment_ActivityMain> c = main();
        waitUntil("the user cleared", () -> LitePal.findFirst(LiteUser.class) == null);
        assertEquals("登录已失效，请重新登录", lastToast());
        // A resume reads the now absent user, so the login prompt shows again.
        c.pause().resume();
        idle();
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.txt_login).getVisibility());
    }

    // ---- helpers

    private static ActivityController<Fragment_ActivityMain> main() {
        // setup() runs create, start and resume; idle then runs what they posted.
        ActivityController<Fragment_ActivityMain> c = Robolectric.buildActivity(Fragment_ActivityMain.class).setup();
        idle();
        return c;
    }

    /** Drawer header -> personal centre -> 个人信息. */
    private static Activity personal(Activity main) {
        openDrawer(main);
        click(main, R.id.layout_login);
        Activity info = follow(main);
        assertTrue(info instanceof Activity_PersonalInformation);
        click(info, R.id.txt_personal);
        Activity personal = follow(info);
        assertTrue(personal instanceof Activity_Personal);
        return personal;
    }

    /** Runs the action and waits for a new toast, which must read as expected. */
    private static void toastAfter(Runnable action, String expected) {
        // Counting toasts, not only reading the latest, catches a repeat of the same text, as when
        // the wrong-code toast shows twice in a row.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(expected, () -> ShadowToast.shownToastCount() > before);
        assertEquals(expected, lastToast());
    }

    /**
     * Both privacy buttons sit in one SuperTextView: the left declines and the right agrees.
     */
    private static SuperTextView dialogButtons() {
        return (SuperTextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_btn);
    }

    /** Runs the screen that the activity started for a result and hands its result back. */
    private static void answer(Activity from, Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // The screen is built with the very intent it was started with, so it sees the same
        // extras, and its result code and intent go back as onActivityResult would get them.
        Activity screen = Robolectric.buildActivity(cls, started.intent).setup().get();
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void clickText(Dialog dialog, String label) {
        // Fails, naming the label, when no text view in the dialog shows it.
        View v = withText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label, v);
        tap(v);
        idle();
    }

    private static File picture(String name, int color) throws Exception {
        // A 64x64 PNG of one colour in the app cache; image checks compare the middle pixel with
        // that colour.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
