/* Stand-in for the AMap location SDK: a fix with the address fields and an error code (0 = success). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String address;

    /**
     * Neither constructor exists in the SDK, where the location client creates the fixes. Here a
     * fix built with coordinates always has errorCode 0 and errorInfo "success".
     */
    public AMapLocation(double latitude, double longitude, float accuracy, String city, String address) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(accuracy);
        setTime(System.currentTimeMillis());
        errorCode = 0;
        errorInfo = "success";
        this.city = city;
        this.address = address;
    }

    /** A failed fix. */
    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        city = "";
        address = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
