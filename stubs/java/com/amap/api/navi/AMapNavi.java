/*
 * Stand-in for the AMap navigation SDK (no native engine, no cloud): one navigator per app. A walking route is
 * a straight line between the two points: length = great-circle distance, time = length at 5 km/h. All
 * callbacks arrive on the main looper; each listener hears onInitNaviSuccess once after it is added.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    private static final double WALK_SPEED = 5 / 3.6;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private AMapNaviPath naviPath;
    private int routeId;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Returns false (and reports nothing) for a missing point. */
    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) return false;
        float length = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
        naviPath = new AMapNaviPath(Arrays.asList(from, to), Math.round(length), (int) Math.round(length / WALK_SPEED));
        final int[] ids = {++routeId};
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) l.onCalculateRouteSuccess(ids);
            }
        });
        return true;
    }

    /** The last calculated route, or null. */
    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** Starts guiding along the calculated route; false when there is none. */
    public boolean startNavi(final int naviType) {
        if (naviPath == null) return false;
        navigating = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) l.onStartNavi(naviType);
            }
        });
        return true;
    }

    /** Test entry point: whether startNavi has run and stopNavi has not. */
    public boolean isNavigating() {
        return navigating;
    }

    public void stopNavi() {
        navigating = false;
    }

    /** Ends this navigator: listeners and route are dropped, the next getInstance makes a new one. */
    public void destroy() {
        listeners.clear();
        navigating = false;
        naviPath = null;
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }
}
