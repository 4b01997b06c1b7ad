package cluster;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Callbacks from ClusterOverlay. onCameraChange and onMyCameraChangeFinish are called without a
 * null check, so set a listener before the camera moves.
 */
public interface ClusterClickListener {

    /**
     * 单个icon的点击事件
     * @param marker
     * @param clusterItem
     */
    void onClusterItemClick(Marker marker, RegionItem clusterItem);

    /**
     * 聚合item的点击事件
     * @param marker
     * @param clusterItems
     */
    void onClusterClick(Marker marker, List<ClusterItem> clusterItems);

    /**
     * 地图正在移动的事件
     * @param cameraPosition
     */
    void onCameraChange(CameraPosition cameraPosition);

    /**
     * 地图移动完毕的事件
     * @param cameraPosition
     */
    void onMyCameraChangeFinish(CameraPosition cameraPosition);
}
