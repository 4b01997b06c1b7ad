/* Stand-in for Fresco's SimpleDraweeView (Fresco needs native code): a plain ImageView; setImageURI decodes file and content URIs as ImageView does, the app loads web images into it with Glide. */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
