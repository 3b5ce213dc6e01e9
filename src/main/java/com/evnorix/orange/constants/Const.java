/*
 * Keeps the download state in two mutable static fields and fixes the install directory and
 * package path once, when the class first loads, by asking the application context for a downloads
 * folder.
 */
package com.evnorix.orange.constants;

import android.content.Context;
import android.os.Environment;

import com.evnorix.orange.MyApp;

import java.io.File;

/**
 * 版本更新下载用到的常量和状态
 */
public class Const {
    //当前下载的安装包地址，没有下载任务时为空
    public static String downLoadUrl = "";
    //Aria 下载任务 id，也用作通知 id，0 表示没有任务
    public static long downLoadID = 0;
    //安装包所在目录（应用自己的外部存储 Download 目录，以 / 结尾）
    public static final String data_FileDirPath = getDownloadDir();
    //安装包完整路径
    public static final String data_APK = data_FileDirPath + "orange.apk";

    /**
     * Runs during static initialization, so MyApp must already hold a context when Const is first
     * used.
     */
    private static String getDownloadDir() {
        Context context = MyApp.Companion.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // 外部存储不可用时放到内部存储
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // The trailing separator lets data_APK append the file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
