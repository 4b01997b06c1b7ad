/* Stand-in for the AMap 3D map SDK: screen pixels <-> points, Web Mercator with 256-pixel tiles, centred on the camera target. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Maps screen pixels to points using only the camera's target and zoom; tilt and bearing are
 * ignored here, unlike the SDK, whose projection follows a rotated or tilted camera.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Longitude as a fraction (0..1) of the world's width. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction (0..1) of the world's height, from the north. */
    static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    public Point toScreenLocation(LatLng point) {
        double size = worldSize();
        double x = (worldX(point.longitude) - worldX(camera.target.longitude)) * size + width / 2.0;
        double y = (worldY(point.latitude) - worldY(camera.target.latitude)) * size + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double wx = worldX(camera.target.longitude) + (point.x - width / 2.0) / size;
        double wy = worldY(camera.target.latitude) + (point.y - height / 2.0) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new Point(0, height));
        LatLng ne = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
