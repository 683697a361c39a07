package com.renrono.kenide.utils;

import android.view.View;

public class UiUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long sLastClickTime;
    private static int sLastClickId;

    /**
     * False for a second click on the same view within 500 ms.
     */
    public static boolean isNormalClick(View view) {
        long now = System.currentTimeMillis();
        boolean normal = view.getId() != sLastClickId || now - sLastClickTime >= MIN_CLICK_DELAY_TIME;
        sLastClickId = view.getId();
        sLastClickTime = now;
        return normal;
    }
}
