/*
 * Carries one news article's detail as flat strings; the article body itself is not a field but is
 * reached through content_url, and the share content is assembled from logo, description and
 * invite_url.
 */
package com.evnorix.orange.bean;

/**
 * 资讯详情（API_InformationDetail）。
 */
public class InformationDetailBean {
    private String id;
    private String title;
    private String logo;  // 封面，也用作分享图
    /**
     * author and author_logo are separate strings; either can be null without the other.
     */
    private String author;
    private String author_logo;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String create_time_string;
    private String content_url;  // 正文网页
    private String is_collect;  // 1 = 已收藏
    private String description;  // 分享描述
    private String invite_url;  // 分享链接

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_logo() {
        return author_logo;
    }

    public void setAuthor_logo(String author_logo) {
        this.author_logo = author_logo;
    }

    public String getCreate_time_string() {
        return create_time_string;
    }

    public void setCreate_time_string(String create_time_string) {
        this.create_time_string = create_time_string;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /**
     * Uses the same "1" = collected convention as FlagBean.flag, so the flag from a collect
     * response can be copied in directly to refresh the state.
     */
    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
