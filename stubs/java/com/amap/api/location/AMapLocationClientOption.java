/* Stand-in for the AMap location SDK: how a client locates (mode, repeat interval). */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    /** The stand-in answers alike in every mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    /** Milliseconds between fixes. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
