/*
 * Single abstract method, so a lambda can implement it directly.
 */
package com.evnorix.orange.callBack;

/**
 * 分组列表中子条目的点击回调：childIndex 为组内位置，groupIndex 为分组位置。
 */
public interface OnGroupCallBack {
    void onGroupCallBack(int childIndex, int groupIndex);
}
