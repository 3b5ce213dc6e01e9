/*
 * Carries the id, title, logo and a start-time text for one live listing row.
 */
package com.evnorix.orange.bean;

/**
 * 直播列表中的一项。
 */
public class LiveListBean {
    private String id;
    private String title;
    private String logo;
    /**
     * No format is stated for this text, unlike LiveDetailBean.start_time, so code should not
     * parse it with that pattern.
     */
    private String start_time_string;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStart_time_string() {
        return start_time_string;
    }

    public void setStart_time_string(String start_time_string) {
        this.start_time_string = start_time_string;
    }
}
