/* Stand-in for the NetDetector library (not served here): the kinds of network a connection change reports. */
package com.tianma.netdetector.lib;

public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
