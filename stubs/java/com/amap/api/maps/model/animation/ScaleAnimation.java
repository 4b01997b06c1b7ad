/* Stand-in for the AMap 3D map SDK: scales a marker's icon (the stand-in keeps no scale, so nothing stays changed). */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class ScaleAnimation extends Animation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }

    @Override
    public void applyEnd(Marker marker) {
    }
}
