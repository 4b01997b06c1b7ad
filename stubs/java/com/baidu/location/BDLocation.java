/* Stand-in for the Baidu location SDK (only listenter.MyLocationListenner still names it; nothing produces fixes). */
package com.baidu.location;

public class BDLocation {
}
