// Stand-in for the Baidu map SDK's SDKInitializer: keeps the privacy consent, the app context and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean sAgreePrivacy;
    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * The privacy consent must be given first, as with the SDK itself.
     */
    public static void initialize(Context context) {
        if (!sAgreePrivacy) {
            throw new IllegalStateException("SDKInitializer: setAgreePrivacy(context, true) must be called before initialize");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Stand-in only: the application context given to initialize, null before it.
     */
    public static Context getContext() {
        return sContext;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
