// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息收发：发往聊天室的消息在本进程内转给已注册的消息监听（带发送者）；
 * 与真实服务一样，发送者自己不会收到自己的消息，其他用户（发送者不是当前登录用户）的消息才会送达。
 */
public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * 发送消息：先回调消息的状态回调，再把聊天室消息交给监听。
     */
    public void sendMessage(final EMMessage message) {
        // Messages reach only the listeners in this process, unlike the SDK's sendMessage, which
        // delivers them through the chat server to other clients and devices.
        client.post(() -> {
            EMCallBack callback = message.getMessageStatusCallback();
            String to = message.getTo();
            if (to == null || to.isEmpty()) {
                if (callback != null) {
                    callback.onError(EMClient.ERROR_INVALID_PARAM, "message has no receiver");
                }
                return;
            }
            if (message.getFrom() == null) {
                message.setFrom(client.getCurrentUser());
            }
            if (callback != null) {
                callback.onSuccess();
            }
            if (message.getChatType() == EMMessage.ChatType.ChatRoom
                    && !java.util.Objects.equals(message.getFrom(), client.getCurrentUser())) {
                for (EMMessageListener listener : listeners) {
                    List<EMMessage> received = Collections.singletonList(message.receivedCopy());
                    listener.onMessageReceived(received);
                }
            }
        });
    }
}
