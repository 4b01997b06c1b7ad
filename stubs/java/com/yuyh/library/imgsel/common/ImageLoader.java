/* Stand-in for the ImageSelector library (not served here): how the app shows an image path in an ImageView. */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
