/*
 * Walks the renter identity checks on Robolectric: an ID card photo whose OCR fields come from a
 * file beside the picked PNG, then a face liveness check whose score travels inside the PNG
 * itself. Images reach the app through jiaan.pickImage, and the camera and face screens are
 * started for a result, so followForResult, cameraResult and drainStarts run the recorded intents
 * by hand and pass results back. Activity_Authentication is kept under an ActivityController so it
 * can be stopped and resumed to reread the renter state after each step. The first test ends with
 * a passed check; the second ends at the driving licence form after refused input and a failed
 * face score.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import backend.Backend;

import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_Authentication;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_Identification;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.FaceLivenessExpActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.FaceVerifyActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_PersonalInformation;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_MyWallet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** J17: identity verification - ID card by OCR, then face liveness against the police record. */
public class IdentityTest extends AppTest {

    @Before
    public void fresh() {
        Backend.reset();
        // A static field outlives a single test in the same JVM, so it is cleared before each one.
        MyApplication.returnContentBean = null;
    }

    @After
    public void clear() {
        System.clearProperty("jiaan.pickImage");
    }

    @Test
    public void idCardByOcrThenFaceCheck() throws Exception {
        loginAs("13912340017");
        Activity_PersonalInformation info = launch(Activity_PersonalInformation.class);
        click(info, R.id.txt_pesonal_identification);
        // The click only records the intent; it must name Activity_Authentication and is then
        // built under a controller kept for the later lifecycle cycles.
        Intent toAuth = shadowOf(info).getNextStartedActivity();
        assertEquals(Activity_Authentication.class.getName(), toAuth.getComponent().getClassName());
        ActivityController<Activity_Authentication> auth = Robolectric.buildActivity(Activity_Authentication.class, toAuth).setup();
        Activity_Authentication a = auth.get();
        waitUntil("the renter state", () -> "未认证".equals(text(a, R.id.txt_authentication_sfz_start)));
        assertEquals("未支付", text(a, R.id.txt_authentication_yj_start));
        // the state shows in the row it belongs to
        assertEquals(R.id.linea_sfz, ((android.view.View) a.findViewById(R.id.txt_authentication_sfz_start).getParent()).getId());
        screenshot(a, "J17-authentication");

        // the ID card photo, with what OCR reads beside it
        File card = png("idcard", Color.LTGRAY, null);
        // The OCR fields are read from a ".json" file named after the image path; the second test
        // supplies a ".txt" key=value file the same way.
        write(new File(card.getPath() + ".json"), "{\"姓名\":\"王五\",\"公民身份号码\":\"110101199203031236\"}");
        System.setProperty("jiaan.pickImage", card.getPath());
        click(a, R.id.linea_sfz);
        Activity_Identification id = (Activity_Identification) follow(a);
        click(id, R.id.layout_camera);
        cameraResult(id);
        waitUntil("the OCR fields", () -> "王五".equals(text(id, R.id.edit_idName)));
        assertEquals("110101199203031236", text(id, R.id.edit_idNum));
        // idCardPhoto is private; a non-null value shows the upload finished, and without it
        // submit is refused with "请上传身份证照片".
        java.lang.reflect.Field photo = Activity_Identification.class.getDeclaredField("idCardPhoto");
        photo.setAccessible(true);
        waitUntil("the photo upload", () -> photo.get(id) != null);
        screenshot(id, "J17-identification");
        assertTrue("the fields' captions", withText(id.getWindow().getDecorView(), "姓名") != null
                && withText(id.getWindow().getDecorView(), "身份证号") != null);
        assertEquals("提交", text(id, R.id.btn_identification_sfz));
        click(id, R.id.btn_identification_sfz);
        waitUntil("the submission (" + lastToast() + ")", id::isFinishing);
        assertEquals("身份证信息提交成功，请继续刷脸认证", lastToast());

        // Cycling the screen through stop and resume makes it reload the renter state after the
        // submission.
        auth.pause().stop().restart().start().resume();
        waitUntil("the new state", () -> "等待审核".equals(text(a, R.id.txt_authentication_sfz_start)));
        assertEquals("去刷脸", text(a, R.id.txt_authentication_jsz_start));
        screenshot(a, "J17-under-review");

        // the wallet refreshes the stored user (name, ID number) that the face check compares with
        Activity_MyWallet w = launch(Activity_MyWallet.class);
        waitUntil("the stored name", () -> "王五".equals(org.litepal.LitePal.findFirst(
                com.velderel.jiaan.model.LiteUser.class).getName()));
        w.finish();
        // The old screen is destroyed and a fresh one built from the same intent, so it starts
        // with the refreshed user.
        auth.pause().stop().destroy();
        auth = Robolectric.buildActivity(Activity_Authentication.class, toAuth).setup();
        Activity_Authentication a2 = auth.get();
        // Drops the intents recorded so far, so the wait below sees only the start caused by this
        // click.
        drainStarts(a2);
        click(a2, R.id.linear_jsz);
        waitUntil("the face screen", () -> shadowOf(a2).peekNextStartedActivityForResult() != null);
        FaceVerifyActivity face = (FaceVerifyActivity) followForResult(a2);
        screenshot(face, "J17-face");
        // The score "90" carried in the PNG passes; the second test uses "50", which fails.
        System.setProperty("jiaan.pickImage", png("face", Color.rgb(230, 190, 160), "90").getPath());
        drainStarts(face);
        click(face, R.id.btnStartShoot);
        waitUntil("the liveness screen", () -> shadowOf(face).peekNextStartedActivityForResult() != null);
        FaceLivenessExpActivity live = (FaceLivenessExpActivity) followForResult(face);
        // runFor inside the condition keeps the app's loop and timers moving while the check
        // completes.
        waitUntil("the police check", () -> {
            runFor(500);
            return live.isFinishing();
        });
        assertEquals("认证成功", lastToast());
        auth.pause().stop().restart().start().resume();
        waitUntil("the passed state", () -> "审核通过".equals(text(a2, R.id.txt_authentication_sfz_start)));
        screenshot(a2, "J17-passed");
    }

