// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.aliyunplayerbase.util;

/**
 * 播放器的屏幕模式：小屏（竖屏）或全屏。
 */
public enum AliyunScreenMode {
    Small,
    Full
}
