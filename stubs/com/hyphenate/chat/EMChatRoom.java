// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

/**
 * 聊天室。
 */
public class EMChatRoom {
    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }
}
