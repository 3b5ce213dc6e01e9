// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss;

/**
 * 服务端返回的错误。没有服务器，本替代实现不会产生它。
 */
public class ServiceException extends Exception {
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(String message, String errorCode, String requestId, String hostId, String rawMessage) {
        super(message);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
