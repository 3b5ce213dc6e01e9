// Stand-in for ShareSDK (MobTech), written from this app's calls; sign-in and sharing are not rebuilt:
// every platform answers that it is not available.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台授权后保存的用户数据。没有平台可授权，它始终为空。
 */
public class PlatformDb {
    private final Map<String, String> data = new HashMap<>();

    public String get(String key) {
        return data.get(key);
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String getUserGender() {
        return data.get("gender");
    }

    void clear() {
        data.clear();
    }
}
