/* Stand-in for the Baidu map clustering demo code (only model.MyItem still names it): an item of a cluster. */
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();

    BitmapDescriptor getUrlClusterIconBitmapDescriptor();

    BitmapDescriptor getUrlMarkerIconBitmapDescriptor(boolean isClustered);

    String getUrlLocalMarkerIconPath();

    String getUrlClusterIconPath();
}
