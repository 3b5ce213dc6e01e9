// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.nativeclass;

/**
 * 本地缓存配置，播放器只保存它。
 */
public class CacheConfig {
    public boolean mEnable = false;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;
}
