// Stand-in for the Aliyun short-video common library, written from this app's calls.
package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具。
 */
public class FileUtils {
    /** 应用私有文件目录，以路径分隔符结尾 */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
