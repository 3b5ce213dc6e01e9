/*
 * Carries a single live session's details as getters and setters over Strings, with no logic of
 * its own. Every field stays null until set.
 */
package com.evnorix.orange.bean;

/**
 * 直播详情（API_LiveDetail）。
 */
public class LiveDetailBean {
    private String id;
    private String title;
    private String logo;
    /**
     * The price is text, so arithmetic needs a parse first, and parsing a null price throws.
     */
    private String price;
    private String description;
    /**
     * With zero-padded fields this pattern sorts as text in time order. Comparing it with the
     * current time needs a parse, e.g. SimpleDateFormat with the same pattern.
     */
    private String start_time;  // yyyy-MM-dd HH:mm:ss
    private String location_name;
    private String content_url;
    private String intro_url;  // 直播前播放的介绍视频
    private String chatroom_id;  // 环信聊天室 id
    /**
     * A string code: test with "1".equals(getIs_have_permission()), so a null value does not count
     * as having permission.
     */
    private String is_have_permission;  // 1 = 已有观看权限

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getIntro_url() {
        return intro_url;
    }

    public void setIntro_url(String intro_url) {
        this.intro_url = intro_url;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getIs_have_permission() {
        return is_have_permission;
    }

    public void setIs_have_permission(String is_have_permission) {
        this.is_have_permission = is_have_permission;
    }
}
