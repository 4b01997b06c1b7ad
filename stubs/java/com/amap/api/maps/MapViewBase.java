/* Stand-in for the AMap 3D map SDK: what MapView and TextureMapView share - a plain view that owns an AMap and forwards the lifecycle to it. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

abstract class MapViewBase extends FrameLayout {
    private static final String STATE_KEY = "com.amap.api.maps.camera";
    private final AMap map;

    MapViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.setContext(context);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_KEY);
        if (c != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0)));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    /** The map counts as loaded once the view is attached; the listener hears it on the next main-looper turn. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                map.onViewLoaded();
            }
        });
    }
}
