/* Stand-in for the ImageSelector library (not served here): a screen that finishes at once with the image chosen by the run or the test (file path in system property jiaan.pickImage), or RESULT_CANCELED when none is set. */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

public class ISPickActivity extends Activity {

    public static final String EXTRA_LIST = "isList";
    public static final String INTENT_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("jiaan.pickImage");
        if (path == null || !new File(path).isFile()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            if (getIntent().getBooleanExtra(EXTRA_LIST, false)) {
                ArrayList<String> list = new ArrayList<>();
                list.add(path);
                data.putStringArrayListExtra(INTENT_RESULT, list);
            } else {
                data.putExtra(INTENT_RESULT, path);
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
