// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.bean;

/**
 * 播放信息回调的参数；本应用从播放器视图读取播放位置，不读它的内容。
 */
public class InfoBean {
}
