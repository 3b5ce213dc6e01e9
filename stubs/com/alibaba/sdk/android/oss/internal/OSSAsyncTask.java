// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

/**
 * 一次异步请求。
 */
public class OSSAsyncTask<T> {
    /**
     * Only holds the future; there is no cancel or getResult, unlike the SDK's task.
     */
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }
}
