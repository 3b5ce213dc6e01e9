/*
 * Holds the single flag string that UserRecordRequest.collect passes to its callback.
 */
package com.evnorix.orange.bean;

/**
 * 收藏 / 取消收藏后的状态。
 */
public class FlagBean {
    private String flag;  // 1 = 已收藏

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
