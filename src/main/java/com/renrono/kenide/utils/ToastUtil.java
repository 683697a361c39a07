/*
 * Shows short toasts from a string, a string resource or one of two fixed error texts; a null
 * context or null text shows nothing instead of throwing.
 */
package com.renrono.kenide.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The id must name a string resource, otherwise the resource lookup throws.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorNet(Context context) {
        showToast(context, "网络异常，请检查网络后重试");
    }

    public static void showErrorData(Context context) {
        showToast(context, "数据异常，请稍后重试");
    }
}
