/* Stand-in for the AMap 3D map SDK: moves a marker towards a target point. */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    /** Start position + (target - start) * interpolated end progress. */
    @Override
    public void applyEnd(Marker marker) {
        LatLng from = marker.getPosition();
        float f = endFraction();
        if (from == null || f == 0f) return;
        marker.setPosition(new LatLng(from.latitude + (target.latitude - from.latitude) * f,
                from.longitude + (target.longitude - from.longitude) * f));
    }
}
