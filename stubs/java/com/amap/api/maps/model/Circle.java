/* Stand-in for the AMap 3D map SDK: a circle drawn on the map. */
package com.amap.api.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<Circle> owner;
    private final LatLng center;
    private volatile double radius;

    /** Made by AMap.addCircle; owner is the map's circle list it removes itself from. */
    public Circle(Collection<Circle> owner, CircleOptions options) {
        this.owner = owner;
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        owner.remove(this);
    }
}
