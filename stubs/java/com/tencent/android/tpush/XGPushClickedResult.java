/* Stand-in for the Tencent XG push SDK (not served here): the result of a clicked notification. */
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
