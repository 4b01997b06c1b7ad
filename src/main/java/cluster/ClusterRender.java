/*
 * Supplies marker icons: a drawable per cluster size, a cached icon per cluster, and an area icon
 * built from an address string.
 */
package cluster;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.amap.api.maps.model.BitmapDescriptor;

public interface ClusterRender {
	Drawable getDrawAble(int clusterNum);
	BitmapDescriptor getBitmapDes(Cluster mCluster, LruCache<Integer, BitmapDescriptor> mLruCache, ClusterRender mClusterRender);
	BitmapDescriptor getAddMarkers(Cluster mCluster,String time,String mAddress);
}
