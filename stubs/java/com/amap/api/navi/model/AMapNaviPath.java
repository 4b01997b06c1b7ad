/* Stand-in for the AMap navigation SDK: a calculated route (length in metres, time in seconds). */
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(List<NaviLatLng> coordList, int allLength, int allTime) {
        this.coordList = coordList;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public NaviLatLng getStartPoint() {
        return coordList.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coordList.get(coordList.size() - 1);
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
