/* Stand-in for the Aliyun OSS Android SDK: result of a finished upload. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
