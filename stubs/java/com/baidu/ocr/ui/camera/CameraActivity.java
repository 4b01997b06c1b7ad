/* Stand-in for the Baidu OCR camera screen (no camera here): it "takes" the image chosen by the run (System property jiaan.pickImage), writing it and the data beside it to the output path; else it returns a picture already at the output path; else RESULT_CANCELED. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String picked = System.getProperty("jiaan.pickImage");
        boolean ok = false;
        if (output != null) {
            try {
                if (picked != null && new File(picked).isFile()) {
                    copy(new File(picked), new File(output));
                    for (String side : new String[]{".json", ".txt"}) {
                        File data = new File(picked + side);
                        File target = new File(output + side);
                        if (data.isFile()) {
                            copy(data, target);
                        } else {
                            target.delete();
                        }
                    }
                }
                ok = new File(output).isFile();
            } catch (IOException e) {
                ok = false;
            }
        }
        if (ok) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        File dir = to.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
