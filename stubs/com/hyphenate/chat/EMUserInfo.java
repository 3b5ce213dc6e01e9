// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

/**
 * 用户资料（昵称）。
 */
public class EMUserInfo {
    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
