// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户资料：当前用户设置的资料保存在本进程内，按用户 id 查询时原样返回。
 */
public class EMUserInfoManager {
    private final EMClient client;
    /**
     * Profiles live only in this map and are lost when the process ends, unlike the SDK, which
     * stores them on the server where other clients can fetch them.
     */
    private final Map<String, EMUserInfo> infos = new ConcurrentHashMap<>();

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** 更新当前登录用户的资料，成功时返回更新后的资料（JSON 文本） */
    public void updateOwnInfo(EMUserInfo info, final EMValueCallBack<String> callback) {
        final String user = client.getCurrentUser();
        if (user == null) {
            client.post(() -> callback.onError(EMClient.ERROR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        EMUserInfo saved = new EMUserInfo();
        saved.setUserId(user);
        saved.setNickName(info.getNickName());
        infos.put(user, saved);
        String json;
        try {
            json = new JSONObject().put("userId", user).put("nickName", info.getNickName()).toString();
        } catch (JSONException e) {
            json = "{}";
        }
        final String value = json;
        client.post(() -> callback.onSuccess(value));
    }

    /** 按用户 id 查询资料；没有设置过资料的用户不在结果里 */
    public void fetchUserInfoByUserId(String[] userIds, final EMValueCallBack<Map<String, EMUserInfo>> callback) {
        final Map<String, EMUserInfo> result = new HashMap<>();
        for (String id : userIds) {
            if (id == null) {
                continue;
            }
            EMUserInfo saved = infos.get(id);
            if (saved != null) {
                EMUserInfo copy = new EMUserInfo();
                copy.setUserId(saved.getUserId());
                copy.setNickName(saved.getNickName());
                result.put(id, copy);
            }
        }
        client.post(() -> callback.onSuccess(result));
    }
}
