/*
 * Wraps the single play URL of a live stream, which is null until set.
 */
package com.evnorix.orange.bean;

/**
 * 直播播放地址。
 */
public class LivePathBean {
    private String play_url;

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
