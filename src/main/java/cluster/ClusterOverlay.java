/*
 * Draws clustered markers for a list of items on an AMap map. Cluster sets are computed on a
 * "calculateCluster" looper thread, which hands finished clusters to an "addMarker" looper thread
 * that creates, fades and re-icons the markers. When the camera stops moving, the current zoom
 * band decides whether a full rebuild is requested. A marker click either reports one item or
 * moves the camera toward a cluster. mClusterItems, mClusters and mAddMarkers are shared between
 * both threads and the map callbacks, and onDestroy stops both threads and removes the markers
 * held in mAddMarkers.
 */
package cluster;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.blankj.ALog;
import com.velderel.jiaan.model.StationCarListNew;
import com.velderel.jiaan.utils.BaiduMapUtils;

import java.util.ArrayList;
import java.util.List;

public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /**
     * Set by addSingleClusterToMap: true after area markers are drawn in the two area zoom bands,
     * false after a normal cluster marker. While it is true, onMarkerClick treats a one-item
     * cluster as a cluster click.
     */
    boolean flag;
    private AMap mAMap;

    private List<Marker> mAddMarkers = new ArrayList<>();
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
    private HandlerThread mSignClusterThread = new HandlerThread("calculateCluster");
    private Handler mMarkerhandler;
    private Handler mSignClusterHandler;
    /**
     * Volatile because assignClusters and onDestroy set it on the caller's thread while
     * calculateClusters reads it on the cluster thread; true makes a running calculation return
     * early.
     */
    private volatile boolean mIsCanceled = false;

    private int mClusterSize;//锁的尺寸密度，即像素差
    private double mCurrentLat = 0;//当前的纬度
    private double mCurrentLon = 0;//当前的经度
    /**
     * Previous camera target, starting at (0,0), so the first camera-finish distance is measured
     * from (0,0).
     */
    private double mLastLat = 0;//最后的纬度
    private double mLastLon = 0;//最后的经度
    private static final double REFRESH_DISTANCE = 2000;//刷新的距离

    private ClusterRender mClusterRender;//渲染监听
    private List<Cluster> mClusters;//收集的集合
    private List<ClusterItem> mClusterItems;//集落的集合
    private float mPXInMeters;//设置每一像素的米数为测量的单位
    /**
     * Meters within which an item joins a cluster: mPXInMeters * mClusterSize, e.g. 10 m/px * 60
     * px = 600 m. It is recomputed only in the constructor and in updateClusters.
     */
    private double mClusterDistance;//集落的距离
    private ClusterClickListener mClusterClickListener;
    private int clusterSize;

    public LatLng getSiteCoordinate() {
        return siteCoordinate;
    }

    public void setSiteCoordinate(LatLng siteCoordinate) {
        this.siteCoordinate = siteCoordinate;
    }

    private LatLng siteCoordinate;

    /**
     * Returns the number of clusters from the last calculation, not the value passed to
     * setClusterSize.
     */
    public int getClusterSize() {
        return mClusters.size();
    }

    public void setClusterSize(int clusterSize) {
        this.clusterSize = clusterSize;
    }

    private int clusterCount = 0;
    private Context mContext;

    /**
     * 构造参数
     *
     * @param amap
     * @param clusterSize
     * @param context
     */
    public ClusterOverlay(AMap amap, int clusterSize, Context context, List<StationCarListNew.ReturnContentBean.CurrenAreaAbblist> areaList) {
        // Passes null items, so the overlay starts with an empty item list.
        this(amap, null, clusterSize, context, areaList);
    }

    /**
     * 构造参数
     *
     * @param amap
     * @param clusterItems
     * @param clusterSize
     * @param context
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems,
                          int clusterSize, Context context, List<StationCarListNew.ReturnContentBean.CurrenAreaAbblist> areaList) {
        // The caller's list is kept by reference, not copied, and is later mutated on the cluster
        // thread.
        if (clusterItems != null) {
            mClusterItems = clusterItems;
        } else {
            mClusterItems = new ArrayList<ClusterItem>();
        }
        mContext = context;
        mClusters = new ArrayList<Cluster>();
        mAMap = amap;
        this.areaList = areaList;
        mClusterSize = clusterSize;
        /**
         * 得到每一像素的米数
         */
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;
        // Must run before assignClusters, which posts to mSignClusterHandler, and before a camera
        // change can reach this overlay.
        initThreadHandler();// 初始化线程
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        assignClusters();// 计算聚合
    }

    /**
     * 设置聚合的点击事件
     *
     * @param clusterClickListener
     */
    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * 添加聚合点
     *
     * @param item
     */
    public void addClusterItem(ClusterItem item) {
        // Handled on the cluster thread: items at the same position are replaced, then the item is
        // added and drawn.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
        message.obj = item;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * On the cluster thread, marks every item at this position selected and all others unselected,
     * then rebuilds all clusters.
     */
    public void updateClusterItem(ClusterItem item) {
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_UPDATE;
        message.obj = item;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 绘制聚合点集合
     */
    public void updateClusters() {
        // The scale is re-read because the zoom may have changed, so the cluster radius follows
        // the current zoom.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;

        assignClusters();
    }

    /**
     * 删除聚合点
     *
     * @param item
     */
    public void deleteClusterItem(final ClusterItem item) {
        // Posted to the cluster thread so the removal cannot overlap iteration there. No rebuild
        // is requested, so the item's marker stays until the next full calculation.
        mSignClusterHandler.post(new Runnable() {
            @Override
            public void run() {
                mClusterItems.remove(item);
            }
        });
    }

    /**
     * 效果器
     *
     * @param render
     */
    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
    }
    /**
     * Holds up to 80 descriptors keyed by the integer the render chooses. entryRemoved recycles
     * the bitmap on eviction, replacement, removal and evictAll, so a descriptor must not be used
     * after it leaves the cache.
     */
    private LruCache<Integer, BitmapDescriptor> mLruCache = new LruCache<Integer, BitmapDescriptor>(80) {
        @Override
        protected void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
            oldValue.getBitmap().recycle();
        }
    };

    /**
     * The cancel flag is set first so a running calculation stops, pending messages are dropped,
     * and both loopers quit before markers are removed and cached bitmaps are recycled.
     */
    public void onDestroy() {
        ALog.i("onDestroy========" + mAddMarkers.size());
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerhandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
        mLruCache.evictAll();
    }

    private void initThreadHandler() {
        // Both threads must be started before getLooper, which waits until each looper exists.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The overlay listens from its constructor on; the click listener is set right after.
        if (mClusterClickListener != null) {
            mClusterClickListener.onCameraChange(cameraPosition);
        }
    }

    /**
     * Consecutive camera finishes in each zoom band. A counter is reset when another band is
     * entered, and only a value of 1 triggers a rebuild.
     */
    int zoomLevelOne = 0, zoomLevelTwo = 0, zoomLevelThree = 0;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Resetting the area counters lets the next draw place area markers again.
        areaNumTwo = 0;
        areaNumOne = 0;
        mCurrentLat = cameraPosition.target.latitude;
        mCurrentLon = cameraPosition.target.longitude;
        LatLng mCurrentll = new LatLng(mCurrentLat, mCurrentLon);
        LatLng mLastll = new LatLng(mLastLat, mLastLon);
        LatLng mCenterll = new LatLng(38.877804, 115.468712);
        LatLng mCenterll1 = new LatLng(38.868248, 115.468969);
        // Distance in meters from the previous target, which is then replaced by the current one.
        double mDistance = AMapUtils.calculateLineDistance(mCurrentll, mLastll);
        mLastLat = mCurrentLat;
        mLastLon = mCurrentLon;
        setMapZoomLevelData(mDistance);

        if (mClusterClickListener != null) {
            mClusterClickListener.onMyCameraChangeFinish(cameraPosition);
        }
    }

    private void setMapZoomLevelData(double mDistance) {
        // Above 14.6 a rebuild happens on entering the band or after a move of 500 m or more; both
        // can fire, but assignClusters drops the pending request so one stays queued. Between 12
        // and 14.6, and between 10 and 12, a rebuild happens only on entry. At exactly 14.6 or 12,
        // or at 10 and below, nothing happens and the counters keep their values. Example:
        // finishes at zoom 13, 13, then 15 rebuild on the first 13 and on 15.
        if (mAMap.getCameraPosition().zoom > 14.6) {
            zoomLevelOne = 0;
            zoomLevelTwo = 0;
            zoomLevelThree++;
            if (zoomLevelThree == 1) {
                updateClusters();
            }

            if (mDistance >= 500) {
                updateClusters();
            }

        } else if (mAMap.getCameraPosition().zoom < 14.6 && mAMap.getCameraPosition().zoom > 12) {
            zoomLevelOne++;
            zoomLevelTwo = 0;
            zoomLevelThree = 0;

            if (zoomLevelOne == 1) {
                updateClusters();
            }

        } else if (mAMap.getCameraPosition().zoom < 12 && mAMap.getCameraPosition().zoom > 10) {
            zoomLevelOne = 0;
            zoomLevelThree = 0;
            zoomLevelTwo++;
            if (zoomLevelTwo == 1) {
                updateClusters();
            }

        }

    }

    /**
     * 对marker进行点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click so the map does not apply its default marker handling.
        ALog.i("Marker=====" + marker.getPosition().latitude);
        if (mClusterClickListener == null) {
            return true;
        }
        // The cluster was attached by addMarke; a marker without one returns false and the map
        // handles it.
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            // A single item is reported only while flag is false; otherwise even a one-item
            // cluster is handled as a cluster.
            if (cluster.getClusterCount() == 1&&flag!=true) {
                RegionItem mRegionItem = (RegionItem) cluster.getClusterItems().get(0);
                mClusterClickListener.onClusterItemClick(marker, mRegionItem);
            } else {
                // Exact double comparison: only markers placed at exactly one of these three
                // latitudes jump straight to zoom 14.7.
                if (marker.getPosition().latitude == 38.770853 || marker.getPosition().latitude == 38.948449 || marker.getPosition().latitude == 39.014742) {
                    changeCamera(CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(marker
                                    .getPosition(), 14.7f, 0, 0.0f)), null, 300);

                } else {
                    // In the 12–14.6 band the camera first recenters at the current zoom over 250
                    // ms. After 500 ms it zooms to 16 over 300 ms when areaList is set, and 400 ms
                    // later the clusters are rebuilt at the new scale. The delays let each
                    // animation finish before the next step.
                    if (mAMap.getCameraPosition().zoom < 14.6 && mAMap.getCameraPosition().zoom > 12) {
                        changeCamera(CameraUpdateFactory
                                .newCameraPosition(new CameraPosition(new LatLng(marker
                                        .getPosition().latitude, marker
                                        .getPosition().longitude), mAMap.getCameraPosition().zoom, 0, 0.0f)), null, 250);
                        // new Handler() binds to the looper of the thread that delivers the click.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (areaList != null) {

                                    changeCamera(CameraUpdateFactory
                                            .newCameraPosition(new CameraPosition(new LatLng(marker
                                                    .getPosition().latitude, marker
                                                    .getPosition().longitude), 16, 0, 0.0f)), null, 300);


                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        updateClusters();

                                    }
                                }, 400);

                            }
                        }, 500);
                    } else {
                        // Outside that band, a cluster click zooms to 13 over 300 ms.
                        changeCamera(CameraUpdateFactory
                                .newCameraPosition(new CameraPosition(marker
                                        .getPosition(), 13f, 0, 0.0f)), null, 300);

                    }
                }
                // The listener is told of the cluster click after the camera move has started.
                mClusterClickListener.onClusterClick(marker,
                        cluster.getClusterItems());
            }
            return true;
        }
        return false;
    }


    /**
     * animate is the animation duration in milliseconds and goes ahead of the callback in the map
     * call.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback, int animate) {
        mAMap.animateCamera(update, animate, callback);
    }

    /**
     * 循环进行移动聚合
     */
    class SignClusterHandler extends Handler {
        static final int CALCULATE_CLUSTER = 0;
        static final int CALCULATE_SINGLE_CLUSTER = 1;
        static final int CALCULATE_SINGLE_DELETE = 2;
        static final int CALCULATE_SINGLE_UPDATE = 3;

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // All cases run one at a time on the cluster thread, so item and cluster changes here
            // never overlap each other or deleteClusterItem.
            switch (message.what) {
                case CALCULATE_CLUSTER:
                    calculateClusters();
                    break;
                case CALCULATE_SINGLE_CLUSTER:
                    ClusterItem item = (ClusterItem) message.obj;

                    // Every item added through addClusterItem must be a RegionItem, or this cast
                    // throws.
                    RegionItem mRegionItem = (RegionItem) item;
                    boolean replaced = false;
                    // Positions are matched by exact latitude and longitude equality. ia-- keeps
                    // the index in place after a removal so that adjacent matches are not skipped.
                    for (int ia = 0; ia < mClusterItems.size(); ia++) {
                        if (mClusterItems.get(ia).getPosition() != null && item.getPosition() != null) {
                            if (item.getPosition().latitude == mClusterItems.get(ia).getPosition().latitude && item.getPosition().longitude == mClusterItems.get(ia).getPosition().longitude) {
                                ALog.i("mClusterItems=====" + mClusterItems.get(ia).getPosition() + "=====item=====" + item.getPosition());
                                mClusterItems.remove(ia--);
                                replaced = true;
                            }
                        }

                    }
                    // An item with getFreedomMultiple() 5 is kept only when getIsOn() is 1, so a
                    // same-position update that fails this test acts as a deletion.
                    if (mRegionItem.getFreedomMultiple() != 5) {
                        mClusterItems.add(item);
                    } else {
                        if (mRegionItem.getIsOn() == 1) {
                            mClusterItems.add(item);
                        }
                    }


                    // A replacement needs a full rebuild because the old marker still counts the
                    // removed item. A new item is only drawn incrementally, and an item that was
                    // neither kept nor replaced changes nothing.
                    if (replaced) {
                        calculateClusters();
                    } else if (mRegionItem.getFreedomMultiple() != 5 || mRegionItem.getIsOn() == 1) {
                        calculateSingleCluster(item);
                    }
                    break;
                case CALCULATE_SINGLE_UPDATE:
                    final ClusterItem itemUpdate = (ClusterItem) message.obj;
                    // Items with a null position, or any item when the update's position is null,
                    // keep their selection.
                    for (int ia = 0; ia < mClusterItems.size(); ia++) {
                        if (mClusterItems.get(ia).getPosition() != null && itemUpdate.getPosition() != null) {

                            RegionItem mItme = (RegionItem) mClusterItems.get(ia);
                            if (itemUpdate.getPosition().latitude == mClusterItems.get(ia).getPosition().latitude && itemUpdate.getPosition().longitude == mClusterItems.get(ia).getPosition().longitude) {
                                ALog.i("mClusterItems=====" + mClusterItems.get(ia).getPosition() + "=====item=====" + itemUpdate.getPosition());
                                mItme.setSelect(true);
                            } else {
                                mItme.setSelect(false);
                            }
                        }

                    }

                    // A full rebuild redraws the icons so they show the new selection.
                    calculateClusters();
                    break;
            }
        }

    }

    /**
     * 监听添加单个元素时
     */
    class MarkerHandler extends Handler {
        /**
         * Runs on the addMarker thread, where markers are created, faded and given new icons.
         */
        static final int ADD_CLUSTER_LIST = 0;
        static final int ADD_SINGLE_CLUSTER = 1;
        static final int UPDATE_SINGLE_CLUSTER = 2;

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ADD_CLUSTER_LIST:
                    // This is the copy made in calculateClusters, so the cluster thread can clear
                    // mClusters in the meantime.
                    List<Cluster> clusters = (List<Cluster>) message.obj;
                    addClusterToMap(clusters);
                    break;
                case ADD_SINGLE_CLUSTER:
                    Cluster cluster = (Cluster) message.obj;

                    addSingleClusterToMap(cluster);
                    break;
                case UPDATE_SINGLE_CLUSTER:
                    Cluster updateCluster = (Cluster) message.obj;

                    updateCluster(updateCluster);
                    break;
            }
        }
    }

    /**
     * 添加所有的集合 ，这个是有添加动画的
     *
     * @param clusters
     */
    private void addClusterToMap(List<Cluster> clusters) {
        // The marker list is copied so markers added below are not faded out. Old markers fade
        // from 1 to 0 and are then removed by the listener; area markers fade too, so they are
        // drawn again.
        areaNumOne = 0;
        areaNumTwo = 0;
        ArrayList<Marker> removeMarkers = new ArrayList<Marker>();
        removeMarkers.addAll(mAddMarkers);
        mAddMarkers.clear();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // One listener is shared by all fading markers. Its first onAnimationEnd removes every one
        // of them and empties its own copy, so later end callbacks find nothing to remove.
        MyAnimationListener myAnimationListener = new MyAnimationListener(new ArrayList<Marker>(removeMarkers));
        for (Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }

        // New markers are added while the old ones are still fading out.
        for (Cluster cluster : clusters) {
            addSingleClusterToMap(cluster);
        }
    }

    class MyAnimationListener implements Animation.AnimationListener {
        private List<Marker> mRemoveMarkers;


        MyAnimationListener(List<Marker> removeMarkers) {
            mRemoveMarkers = removeMarkers;
        }

        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            for (Marker marker : mRemoveMarkers) {
                marker.remove();
            }
            mRemoveMarkers.clear();
        }
    }

    /**
     * 绘制聚合图
     */
    private void calculateClusters() {
        // The flag is cleared at the start because assignClusters sets it before queuing a new
        // run. That stops the older run while this one proceeds.
        mIsCanceled = false;
        mClusters.clear();
        // Only items inside the visible bounds are clustered; the rest are ignored until the next
        // rebuild.
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;

        for (ClusterItem clusterItem : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng latlng = clusterItem.getPosition();
            if (visibleBounds.contains(latlng)) {
                // Greedy grouping: each item joins the first cluster returned by getCluster, or
                // else starts a new cluster at its own position.
                Cluster cluster = getCluster(latlng, mClusters);
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem);
                } else {
                    cluster = new Cluster(latlng);
                    mClusters.add(cluster);
                    cluster.addClusterItem(clusterItem);
                }
            }
        }
        // A copy is handed to the marker thread so the next calculation can clear mClusters
        // safely.
        List<Cluster> clusters = new ArrayList<Cluster>();
        clusters.addAll(mClusters);

        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST;
        message.obj = clusters;
        // Checked again so a superseded result never reaches the map.
        if (mIsCanceled) {
            return;
        }
        mMarkerhandler.sendMessage(message);
    }

    /**
     * 对单个集合进行绘制 ,这个是发送的命令
     */
    private void assignClusters() {
        // Coalesces requests: a running calculation is told to stop and any queued one is replaced
        // by a single new request.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
    }

    /**
     * 对某个Cluster改变Marker
     *
     * @param clusterItem
     */
    private void calculateSingleCluster(ClusterItem clusterItem) {
        // Incremental placement for one new item; an off-screen item gets no marker until the next
        // full rebuild.
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng latlng = clusterItem.getPosition();
        if (!visibleBounds.contains(latlng)) {
            return;
        }
        Cluster cluster = getCluster(latlng, mClusters);
        if (cluster != null) {
            cluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
            message.obj = cluster;
            // Pending icon refreshes for any cluster are dropped and this one is delayed 5 ms, so
            // in a burst only the last cluster touched is refreshed.
            mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER);
            mMarkerhandler.sendMessageDelayed(message, 5);
        } else {
            cluster = new Cluster(latlng);
            mClusters.add(cluster);
            cluster.addClusterItem(clusterItem);

            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
            message.obj = cluster;
            mMarkerhandler.sendMessage(message);
        }
    }

    /**
     * 得到每个聚合点
     *
     * @param clusterCenterPoint 聚合元素的位置
     * @return 聚合对象
     */
    private Cluster getCluster(LatLng clusterCenterPoint, List<Cluster> cluster) {
        // An item joins a cluster only while the zoom is below 14. For example, at 400 m apart
        // with a 600 m radius it joins at zoom 13, but at zoom 15 null is returned and every item
        // gets its own cluster.
        for (Cluster cluster1 : cluster) {
            LatLng clusterCenterPoint1 = cluster1.getCenterLatLng();
            double distance = AMapUtils.calculateLineDistance(clusterCenterPoint, clusterCenterPoint1);
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < 14) {
                return cluster1;
            }
        }

        return null;
    }

    /**
     * 获取每个聚合点的icon,这个可以对聚合点的样式进行修改
     *
     * @param cluster
     * @return
     */
    private BitmapDescriptor getBitmapDes(Cluster cluster) {
        // Returns null when no render is set or it has no drawable for this count; the icon itself
        // comes from the render with the shared cache.
        int num = cluster.getClusterCount();

        if (mClusterRender != null && mClusterRender.getDrawAble(num) != null) {
            return mClusterRender.getBitmapDes(cluster, mLruCache, mClusterRender);
        }
        return null;
    }

    /**
     * Refreshes the icon of an already drawn cluster after an item joined it.
     */
    private void updateCluster(Cluster cluster) {
        if (cluster == null) {
            return;
        }
        if (getBitmapDes(cluster) == null) {
            return;
        }
        // The marker is set by addMarke and is null for a cluster that was not drawn.
        Marker marker = cluster.getMarker();
        if (marker == null) {
            return;
        }
        marker.setIcon(getBitmapDes(cluster));
    }

    /**
     * Count cluster draws in each area band since the last reset; only the first draw places area
     * markers.
     */
    private int areaNumOne = 0, areaNumTwo = 0;
    private List<StationCarListNew.ReturnContentBean.CurrenAreaAbblist> areaList;
    /**
     * One 0-to-1 fade shared by every new marker; it is attached but not started here.
     */
    private AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);

    String area = "115.491301,38.885698;115.458513,38.877547;115.454908,38.912017;115.491505,38.766726;115.325337,38.949057";

    /**
     * 将聚合元素添加至地图上
     *
     * @param cluster
     */
    private void addSingleClusterToMap(Cluster cluster) {
        // From 10.6 to 12 the level "1" areas are drawn, and from 12 to 14.6 the level "2" areas;
        // exactly 12 falls into the first band. In these bands only the first cluster after a
        // reset produces markers: one per matching area, at the area's own coordinates, and each
        // is bound to that cluster. Example: zoom 11, three clusters and two level "1" areas give
        // two markers, both carrying the first cluster. Other zooms draw one marker per cluster at
        // its center.
        float zoom = mAMap.getCameraPosition().zoom;

        LatLng latLng = null;
        if (zoom >= 10.6 && zoom <= 12) {
            areaNumOne++;
            if (areaList != null) {
                for (StationCarListNew.ReturnContentBean.CurrenAreaAbblist latstr : areaList) {
                    if (areaNumOne == 1 && latstr.level.equals("1")) {
                        // lat and lng are text; a non-numeric value throws NumberFormatException
                        // on the marker thread.
                        latLng = new LatLng(Double.parseDouble(latstr.lat), Double.parseDouble(latstr.lng));
                        addMarke(cluster, mClusterRender.getAddMarkers(cluster, "", latstr.address), latLng);
                        flag=true;
                    }
                }
            }
        } else if (zoom >= 12 && zoom <= 14.6) {
            areaNumTwo++;
            if (areaList != null) {
                for (StationCarListNew.ReturnContentBean.CurrenAreaAbblist latstr : areaList) {
                    if (areaNumTwo == 1 && latstr.level.equals("2")) {
                        latLng = new LatLng(Double.parseDouble(latstr.lat), Double.parseDouble(latstr.lng));
                        addMarke(cluster, mClusterRender.getAddMarkers(cluster, "", latstr.address), latLng);
                        flag=true;
                    }
                }
            }

        } else {
            // Outside both area bands each cluster gets its own marker, with the render's icon for
            // its size.
            addMarke(cluster, getBitmapDes(cluster), cluster.getCenterLatLng());
            flag=false;

        }
    }

    private void addMarke(Cluster cluster, BitmapDescriptor des, LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        // The icon is centered on the position rather than anchored at its bottom.
        markerOptions.anchor(0.5f, 0.5f)
                .icon(des)
                .position(latLng);
        Marker marker = mAMap.addMarker(markerOptions);
        marker.setAnimation(mADDAnimation);
        // The cluster object lets onMarkerClick map a marker back to its items.
        marker.setObject(cluster);
        // The grow animation is applied only below zoom 14.
        if (mAMap.getCameraPosition().zoom < 14) {
            BaiduMapUtils.growIntoAnimation(marker, 50);
        }
        // When one cluster gets several area markers, it keeps only the last one.
        cluster.setMarker(marker);
        // Tracked so the next full rebuild fades the marker out and onDestroy removes it.
        mAddMarkers.add(marker);
    }
}
