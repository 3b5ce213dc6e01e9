package com.evnorix.orange.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.evnorix.orange.MyApp;

/**
 * Toast 提示，统一使用 Application 的 context；空文字不提示
 */
public class UIUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 屏幕中间显示的 Toast
     */
    public static void showCenterToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(MyApp.Companion.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApp.Companion.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 可在任意线程调用，切回主线程后显示
     */
    public static void showToastSafely(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(msg);
        } else {
            mainHandler.post(() -> showToast(msg));
        }
    }
}
