/*
 * Pairs the user id with the token returned after a login; both are plain text fields filled
 * through setters.
 */
package com.evnorix.orange.bean;

/**
 * 登录结果（密码登录 / 短信登录 / 第三方登录）。
 */
public class TokenBean {
    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
