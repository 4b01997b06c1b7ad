/* Stand-in for the ImageSelector library (not served here): no camera or gallery here, so both screens hand back the image chosen by the run or the test (system property jiaan.pickImage) via ISPickActivity. */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISPickActivity;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The loader would show thumbnails in the list screen, which this stand-in does not have. */
    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Result: RESULT_OK with the path as String extra "result", or RESULT_CANCELED. */
    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISPickActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Result: RESULT_OK with the paths as ArrayList<String> extra "result", or RESULT_CANCELED. */
    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISPickActivity.class);
        intent.putExtra(ISPickActivity.EXTRA_LIST, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
