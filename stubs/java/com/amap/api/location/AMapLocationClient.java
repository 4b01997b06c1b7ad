/*
 * Stand-in for the AMap location SDK (no device, no cloud): reports the position of the settings
 * jiaan.location = "lat,lng[,accuracy m]" (default 39.9087,116.3975), jiaan.city (default 北京市) and
 * jiaan.address (default: the city), on the main looper; an empty or unreadable jiaan.location gives errorCode 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            MAIN.postDelayed(this, Math.max(1000, option.getInterval()));
            if (listener != null) listener.onLocationChanged(currentLocation());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** First fix on the next main-looper turn, then one per interval (at least 1 s) until stopLocation. */
    public void startLocation() {
        MAIN.removeCallbacks(report);
        started = true;
        MAIN.post(report);
    }

    public void stopLocation() {
        started = false;
        MAIN.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The position setting as {lat, lng, accuracy}, or null when it is empty or unreadable. */
    public static double[] settingPosition() {
        String[] parts = System.getProperty("jiaan.location", "39.9087,116.3975").split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            double acc = parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 10;
            return new double[]{lat, lng, acc};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static AMapLocation currentLocation() {
        double[] p = settingPosition();
        if (p == null) return new AMapLocation(12, "定位失败：没有可用的位置");
        String city = System.getProperty("jiaan.city", "北京市");
        String address = System.getProperty("jiaan.address", city);
        return new AMapLocation(p[0], p[1], (float) p[2], city, address);
    }
}
