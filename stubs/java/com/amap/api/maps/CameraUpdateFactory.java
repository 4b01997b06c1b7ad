/* Stand-in for the AMap 3D map SDK: makes camera changes (zoom levels are kept within 3..20). */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(20f, zoom));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Op() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
            }
        });
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Op() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Op() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    /** Centres the bounds and takes the largest zoom at which they fit in the view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Op() {
            @Override
            public CameraPosition apply(AMap map, CameraPosition current) {
                double dx = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
                double dy = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
                double w = Math.max(1, map.viewWidth() - 2 * padding), h = Math.max(1, map.viewHeight() - 2 * padding);
                // at zoom z the world is 256 * 2^z pixels wide; dx, dy are fractions of it
                double zx = dx > 0 ? Math.log(w / (256 * dx)) / Math.log(2) : 20;
                double zy = dy > 0 ? Math.log(h / (256 * dy)) / Math.log(2) : 20;
                return new CameraPosition(bounds.getCenter(), clampZoom((float) Math.min(zx, zy)), 0, 0);
            }
        });
    }
}
