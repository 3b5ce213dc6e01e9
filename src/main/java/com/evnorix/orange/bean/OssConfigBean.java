/*
 * Holds a temporary upload credential set: a security token, a key id, a key secret, an expiration
 * text and an int status code. The fields keep capitalized names, so the getters read
 * getAccessKeyId() and so on, and StatusCode reads 0 until set.
 */
package com.evnorix.orange.bean;

/**
 * OSS 上传配置（API_OssConfig），与 utils/ossutils/OssBean 同一份 STS 凭证。
 */
public class OssConfigBean {
    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as raw text, so deciding whether the credential has expired needs a parse by the
     * caller.
     */
    private String Expiration;
    private int StatusCode;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }
}
