// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss.common.utils;

/**
 * 时间工具。
 */
public class DateUtil {
    /** 按服务器时间校正后的当前时间（毫秒）；没有服务器可对时，校正量为 0 */
    public static long getFixedSkewedTimeMillis() {
        return System.currentTimeMillis();
    }
}
