/*
 * Map cluster item for one position that can also travel between components as a Parcelable. Its
 * marker icon is built on demand by inflating a layout through the stored LayoutInflater.
 * Depending on freedomMultiple and location, the icon shows either a car count or a plain car
 * image. The full constructor may convert the incoming GPS coordinate into map coordinates before
 * storing it, and getPosition hands that stored point to the clustering code. Only some fields are
 * written to the parcel; the rest come back at their Java defaults.
 */
package com.velderel.jiaan.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.velderel.jiaan.R;

import java.util.List;

/**
 * @describeCluster
 */
public class MyItem implements ClusterItem, Parcelable {

    public int id;
    private LatLng latLng;
    private Bitmap bitmap;
    /**
     * Stays -1 until setmBitmapId is called, and is carried through the parcel.
     */
    private int mBitmapId = -1;


    public String qucheAddress, huancheAddress;
    public int stationId;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public int getmBitmapId() {
        return mBitmapId;
    }

    public void setmBitmapId(int mBitmapId) {
        this.mBitmapId = mBitmapId;
    }

    private String location;

    /**
     * Shown as the marker's number unless freedomMultiple is 5; zero and positive values pick
     * different backgrounds.
     */
    public int carCount;
    /**
     * Used by getStationView to inflate the marker layout; only the constructors that take an
     * inflater set it.
     */
    public LayoutInflater inflater;
    /**
     * Compared against exactly 5 to choose between the plain car image and the count display, and,
     * in the full constructor, whether to convert coordinates.
     */
    public double freedomMultiple;
    private String urlClusterPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public List<Integer> getCarIds() {
        return carIds;
    }

    public void setCarIds(List<Integer> carIds) {
        this.carIds = carIds;
    }

    public String getQucheAddress() {
        return qucheAddress;
    }

    public void setQucheAddress(String qucheAddress) {
        this.qucheAddress = qucheAddress;
    }

    public List<Integer> carIds;
    public int drawableId;


    public MyItem(LatLng latLng, LayoutInflater inflater, double freedomMultiple) {
        this.latLng = latLng;
        this.inflater = inflater;
        this.freedomMultiple = freedomMultiple;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other shifts every later value. stationId, location, inflater, freedomMultiple, carIds
     * and drawableId are not read and keep their defaults (0, null or 0.0).
     */
    protected MyItem(Parcel in) {
        id = in.readInt();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        qucheAddress = in.readString();
        huancheAddress = in.readString();
        carCount = in.readInt();
        mBitmapId = in.readInt();
        urlClusterPath = in.readString();
    }


    public MyItem(LatLng latLng, Bitmap bitmap, int id, String qucheAddress) {
        this.latLng = latLng;
        this.bitmap = bitmap;
        this.id = id;
        this.qucheAddress = qucheAddress;
    }

    public MyItem(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Stores every argument except latLng directly; latLng is stored either as given or after
     * conversion, as decided by the test below.
     */
    public MyItem(LatLng latLng, int id, String qucheAddress, int carCount, List<Integer> carIds, int stationId, LayoutInflater inflater, double freedomMultiple, String location) {
        this.inflater = inflater;
        this.qucheAddress = qucheAddress;
        this.freedomMultiple = freedomMultiple;
        this.id = id;
        this.carCount = carCount;
        this.carIds = carIds;
        this.stationId = stationId;
        this.location = location;
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // freedomMultiple 为 5 且没有 location 时，把 GPS 坐标转换为地图坐标
        if (freedomMultiple == 5 && TextUtils.isEmpty(MyItem.this.location)) {
            converter.coord(latLng);
            this.latLng = converter.convert();
        } else {
            // For example, freedomMultiple 3, or 5 with location "A", stores latLng unchanged,
            // while 5 with a null or empty location takes the conversion branch.
            this.latLng = latLng;
        }
    }

    @Override
    public String toString() {
        return "MyItem{" +
                "id=" + id +
                ", latLng=" + latLng +
                ", bitmap=" + bitmap +
                ", qucheAddress='" + qucheAddress + '\'' +
                ", huancheAddress='" + huancheAddress + '\'' +
                ", stationId=" + stationId +
                ", carCount=" + carCount +
                ", location='" + location + '\'' +
                ", inflater=" + inflater +
                ", freedomMultiple=" + freedomMultiple +
                ", mBitmapId=" + mBitmapId +
                ", urlClusterPath='" + urlClusterPath + '\'' +
                ", carIds=" + carIds +
                ", drawableId=" + drawableId +
                '}';
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getHuancheAddress() {
        return huancheAddress;
    }

    public void setHuancheAddress(String huancheAddress) {
        this.huancheAddress = huancheAddress;
    }


    /**
     * Clustering uses this point, so for the full constructor it is the possibly converted
     * coordinate rather than the raw argument.
     */
    @Override
    public LatLng getPosition() {
        return latLng;
    }

    /**
     * Rebuilds items through the protected Parcel constructor when Android unmarshals them.
     */
    public static final Creator<MyItem> CREATOR = new Creator<MyItem>() {
        @Override
        public MyItem createFromParcel(Parcel in) {
            return new MyItem(in);
        }

        @Override
        public MyItem[] newArray(int size) {
            return new MyItem[size];
        }
    };

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Inflates and renders a new view on each call, using the current carCount,
        // freedomMultiple and location.
        return BitmapDescriptorFactory.fromView(getStationView(carCount, true, freedomMultiple, location));
    }


    @Override
    public BitmapDescriptor getUrlClusterIconBitmapDescriptor() {
        // Returns null, as do the other URL icon methods below, so in this class icons come only
        // from getBitmapDescriptor.
        return null;
    }


    @Override
    public BitmapDescriptor getUrlMarkerIconBitmapDescriptor(boolean isClustered) {
        return null;
    }

    @Override
    public String getUrlLocalMarkerIconPath() {
        return null;
    }

    @Override
    public String getUrlClusterIconPath() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeParcelable(latLng, flags);
        dest.writeParcelable(bitmap, flags);
        dest.writeString(qucheAddress);
        dest.writeString(huancheAddress);
        dest.writeInt(carCount);
        dest.writeInt(mBitmapId);
        dest.writeString(urlClusterPath);
    }

    private View getStationView(int number, boolean state_Work, double freedomMultiple, String location) {
        TextView tv_car_number;
        ImageView iv_station_bg;
        // Inflated with no parent, so the root's layout parameters are not applied; fromView then
        // renders the returned view as the marker.
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        tv_car_number = view.findViewById(R.id.tv_car_number);
        iv_station_bg = view.findViewById(R.id.iv_station_bg);

        // With freedomMultiple 5 the count text is never set, and car2 is applied only when
        // location is empty; otherwise the layout's defaults stay.
        if (freedomMultiple == 5) {
            if (TextUtils.isEmpty(location))
                iv_station_bg.setImageResource(R.drawable.car2);
        } else {
            tv_car_number.setText(number + "");
            // Example: number 0 gives grey text with youche_no, and 3 gives black text with
            // youche_check. A negative number shows its digits but keeps the layout's default
            // image and color.
            if (number == 0) {
                tv_car_number.setTextColor(Color.parseColor("#cccccc"));
                iv_station_bg.setImageResource(R.drawable.youche_no);
            } else if (number > 0) {
                tv_car_number.setTextColor(Color.parseColor("#000000"));
                iv_station_bg.setImageResource(R.drawable.youche_check);
            }
        }
        return view;
    }

}
