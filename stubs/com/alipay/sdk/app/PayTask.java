// Stand-in for the Alipay SDK, written from this app's calls; billing is not rebuilt: every payment
// answers "user cancelled" (resultStatus 6001).
// Test-only: PayTask.setTestResult(Map) makes payV2 answer with the given map instead; only a test may
// call it, the app never does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付。payV2 不发起支付，返回"用户取消"。
 */
public class PayTask {
    private static volatile Map<String, String> testResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** 仅供测试：设置 payV2 的返回结果，传 null 恢复为"用户取消" */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Returns at once and ignores both arguments; the SDK's payV2 blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> preset = testResult;
        if (preset != null) {
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
