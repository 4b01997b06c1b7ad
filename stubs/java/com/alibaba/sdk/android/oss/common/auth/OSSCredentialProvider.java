/* Stand-in for the Aliyun OSS Android SDK: source of the access credentials (the backend stand-in checks none). */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
