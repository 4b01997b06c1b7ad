/*
 * Stand-in for the AMap navigation SDK: what the navigator reports. Only the callbacks the app uses are
 * declared; they have empty defaults so a listener overrides just the ones it needs.
 */
package com.amap.api.navi;

public interface AMapNaviListener {
    default void onInitNaviSuccess() {
    }

    default void onInitNaviFailure() {
    }

    default void onCalculateRouteSuccess(int[] routeIds) {
    }

    default void onCalculateRouteFailure(int errorCode) {
    }

    default void onStartNavi(int naviType) {
    }
}
