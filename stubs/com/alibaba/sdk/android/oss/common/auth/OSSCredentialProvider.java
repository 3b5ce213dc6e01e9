// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * 访问凭证的提供者。
 */
public interface OSSCredentialProvider {
}
