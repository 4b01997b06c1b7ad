/* Stand-in for the uuch ad dialog library (not served here): pages turn around their bottom edge while swiped. */
package com.uuch.adlibrary.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateDownPageTransformer implements ViewPager.PageTransformer {

    private static final float ROT_MAX = 20.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setRotation(0);
        } else {
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(view.getHeight());
            view.setRotation(ROT_MAX * position);
        }
    }
}
