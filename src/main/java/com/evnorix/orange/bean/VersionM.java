/*
 * Holds the update check result: newest version name, package link and forced-update flag, all as
 * text. Versions compared as plain text sort wrongly, e.g. "1.0.10" before "1.0.2", so each part
 * needs a numeric comparison.
 */
package com.evnorix.orange.bean;

/**
 * 版本更新信息（API_Update）。
 */
public class VersionM {
    private String device_version;  // 如 1.0.2
    private String url;  // 安装包地址
    private String is_force_update;  // 1 = 强制更新

    public String getDevice_version() {
        return device_version;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }
}
