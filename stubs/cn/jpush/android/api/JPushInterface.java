// Stand-in for the JPush (Jiguang push) SDK, written from this app's calls; push is not rebuilt:
// it keeps what it is given and sends nothing.
package cn.jpush.android.api;

import android.content.Context;

/**
 * 推送入口：保存调试开关、初始化状态和别名，不连接推送服务。
 */
public class JPushInterface {
    private static boolean debugMode;
    private static Context context;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** 设置别名（sequence 为调用方的请求序号），只在本地保存 */
    public static void setAlias(Context ctx, int sequence, String newAlias) {
        alias = newAlias;
    }
}