    @Test
    public void refusedIdFormsAndAFailedFaceCheckLeadToTheLicence() throws Exception {
        loginAs("13912340021");
        Activity_Identification id = launch(Activity_Identification.class);
        // a photo that carries nothing to read: no fields, no upload
        System.setProperty("jiaan.pickImage", png("blank", Color.WHITE, null).getPath());
        click(id, R.id.layout_camera);
        cameraResult(id);
        runFor(1000);
        assertEquals("", text(id, R.id.edit_idName));
        type(id, R.id.edit_idName, "王五");
        type(id, R.id.edit_idNum, "110101199203031236");
        click(id, R.id.btn_identification_sfz);
        assertEquals("请上传身份证照片", lastToast());

        File card = png("idcard", Color.LTGRAY, null);
        write(new File(card.getPath() + ".txt"), "name=王五\nidNumber=110101199203031236\n");
        System.setProperty("jiaan.pickImage", card.getPath());
        click(id, R.id.layout_camera);
        cameraResult(id);
        java.lang.reflect.Field photo = Activity_Identification.class.getDeclaredField("idCardPhoto");
        photo.setAccessible(true);
        waitUntil("the photo upload", () -> photo.get(id) != null);
        // Differs from the accepted number only in its last digit; the app rejects it with a toast
        // before submitting.
        type(id, R.id.edit_idNum, "110101199203031235");
        click(id, R.id.btn_identification_sfz);
        assertEquals("请输入正确的身份证号", lastToast());
        type(id, R.id.edit_idNum, "110101199203031236");
        click(id, R.id.btn_identification_sfz);
        waitUntil("the submission", id::isFinishing);

        // as 认证中心 opens it for renterState 0; a face that scores 50 does not pass
        Intent intent = new Intent(app(), FaceVerifyActivity.class).putExtra("key", "sl")
                .putExtra("userName", "王五").putExtra("idnumber", "110101199203031236");
        FaceVerifyActivity face = launch(FaceVerifyActivity.class, intent);
        System.setProperty("jiaan.pickImage", png("face", Color.rgb(230, 190, 160), "50").getPath());
        drainStarts(face);
        click(face, R.id.btnStartShoot);
        waitUntil("the liveness screen", () -> shadowOf(face).peekNextStartedActivityForResult() != null);
        FaceLivenessExpActivity live = (FaceLivenessExpActivity) followForResult(face);
        waitUntil("the failure dialog", () -> {
            runFor(500);
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), "修改信息") != null;
        });
        // The dialog's 修改信息 button starts the licence form for a result from the liveness screen.
        tap(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改信息"));
        idle();
        Activity lic = followForResult(live);
        assertEquals("Activity_License", lic.getClass().getSimpleName());
        type(lic, R.id.edit_idName, "王五");
        click(lic, R.id.btn_identification_jsz);
        // Submitting with only the name shows the licence number toast first.
        assertEquals("请填写驾驶证号", lastToast());
        System.setProperty("jiaan.pickImage", png("licence", Color.CYAN, null).getPath());
        click(lic, R.id.img_drivingLicense);
        cameraResult(lic);
        type(lic, R.id.edit_idNum, "110101199203031236");
        type(lic, R.id.edit_fileNumber, "110100123456");
        screenshot(lic, "J17-licence");
        click(lic, R.id.btn_identification_jsz);
        waitUntil("the stored licence", lic::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    /** The activity that the given one started last for a result, launched. */
    /** Robolectric keeps one list of started activities for the whole app: forget the earlier ones. */
    static void drainStarts(Activity from) {
        while (shadowOf(from).getNextStartedActivityForResult() != null) ;
    }

    /**
     * Reads every recorded start for a result and keeps the last one whose intent names a
     * component, skipping implicit intents, then launches that class with the same intent.
     */
    static Activity followForResult(Activity from) {
        ShadowActivity.IntentForResult next = null;
        for (ShadowActivity.IntentForResult n; (n = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (n.intent.getComponent() != null) next = n;
        }
        assertTrue(next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
            return launch(cls, next.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the camera stand-in that the screen started for a result and hands its result back. */
    static void cameraResult(Activity from) {
        // Unlike followForResult this takes the oldest unread start as it is, so the camera start
        // must be next in the list and its intent must name a class.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertTrue(next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
            // setup runs the activity through resume; whatever result it set by then goes to the
            // caller's onActivityResult through receiveResult.
            Activity cam = Robolectric.buildActivity(cls, next.intent).setup().get();
            shadowOf(from).receiveResult(next.intent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** A small solid PNG in the build folder; with score, it carries a "score" text chunk (the face stand-in's data). */
    static File png(String name, int color, String score) throws Exception {
        // A 40 by 30 image in one solid colour, encoded losslessly.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        File f = File.createTempFile(name, ".png");
        f.deleteOnExit();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // 33 bytes are the 8-byte signature plus the IHDR chunk: 4 length, 4 type, 13 data and
            // 4 CRC bytes; the text chunk follows it, ahead of the image data.
            o.write(png, 0, 33); // signature + IHDR
            if (score != null) {
                // data holds the chunk type and its payload; the length field counts only the
                // payload, so for score "90" data is 4 + 6 + 2 = 12 bytes and the length is 8.
                byte[] data = ("tEXtscore\0" + score).getBytes(StandardCharsets.ISO_8859_1);
                // The CRC covers the type and payload together, as PNG requires, and is written
                // big-endian after them.
                CRC32 crc = new CRC32();
                crc.update(data);
                // Only the low length byte is set, so the keyword and score together must stay
                // under 256 bytes.
                o.write(new byte[]{0, 0, 0, (byte) (data.length - 4)});
                o.write(data);
                long c = crc.getValue();
                o.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
            }
            // Appends the rest of the encoded image, from its data chunks through the end chunk.
            o.write(png, 33, png.length - 33);
        }
        return f;
    }

    static void write(File f, String s) throws Exception {
        // Removed when the JVM exits; UTF-8 keeps the Chinese keys and values intact.
        f.deleteOnExit();
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
