/* Stand-in for the AMap 3D map SDK: fades a marker from one alpha to another. */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class AlphaAnimation extends Animation {
    private final float fromAlpha, toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyEnd(Marker marker) {
        marker.setAlpha(fromAlpha + (toAlpha - fromAlpha) * endFraction());
    }
}
