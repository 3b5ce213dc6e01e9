// Stand-in for ShareSDK (MobTech), written from this app's calls; sign-in and sharing are not rebuilt:
// every platform answers that it is not available.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * WechatMoments 平台。
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
