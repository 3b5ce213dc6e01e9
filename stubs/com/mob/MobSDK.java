// Stand-in for MobSDK (MobTech), written from this app's calls; the platform services are not rebuilt.
package com.mob;

import android.content.Context;

/**
 * MobSDK 初始化，只保存传入的应用信息。
 */
public class MobSDK {
    private static Context context;
    private static String appKey;
    private static String appSecret;

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }
}
