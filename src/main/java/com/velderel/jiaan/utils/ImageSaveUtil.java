package com.velderel.jiaan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 采集照片的保存与读取：a picture is kept under its name in the app's files directory.
 */
public class ImageSaveUtil {

    private static final String TAG = "ImageSaveUtil";

    /**
     * Writes the bitmap as a JPEG, replacing an earlier picture of the same name.
     */
    public static void saveCameraBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(context.getFilesDir(), name));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveCameraBitmap", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The picture saved under this name, or null when there is none.
     */
    public static Bitmap loadCameraBitmap(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
