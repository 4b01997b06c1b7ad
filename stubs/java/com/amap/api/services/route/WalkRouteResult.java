/* Stand-in for the AMap search SDK: result type of a route search the app never starts (only named in its listener). */
package com.amap.api.services.route;

public class WalkRouteResult {
}
