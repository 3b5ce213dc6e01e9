// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

/**
 * SDK 日志开关。
 */
public class OSSLog {
    private static final String TAG = "OSS-Android-SDK";
    private static volatile boolean enableLog = false;

    public static void enableLog() {
        enableLog = true;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    /** 打开日志时输出一条调试日志 */
    public static void logDebug(String msg) {
        if (enableLog) {
            Log.d(TAG, msg);
        }
    }
}
