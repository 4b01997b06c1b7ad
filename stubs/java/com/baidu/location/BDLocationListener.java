/* Stand-in for the Baidu location SDK (only listenter.MyLocationListenner still names it): receives fixes. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
