// Stand-in for ShareSDK (MobTech), written from this app's calls; sign-in and sharing are not rebuilt:
// every platform answers that it is not available.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 平台操作（授权、获取用户信息、分享）的结果回调。
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
