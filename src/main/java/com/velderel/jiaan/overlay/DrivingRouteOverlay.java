/*
 * Draws a driving route from a DrivePath on an AMap map. One polyline runs from the start through
 * every step's points to the end, a marker sits at each step's first point, and more markers mark
 * the through points, start and end. Every marker drawn is kept in stationMarkers or otherMarkers
 * and the line in polyline, which is how removeFromMap and setNodeIconVisibility reach them later.
 * zoomToSpan reads the path directly, so it can run before or after drawing.
 */
package com.velderel.jiaan.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点、途经点 Marker，每段路一个节点 Marker，整条路线一条折线。
 * addToMap draws, removeFromMap takes everything this overlay drew off the map again.
 */
public class DrivingRouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#537edc");
    private static final float ROUTE_WIDTH = 18f;

    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint, endPoint;
    private List<LatLonPoint> throughPointList;
    /**
     * Holds only the per-step node markers, kept apart so their visibility can change without
     * hiding the start, end or through-point markers.
     */
    private List<Marker> stationMarkers = new ArrayList<>();
    private List<Marker> otherMarkers = new ArrayList<>();
    private Polyline polyline;
    /**
     * Remembered so that node markers created by a later addToMap take the last visibility that
     * was set.
     */
    private boolean nodeIconVisible = true;

    /**
     * @param throughPointList 途经点，可以为 null
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        // Converted right away, so start and end must not be null, because toLatLng reads both
        // coordinates.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 把路线画到地图上
     */
    public void addToMap() {
        PolylineOptions options = new PolylineOptions().color(ROUTE_COLOR).width(ROUTE_WIDTH);
        options.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // A step with no points adds neither a node marker nor line points, and points.get(0)
            // below would fail on it.
            if (points.isEmpty()) {
                continue;
            }
            // The anchor 0.5,0.5 centres the icon on the step's first point instead of standing it
            // above the point.
            Marker node = mAMap.addMarker(new MarkerOptions().position(toLatLng(points.get(0)))
                    .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.defaultMarker()));
            node.setVisible(nodeIconVisible);
            stationMarkers.add(node);
            for (LatLonPoint point : points) {
                options.add(toLatLng(point));
            }
        }
        options.add(endPoint);
        polyline = mAMap.addPolyline(options);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                otherMarkers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point))
                        .icon(BitmapDescriptorFactory.defaultMarker())));
            }
        }
        // Added after the through points, so the start and end markers sit last in otherMarkers.
        otherMarkers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker())));
        otherMarkers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker())));
    }

    /**
     * 去掉本图层画的全部内容
     */
    public void removeFromMap() {
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Marker marker : otherMarkers) {
            marker.remove();
        }
        // Clearing the lists makes a second call do nothing, and setting polyline to null keeps
        // the line from being removed twice.
        stationMarkers.clear();
        otherMarkers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * 移动镜头，让整条路线都在屏幕内
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(toLatLng(point));
            }
        }
        // The 50 is the padding passed to newLatLngBounds, which keeps the route away from the
        // screen edges.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * 是否显示每段路的节点 Marker
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }
}
