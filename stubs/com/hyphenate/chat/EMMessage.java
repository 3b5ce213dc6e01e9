// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * 一条聊天消息。
 */
public class EMMessage {

    public enum ChatType {
        /** 单聊 */
        Chat,
        /** 聊天室 */
        ChatRoom
    }

    /**
     * Unlike the SDK's EMMessage, which also carries a message id, a timestamp and a direction,
     * this one holds only the type, sender, receiver, body and status callback.
     */
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private EMMessageBody body;
    private EMCallBack messageStatusCallback;

    /** 创建一条发送给 to（用户或聊天室 id）的文本消息，发送者默认为当前登录用户 */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    /** 接收方拿到的消息：内容相同，不带发送方的状态回调 */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.chatType = chatType;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        return copy;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", chatType:" + chatType + ", body:" + body + "}";
    }
}
