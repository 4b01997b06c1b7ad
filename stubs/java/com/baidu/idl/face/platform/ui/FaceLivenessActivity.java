/* Stand-in for the Baidu face liveness screen (no camera here): the face is the image chosen by the run (System property jiaan.pickImage), handed to onLivenessCompletion as the base64 "bestImage0"; with no image the check times out. */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** True once the liveness check has finished with a face. */
    protected boolean mIsCompletion = false;
    private boolean started = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                detect();
            }
        });
    }

    private void detect() {
        HashMap<String, String> images = new HashMap<>();
        String picked = System.getProperty("jiaan.pickImage");
        byte[] face = null;
        if (picked != null && new File(picked).isFile()) {
            try (InputStream in = new FileInputStream(picked)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                face = out.toByteArray();
            } catch (IOException e) {
                face = null;
            }
        }
        // A file that is missing, unreadable or empty also ends in the liveness-timeout status,
        // since no camera is watched in this stub.
        if (face != null && face.length > 0) {
            images.put("bestImage0", Base64.encodeToString(face, Base64.NO_WRAP));
            onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
        } else {
            onLivenessCompletion(FaceStatusEnum.Error_LivenessTimeout, "活体检测超时", images);
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }

    public Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
