// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss;

/**
 * 客户端错误（本地文件缺失、读写失败等）。
 */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
