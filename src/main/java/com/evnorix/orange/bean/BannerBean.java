/*
 * Carries one home-page banner as plain strings: the image in logo, a title, and three redirect
 * fields describing where a tap leads. Nothing here parses or validates them, so a field that is
 * never set stays null.
 */
package com.evnorix.orange.bean;

/**
 * 首页 banner。
 */
public class BannerBean {
    private String id;
    private String type;
    private String logo;
    private String title;
    /**
     * redirect_url and redirect_id are independent fields; this class does not require either one
     * for a given redirect_type.
     */
    private String redirect_type;
    private String redirect_url;
    private String redirect_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(String redirect_id) {
        this.redirect_id = redirect_id;
    }
}
