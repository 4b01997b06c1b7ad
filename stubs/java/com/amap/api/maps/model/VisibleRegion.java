/* Stand-in for the AMap 3D map SDK: the part of the world the map view shows. */
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
