/* Stand-in for the AMap navigation SDK: what the navigation view reports (empty defaults, as AMapNaviListener). */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    default void onNaviViewLoaded() {
    }

    default void onNaviCancel() {
    }

    /** true = the listener handled the back press. */
    default boolean onNaviBackClick() {
        return false;
    }
}
