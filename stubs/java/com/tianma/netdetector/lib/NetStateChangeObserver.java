/* Stand-in for the NetDetector library (not served here): what an activity implements to hear of connection changes. */
package com.tianma.netdetector.lib;

public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
