/* Stand-in for the AMap search SDK: one place found by a POI search. */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only an id, a point, a title and a snippet, so only these four are parcelled; the SDK's
 * PoiItem also holds fields such as city name and phone number.
 */
public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The address line. */
    public String getSnippet() {
        return snippet;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in.readString(), (LatLonPoint) in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
