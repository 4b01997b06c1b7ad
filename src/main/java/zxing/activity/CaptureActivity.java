/*
 * Decodes a QR code from an image file rather than a camera and finishes straight away with the
 * outcome. onCreate reads the path from a system property and hands it to decode(), which loads a
 * Bitmap, copies its ARGB pixels into a luminance source, binarizes it with HybridBinarizer and
 * runs QRCodeReader. Every failure along the way becomes null.
 */
package zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 扫码页：这里没有相机，扫描的是运行时选定的图片（System property jiaan.pickImage）。
 * 识别出的文字以 Constant.INTENT_EXTRA_KEY_QR_SCAN 返回；没有图片或识别不出则 RESULT_CANCELED。
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("jiaan.pickImage");
        String text = path != null && new File(path).isFile() ? decode(path) : null;
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String decode(String path) {
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        // decodeStream returns null for data that is no decodable image, which counts like an
        // unreadable file.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are copied row by row with stride w, so a 64x64 image gives 4096 ints.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
