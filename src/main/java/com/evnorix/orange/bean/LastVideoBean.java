/*
 * Serializable record of the last video played: its id, play position and the lesson it belongs
 * to. There is no empty constructor, so every instance starts with all three values set.
 */
package com.evnorix.orange.bean;

import java.io.Serializable;

/**
 * 最后播放的视频及进度，以 "lastPlayVideo" 存入 SpUtil。
 */
public class LastVideoBean implements Serializable {
    private String video_id;
    private int play_time;  // 播放位置
    private String lesson_id;

    public LastVideoBean(String video_id, int play_time, String lesson_id) {
        this.video_id = video_id;
        this.play_time = play_time;
        this.lesson_id = lesson_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getPlay_time() {
        return play_time;
    }

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    @Override
    public String toString() {
        // Debug text; video_id "v1", play_time 30 and lesson_id "7" give
        // LastVideoBean{video_id='v1', play_time=30, lesson_id='7'}.
        return "LastVideoBean{" +
                "video_id='" + video_id + '\'' +
                ", play_time=" + play_time +
                ", lesson_id='" + lesson_id + '\'' +
                '}';
    }
}
