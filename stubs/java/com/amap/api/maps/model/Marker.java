/* Stand-in for the AMap 3D map SDK: a marker on the map; it keeps what it was given and runs its animations on the main looper. */
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.Collection;

public final class Marker {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AMap map;
    private final Collection<Marker> owner;
    private volatile LatLng position;
    private volatile Point pixelPosition;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible, clickable = true;
    private float alpha = 1f;
    private Object object;
    private boolean infoWindowShown;
    private View infoWindow;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    /** Made by {@link AMap#addMarker}; owner is the map's marker list it removes itself from. */
    public Marker(AMap map, Collection<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        visible = options.visible;
    }

    /** A marker pinned to screen pixels reports the point under those pixels. */
    public LatLng getPosition() {
        Point p = pixelPosition;
        return p != null ? map.getProjection().fromScreenLocation(p) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixelPosition = null;
    }

    /** Pins the marker to these screen pixels: it no longer moves with the map. */
    public void setPositionByPixels(int x, int y) {
        pixelPosition = new Point(x, y);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** Draws this marker above all the others of its map (the map draws its list in order). */
    public void setToTop() {
        if (owner.remove(this)) owner.add(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        owner.remove(this);
        hideInfoWindow();
    }

    public void destroy() {
        remove();
    }

    /**
     * Asks the map's InfoWindowAdapter for the window view (getInfoWindow, else getInfoContents); without a
     * view the default window shows title and snippet, so it opens only if one of them is set.
     */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) view = adapter.getInfoContents(this);
        }
        infoWindow = view;
        infoWindowShown = view != null || title != null || snippet != null;
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Test entry point: the view the InfoWindowAdapter gave for the open window, or null. */
    public View getInfoWindowView() {
        return infoWindow;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    /** Starts the set animation: onAnimationStart now, its end state and onAnimationEnd after its duration. */
    public boolean startAnimation() {
        final Animation a = animation;
        final Animation.AnimationListener l = animationListener;
        if (a == null) return false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onAnimationStart();
            }
        });
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                a.applyEnd(Marker.this);
                if (l != null) l.onAnimationEnd();
            }
        }, a.getDuration());
        return true;
    }

    @Override
    public String toString() {
        return "Marker{" + getPosition() + ", title=" + title + "}";
    }
}
