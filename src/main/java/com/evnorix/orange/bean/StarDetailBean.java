/*
 * Carries the detail of one star: id, title, two images, description, two counters, a collection
 * flag and a content link. Every field is a String with a plain getter and setter, so a page can
 * change the counter and the flag in place without a new request.
 */
package com.evnorix.orange.bean;

/**
 * 名师详情（API_StarDetail）。
 */
public class StarDetailBean {
    private String id;
    private String title;
    private String logo;
    private String back_logo;
    private String description;
    /**
     * Because the count is text, changing it means parse, add, then store a String again; e.g.
     * "12" plus 1 is written back as "13".
     */
    private String collect_num;  // 整数文本，页面上会 ±1
    private String lesson_num;
    private String is_collect;  // 1 = 已收藏
    private String content_url;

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

    public String getBack_logo() {
        return back_logo;
    }

    public void setBack_logo(String back_logo) {
        this.back_logo = back_logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
