// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

/**
 * 进程内的聊天客户端：登录只记住用户，聊天室和用户资料都保存在本进程内。
 * 所有回调都投递到主线程（Looper.getMainLooper()），和调用方的预期一致。
 */
public class EMClient {
    /** 用户名为空时登录失败的错误码 */
    static final int ERROR_INVALID_USER_NAME = 101;
    /** 未登录时操作失败的错误码 */
    static final int ERROR_NOT_LOGGED_IN = 201;
    /** 参数为空（如聊天室 id、消息接收方）时的错误码 */
    static final int ERROR_INVALID_PARAM = 205;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);

    private Context appContext;
    private EMOptions options;
    /**
     * Kept only in memory, so isLoggedInBefore returns false after the process restarts, unlike
     * the SDK, which keeps the login session between launches.
     */
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
    }

    /** 已有登录会话时返回 true */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** 没有服务器可校验密码，用户名不为空即登录成功 */
    public void login(final String userName, String password, final EMCallBack callback) {
        if (userName == null || userName.trim().isEmpty()) {
            post(() -> callback.onError(ERROR_INVALID_USER_NAME, "user name is empty"));
            return;
        }
        currentUser = userName;
        post(callback::onSuccess);
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** 回调统一投递到主线程 */
    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
