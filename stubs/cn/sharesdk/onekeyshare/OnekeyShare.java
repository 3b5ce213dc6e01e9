// Stand-in for ShareSDK (MobTech), written from this app's calls; sign-in and sharing are not rebuilt:
// every platform answers that it is not available.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享：保存分享内容，show() 时直接分享到 setPlatform 指定的平台。
 * 平台不可用，结果是回调的 onError。
 */
public class OnekeyShare {
    /** 分享动作 */
    private static final int ACTION_SHARE = 9;

    private String imageUrl;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String platform;
    private PlatformActionListener callback;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
        final PlatformActionListener listener = callback;
        if (target == null || listener == null) {
            return;
        }
        // Unlike the real OnekeyShare, show opens no share panel and ignores the context and all
        // stored content: it only posts onError to the callback.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(target, ACTION_SHARE,
                new IllegalStateException(target.getName() + " is not available: the client is not installed")));
    }
}
