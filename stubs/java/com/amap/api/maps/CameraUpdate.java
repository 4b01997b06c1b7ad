/* Stand-in for the AMap 3D map SDK: a camera change, worked out against the map's current camera when applied. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Op {
        CameraPosition apply(AMap map, CameraPosition current);
    }

    final Op op;

    CameraUpdate(Op op) {
        this.op = op;
    }
}
