/*
 * Classifies the active network as Wi-Fi, mobile or none through ConnectivityManager, and derives
 * availability from that single answer.
 */
package com.ixreno.network.broadcast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    private static final int NETWORK_NONE = -1;//没有网络
    private static final int NETWORK_MOBILE = 0;//移动网络
    private static final int NETWORK_WIFI = 1;//无线网络

    /**
     * 获取当前网络状态
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no active network.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // A connected network of any other type falls through to NETWORK_NONE, so
            // isNetworkAvailable reports false for it too.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
        }
        return NETWORK_NONE;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }
}
