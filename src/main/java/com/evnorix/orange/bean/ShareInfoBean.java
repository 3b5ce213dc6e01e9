/*
 * Holds one share payload: title, logo, description and link are set once in the constructor and
 * only read back through getters, with no null checks or defaults.
 */
package com.evnorix.orange.bean;

/**
 * 分享内容：标题、图片、描述、链接（BottomShareDialog 使用）。
 */
public class ShareInfoBean {
    private final String title;
    private final String logo;
    private final String desc;
    private final String url;

    public ShareInfoBean(String title, String logo, String desc, String url) {
        this.title = title;
        this.logo = logo;
        this.desc = desc;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
