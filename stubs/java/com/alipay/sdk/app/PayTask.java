// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK cannot reach
// Alipay here, and Robolectric cannot instrument its obfuscated PayTask, so a test could not give the paid
// answer; this plain class answers unpaid. Only a test's own shadow of it may answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order: Alipay's service cannot be reached, so the answer is Alipay's network error
     * (resultStatus 6002), never the paid one (9000).
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
