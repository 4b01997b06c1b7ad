/* Stand-in for the AMap 3D map SDK (no native map): keeps the overlays, camera, settings and listeners, and calls the listeners back on the main looper. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private boolean loaded, myLocationEnabled, locationActive;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private volatile Location myLocation;
    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** The camera starts over the position setting (see AMapLocationClient), at zoom 10. */
    AMap(View view) {
        this.view = view;
        double[] p = AMapLocationClient.settingPosition();
        camera = new CameraPosition(new LatLng(p == null ? 0 : p[0], p == null ? 0 : p[1]), 10, 0, 0);
    }

    int viewWidth() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    // ---- overlays (may be added from any thread) ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, markers, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, circle, polygon and line. */
    public void clear() {
        for (Marker m : markers) m.remove();
        circles.clear();
        polygons.clear();
        polylines.clear();
    }

    /** All markers of the map, in drawing order (the stand-in does not cull by screen). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight());
    }

    /** Metres per screen pixel at the camera target and zoom. */
    public float getScalePerPixel() {
        CameraPosition c = camera;
        return (float) (2 * Math.PI * 6378137 * Math.cos(Math.toRadians(c.target.latitude)) / (256 * Math.pow(2, c.zoom)));
    }

    /** Changes the camera now; the change listener hears of it on the main looper. */
    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.op.apply(this, camera);
        final CameraPosition now = camera;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                cameraChanged(now);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** The camera reaches its new place after durationMs; a later camera change cancels this one (onCancel). */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        cancelAnimation();
        final CameraPosition to = update.op.apply(this, camera);
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized (AMap.this) {
                    if (pendingAnimation != this) return;
                    pendingAnimation = null;
                    pendingCallback = null;
                }
                camera = to;
                cameraChanged(to);
                if (callback != null) callback.onFinish();
            }
        };
        synchronized (this) {
            pendingAnimation = r;
            pendingCallback = callback;
        }
        MAIN.postDelayed(r, Math.max(0, durationMs));
    }

    private void cancelAnimation() {
        Runnable r;
        final CancelableCallback cb;
        synchronized (this) {
            r = pendingAnimation;
            cb = pendingCallback;
            pendingAnimation = null;
            pendingCallback = null;
        }
        if (r == null) return;
        MAIN.removeCallbacks(r);
        if (cb != null) MAIN.post(new Runnable() {
            @Override
            public void run() {
                cb.onCancel();
            }
        });
    }

    private void cameraChanged(CameraPosition position) {
        OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            l.onCameraChange(position);
            l.onCameraChangeFinish(position);
        }
    }

    // ---- settings, own position ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** With own position on, the map activates the source with a listener that keeps the fixes it gets. */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) return;
        if (locationActive && locationSource != null) locationSource.deactivate();
        locationActive = false;
        locationSource = source;
        if (myLocationEnabled && source != null) activateLocation();
    }

    /** Each call with true (re)activates the location source, false deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            activateLocation();
        } else if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void activateLocation() {
        locationActive = true;
        locationSource.activate(myLocationListener);
    }

    /** How the own-position dot is shown; the map never moves its camera to a fix. */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the location source handed to the map, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    // ---- listeners ----

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Used by the stand-in Marker to build its info window. */
    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** Called by the map view once it is attached: the map counts as loaded (once). */
    void onViewLoaded() {
        if (loaded) return;
        loaded = true;
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    /** Called by the map view's onDestroy: stops the location source and any camera animation. */
    void destroy() {
        cancelAnimation();
        if (locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    // ---- test entry points (stand in for a user's tap; used by tests only) ----

    /** A tap on the map at this point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on this marker: the click listener decides; if it does not consume the tap, the info window opens. */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.contains(marker) || !marker.isClickable()) return false;
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
        return consumed;
    }

    /** A tap on this marker's open info window. */
    public void performInfoWindowClick(Marker marker) {
        if (marker.isInfoWindowShown() && infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    // ---- listener types ----

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
