/*
 * Carries one offline course's details as getters and setters over Strings, all null until set.
 * The two signup bounds use a fixed date-time pattern, while start_time_string has no stated
 * format.
 */
package com.evnorix.orange.bean;

/**
 * 线下课详情（API_OfflineDetail）。
 */
public class OfflineDetailBean {
    private String id;
    private String logo;
    private String description;
    private String start_time_string;
    private String location_name;
    private String content_url;
    /**
     * To compare either signup bound with the current time, parse it with this same pattern. A
     * malformed value makes SimpleDateFormat.parse throw ParseException, and null must be checked
     * before parsing.
     */
    private String sign_start_time;  // yyyy-MM-dd HH:mm:ss
    private String sign_end_time;  // yyyy-MM-dd HH:mm:ss
    /**
     * A string code: "1".equals(getIs_join()) is the only signed-up state, and null counts as not
     * signed up.
     */
    private String is_join;  // 1 = 已报名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart_time_string() {
        return start_time_string;
    }

    public void setStart_time_string(String start_time_string) {
        this.start_time_string = start_time_string;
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

    public String getSign_start_time() {
        return sign_start_time;
    }

    public void setSign_start_time(String sign_start_time) {
        this.sign_start_time = sign_start_time;
    }

    public String getSign_end_time() {
        return sign_end_time;
    }

    public void setSign_end_time(String sign_end_time) {
        this.sign_end_time = sign_end_time;
    }

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }
}
