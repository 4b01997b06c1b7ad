package cluster;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 聚合图层中的一个站点，字段与 StationCarListNew.ReturnContentBean.CurrentStationsBean 相同。
 * The position is the one given to setmLatLng; an item without it is never clustered as visible.
 */
public class RegionItem implements ClusterItem {

    private LatLng mLatLng;
    private String mTitle;
    private String address;
    private int carCount;
    private List<Integer> carIds;
    private double freedomMultiple;
    private String location;
    private int stationId;
    private int stationType;
    private int isOn = 1;
    private int groupId;
    private boolean select;

    public RegionItem() {
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public double getFreedomMultiple() {
        return freedomMultiple;
    }

    public void setFreedomMultiple(double freedomMultiple) {
        this.freedomMultiple = freedomMultiple;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /** 是否为当前选中的站点（ClusterOverlay.updateClusterItem 设置） */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "RegionItem{" +
                "mLatLng=" + mLatLng +
                ", mTitle='" + mTitle + '\'' +
                ", address='" + address + '\'' +
                ", carCount=" + carCount +
                ", carIds=" + carIds +
                ", freedomMultiple=" + freedomMultiple +
                ", location='" + location + '\'' +
                ", stationId=" + stationId +
                ", stationType=" + stationType +
                ", isOn=" + isOn +
                ", groupId=" + groupId +
                ", select=" + select +
                '}';
    }
}
