/* Stand-in for the AMap 3D map SDK: the map's controls and gestures (kept as plain settings). */
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled, scaleControlsEnabled = true, zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true, gestureScaleByMapCenter;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    /** A negative margin moves the logo off the bottom edge. */
    public void setLogoBottomMargin(int pixels) {
        logoBottomMargin = pixels;
    }

    public int getLogoBottomMargin() {
        return logoBottomMargin;
    }
}
