/*
 * Keeps one shared helper that sends the given id to JPush as the push alias, giving each request
 * its own rising sequence number.
 */
package com.evnorix.orange.jpush;

import android.text.TextUtils;

import com.evnorix.orange.MyApp;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名设置，别名使用用户 id
 */
public class AliasHelper {

    private static AliasHelper instance;
    /**
     * JPush 用 sequence 区分每次操作，每次设置递增
     */
    private int sequence = 0;

    public static AliasHelper getInstance() {
        if (instance == null) {
            instance = new AliasHelper();
        }
        return instance;
    }

    public void setAlias(String alias) {
        // Null or empty input returns before a sequence number is used.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        sequence++;
        JPushInterface.setAlias(MyApp.instance.getApplicationContext(), sequence, alias);
    }
}
