/*
 * Reads the display's width and height in pixels from the context's resources; both follow the
 * current orientation, so they swap on rotation.
 */
package com.renrono.kenide.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
