/*
 * Static helpers used across the Nearby client: checking HMS Core and network availability,
 * closing streams quietly, comparing values that may be null, Base64 encoding, and turning a
 * decibel difference into a ratio. None of the methods keeps any state.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hms.adapter.AvailableAdapter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

public class HmsAvailability {
    /**
     * Ignores both arguments and always returns 1.
     */
    public static int returnOne(int left, int right) {
        return 1;
    }

    /**
     * A null sorts before any non-null value, and two nulls compare equal. Otherwise the result is
     * left to compareTo.
     */
    public static int compare(Comparable left, Comparable right) {
        if (left == null) {
            return right == null ? 0 : -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }

    /**
     * Any exception from getActiveNetworkInfo is logged and turned into a null return, so callers
     * only ever have to check for null.
     */
    public static NetworkInfo getNetworkInfo(ConnectivityManager cm) {
        if (cm == null) {
            return null;
        }
        NetworkInfo info = null;
        try {
            info = cm.getActiveNetworkInfo();
            return info;
        } catch (Exception error) {
            NearbyLogger.warn("Utils", "getActiveNetworkInfo() exception: " + error.getMessage());
            return info;
        }
    }

    /**
     * True when HMS Core is installed in a version the Nearby client can use.
     */
    public static boolean isAvailable(Context context) {
        // 40002300 is the minimum version handed to AvailableAdapter. Any check result other than
        // 0, including results that ask for an update, counts as unavailable.
        return new AvailableAdapter(40002300).checkHuaweiMobileServicesForUpdate(context) == 0;
    }

    /**
     * Null entries are skipped. An IOException from one close is logged, and the loop goes on to
     * close the remaining ones.
     */
    public static void closeQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    NearbyLogger.warn("Utils", "close failed, " + e.getMessage());
                }
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null context, no active
        // network or an unavailable network all give false.
        NetworkInfo networkInfo = getNetworkInfo((ConnectivityManager) context.getSystemService("connectivity"));
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty input gives an empty array, not an encoding. Flag 2 is Base64.NO_WRAP, so the
     * output has no line breaks.
     */
    public static byte[] base64Encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }
        return Base64.encode(str.getBytes(StandardCharsets.UTF_8), 2);
    }

    /**
     * Computes 10^((signalStrength − expectedTxPower) / 25) and rounds it half-up to two decimals.
     * For example, signal −60 and tx −35 give 10^−1 = 0.10, and equal values give 1.0.
     */
    public static double decibelDiffToRatio(int expectedTxPower, int signalStrength) {
        double factor = Math.pow(10.0d, ((double) (signalStrength - expectedTxPower)) / 25.0d);
        BigDecimal b = new BigDecimal(factor);
        b = b.setScale(2, 4);
        return b.doubleValue();
    }
}
