/*
 * Small helpers for an AMap map: logo and rotation settings on UiSettings, two marker animations,
 * and a point-in-polygon test on latitude and longitude. Most methods return without effect when
 * their main argument is null.
 */
package com.velderel.jiaan.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import java.util.List;

/**
 * 地图工具类（高德地图；名字沿用百度地图时期）。
 */
public class BaiduMapUtils {

    /**
     * logo显示：高德 logo 放回地图底边
     */
    public static void showGdMapLog(UiSettings uiSettings) {
        if (uiSettings != null) {
            uiSettings.setLogoBottomMargin(0);
        }
    }

    /**
     * 是否允许旋转地图
     */
    public static void setRotateEnable(UiSettings uiSettings, boolean enable) {
        if (uiSettings != null) {
            uiSettings.setRotateGesturesEnabled(enable);
        }
    }

    /**
     * Marker 从无到有放大出现
     *
     * @param duration 毫秒
     */
    public static void growIntoAnimation(Marker marker, int duration) {
        if (marker == null) {
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(duration);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * 屏幕中心 Marker 跳动一下：升高 40dp 再落回原处
     */
    public static void startJumpAnimation(Marker marker, AMap aMap, Context context) {
        if (marker == null || aMap == null) {
            return;
        }
        Point point = aMap.getProjection().toScreenLocation(marker.getPosition());
        // 40 dp is converted to pixels; on a density of 3 this is 120 px. Subtracting moves the
        // point up the screen, because screen y grows downward.
        point.y -= (int) (40 * context.getResources().getDisplayMetrics().density);
        TranslateAnimation animation = new TranslateAnimation(aMap.getProjection().fromScreenLocation(point));
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // 0 -> 1 -> 0: up and back down
                return (float) Math.sin(Math.PI * input);
            }
        });
        // Over 600 ms the sine curve peaks at 300 ms with the marker at the raised point, then
        // ends at 0, so the marker lands where it started.
        animation.setDuration(600);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * 点是否在多边形内（射线法）
     *
     * @param aMap    所在地图（多边形不画到地图上）
     * @param polygon 多边形顶点，少于三个时返回 false
     */
    public static boolean polygonCon(AMap aMap, List<LatLng> polygon, LatLng point) {
        if (polygon == null || polygon.size() < 3 || point == null) {
            return false;
        }
        boolean inside = false;
        // This is the even-odd rule. j trails i, so each pass tests the edge from the previous
        // vertex to the current one, wrapping from the last vertex to the first.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i), b = polygon.get(j);
            // The first test keeps only edges that straddle the point's latitude, which also keeps
            // the division below from being by zero. For example, take the square
            // (0,0),(0,2),(2,2),(2,0) as (lat,lng) and the point (1,1). Only the edge at longitude
            // 2 lies east of the point, giving one crossing, so the result is true.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
