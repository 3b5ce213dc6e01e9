// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * 从 STS 应用服务器地址获取凭证的提供者；只保存地址，不发请求。
 */
public class OSSAuthCredentialsProvider implements OSSCredentialProvider {
    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }
}
