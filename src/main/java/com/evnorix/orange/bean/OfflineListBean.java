/*
 * Carries the id, title and logo of one offline course row, each a nullable String, with no logic.
 */
package com.evnorix.orange.bean;

/**
 * 线下课列表中的一项。
 */
public class OfflineListBean {
    private String id;
    private String title;
    private String logo;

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
}
