/* Stand-in for the PictureSelector library (not served here): a screen that finishes at once with the image chosen by the run or the test (file path in system property jiaan.pickImage), compressed to JPEG when asked; RESULT_CANCELED when no image is set or it cannot be read. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_COMPRESS = "compress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("jiaan.pickImage");
        if (path == null || !new File(path).isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LocalMedia media = new LocalMedia(path);
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            try {
                media.setCompressPath(compress(path));
                media.setCompressed(true);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        // The result list always holds just this one image, whatever selection mode or count the
        // caller asked for, unlike the library, where the user can pick several images in multiple
        // mode.
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Intent data = new Intent();
        data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        setResult(RESULT_OK, data);
        finish();
    }

    private String compress(String path) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1280) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        File dir = new File(getCacheDir(), "picture_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = File.createTempFile("picture_", ".jpg", dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out.getPath();
    }
}
