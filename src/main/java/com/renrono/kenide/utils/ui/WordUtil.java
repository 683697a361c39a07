/*
 * Looks up string resources through the context MyApplication.getContext returns.
 */
package com.renrono.kenide.utils.ui;

import com.renrono.kenide.MyApplication;

public class WordUtil {

    public static String getString(int res) {
        return MyApplication.getContext().getString(res);
    }
}
