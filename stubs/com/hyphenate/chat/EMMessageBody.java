// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

/**
 * 消息体的基类。
 */
public abstract class EMMessageBody {
}
