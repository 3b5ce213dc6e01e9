/*
 * One method only, so callers can pass a lambda instead.
 */
package com.evnorix.orange.callBack;

/**
 * 列表条目点击回调：index 为条目位置，value 为该条目带出的值（如标题、订单号）。
 */
public interface OnItemClickCallback {
    void OnItemClickCallbackListener(int index, String value);
}
