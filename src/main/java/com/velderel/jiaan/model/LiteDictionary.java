package com.velderel.jiaan.model;

import org.litepal.crud.DataSupport;

/**
 * LitePal table holding a point (lat, lon).
 */
public class LiteDictionary extends DataSupport {
    private double lat;
    private double lon;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
