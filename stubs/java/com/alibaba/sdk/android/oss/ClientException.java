/* Stand-in for the Aliyun OSS Android SDK: a local (network, file) failure. */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause.toString(), cause);
    }
}
