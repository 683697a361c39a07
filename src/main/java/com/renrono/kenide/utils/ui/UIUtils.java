/*
 * Converts dp to pixels with the system resources' density, so no Context is needed.
 */
package com.renrono.kenide.utils.ui;

import android.content.res.Resources;

public class UIUtils {

    public static int dip2Px(int dip) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
