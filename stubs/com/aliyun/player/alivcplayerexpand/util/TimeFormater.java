// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.alivcplayerexpand.util;

import java.util.Locale;

/**
 * 时间格式化。
 */
public class TimeFormater {
    /** 毫秒格式化为 "mm:ss"，满一小时为 "HH:mm:ss"；负数按 0 处理 */
    public static String formatMs(int ms) {
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
