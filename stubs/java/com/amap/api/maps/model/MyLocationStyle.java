/* Stand-in for the AMap 3D map SDK: how the own-position dot is shown. */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /** Continuous location, dot turns with the device, camera not moved to it (the app also passes 5 directly). */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
