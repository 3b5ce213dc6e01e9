// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天室管理：加入的聊天室保存在本进程内。
 */
public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> joinedRooms = new ConcurrentHashMap<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        if (roomId == null || roomId.isEmpty()) {
            client.post(() -> callback.onError(EMClient.ERROR_INVALID_PARAM, "chat room id is empty"));
            return;
        }
        EMChatRoom room = joinedRooms.get(roomId);
        // Any id joins here; the real SDK fails for unknown rooms.
        if (room == null) {
            room = new EMChatRoom(roomId);
            joinedRooms.put(roomId, room);
        }
        final EMChatRoom joined = room;
        client.post(() -> callback.onSuccess(joined));
    }
}
