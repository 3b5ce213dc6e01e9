// Stand-in for ShareSDK (MobTech), written from this app's calls; sign-in and sharing are not rebuilt:
// every platform answers that it is not available.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * 第三方平台。客户端不存在，获取用户信息和分享都通过监听的 onError 回答"平台不可用"（在主线程回调）。
 */
public class Platform {
    /** 获取用户信息 */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    /** 清除保存的授权信息 */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    /** 客户端是否已安装 */
    public boolean isClientValid() {
        // Always false in this stub; real ShareSDK reports whether the platform's client app is
        // installed.
        return false;
    }

    /** 是否已授权 */
    public boolean isAuthValid() {
        return false;
    }

    /** 请求用户信息；结果在之后通过当时设置的监听返回 */
    public void showUser(String account) {
        // 监听可能在调用之后才设置，所以到回调时再取
        new Handler(Looper.getMainLooper()).post(() -> {
            PlatformActionListener l = platformActionListener;
            if (l != null) {
                // This stub always answers with onError, never fetching user info as real ShareSDK
                // does.
                l.onError(this, ACTION_USER_INFOR, new IllegalStateException(
                        name + " is not available: the client is not installed"));
            }
        });
    }
}
