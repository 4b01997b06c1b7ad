/* Stand-in for the Baidu face liveness SDK (no artifact; native + cloud): outcome of a liveness check. */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
