// Stand-in for the Alipay SDK's PayTask: there is no Alipay here, so payV2 answers unpaid unless a test has called setAnswerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sAnswerPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: makes the next payV2 calls answer paid ("9000") or, with false, unpaid again.
     */
    public static void setAnswerPaid(boolean paid) {
        sAnswerPaid = paid;
    }

    /**
     * Answers with the keys the SDK uses: resultStatus, result and memo. Unpaid is "4000"
     * (payment failed) with an empty result.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sAnswerPaid && orderInfo != null && !orderInfo.isEmpty()) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "支付宝不可用");
        }
        return result;
    }
}
