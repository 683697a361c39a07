/*
 * Static entry point for the Nearby SDK. Each getter first checks the minimum API level and
 * rejects a null Activity or Context through Preconditions, then returns a new engine instance, so
 * repeated calls give separate objects. Message engines built without options get a default
 * MessageOption from its builder. setAgcRegion reads the nearby processing-location policy from
 * the current AGConnect options. Only when that policy allows setting does it reinitialize
 * AGConnect with a route policy mapped from the given RegionCode by toAgcRegion, and its int
 * result reports which branch ran.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.common.internal.Preconditions;
import com.huawei.hms.nearby.beacon.BeaconEngine;
import com.huawei.hms.nearby.common.RegionCode;
import com.huawei.hms.nearby.discovery.DiscoveryEngine;
import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineImpl;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.message.MessageOption;
import com.huawei.hms.nearby.transfer.TransferEngine;

public final class Nearby {
    /**
     * Indicates the policy allows setting.
     */
    public static final String POLICY_ALLOW_SETTING = "1";


    public static BeaconEngine getBeaconEngine(Activity activity) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        return new BeaconEngineImpl(activity);
    }

    /**
     * Discovery and transfer engines keep only the application context of the Activity, while the
     * beacon and message getters pass the Activity itself.
     */
    public static DiscoveryEngine getDiscoveryEngine(Activity activity) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        return new DiscoveryEngineImpl(activity.getApplicationContext());
    }

    public static MessageEngine getMessageEngine(Activity activity) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        return new NearbyMessageEngine(activity, new MessageOption.Builder().build());
    }

    public static TransferEngine getTransferEngine(Activity activity) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        return new TransferEngineImpl(activity.getApplicationContext());
    }

    /**
     * Context overloads hand the given context to the engine unchanged.
     */
    public static BeaconEngine getBeaconEngine(Context context) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(context, "Context can not be null");
        return new BeaconEngineImpl(context);
    }

    public static DiscoveryEngine getDiscoveryEngine(Context context) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(context, "Context can not be null");
        return new DiscoveryEngineImpl(context);
    }

    /**
     * Both null checks run before construction, so a null option fails here rather than inside the
     * engine.
     */
    public static MessageEngine getMessageEngine(Activity activity, MessageOption messageOption) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        Preconditions.checkNotNull(messageOption, "MessageOption must not be null");
        return new NearbyMessageEngine(activity, messageOption);
    }

    public static TransferEngine getTransferEngine(Context context) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(context, "Context can not be null");
        return new TransferEngineImpl(context);
    }

    public static MessageEngine getMessageEngine(Context context) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(context, "Context can not be null");
        return new NearbyMessageEngine(context, new MessageOption.Builder().build());
    }

    public static MessageEngine getMessageEngine(Context context, MessageOption messageOption) {
        NearbyInitializer.checkMinApiLevel();
        Preconditions.checkNotNull(context, "Context can not be null");
        Preconditions.checkNotNull(messageOption, "MessageOption must not be null");
        return new NearbyMessageEngine(context, messageOption);
    }

    private Nearby() {

    }

    /**
     * Maps the four supported codes one to one, for example SG to SINGAPORE, and every other code
     * falls to UNKNOWN. A null regionCode throws NullPointerException at the switch.
     */
    private static AGCRoutePolicy toAgcRegion(RegionCode regionCode) {
        AGCRoutePolicy region;
        switch (regionCode) {
            case CN:
                region = AGCRoutePolicy.CHINA;
                break;
            case RU:
                region = AGCRoutePolicy.RUSSIA;
                break;
            case SG:
                region = AGCRoutePolicy.SINGAPORE;
                break;
            case DE:
                region = AGCRoutePolicy.GERMANY;
                break;
            default:
                region = AGCRoutePolicy.UNKNOWN;
                break;
        }
        return region;
    }

    /**
     * SDK version
     *
     * @return SDK version
     */
    public static String getVersion() {
        // The version is a fixed string literal returned as is.
        return "6.12.1.320";
    }

    public static int setAgcRegion(Context context, RegionCode regionCode) {
        String policy = AGConnectInstance.getInstance().getOptions().getString("processing_location_policy/nearby");
        Log.i("Nearby", "agc current policy:" + policy);
        // A missing or empty policy string returns 8071 without touching AGConnect.
        if (TextUtils.isEmpty(policy)) {
            return 8071;
        }
        // Only the exact value "1" permits a change; any other non-empty value, such as "0",
        // returns 8072.
        if (POLICY_ALLOW_SETTING.equals(policy)) {
            AGConnectOptionsBuilder configuration = new AGConnectOptionsBuilder();
            configuration.setRoutePolicy(toAgcRegion(regionCode));
            // Initialization uses a fresh builder carrying only the route policy, after which the
            // method reports 0.
            AGConnectInstance.initialize(context, configuration);
            Log.i("Nearby", "setAgcRegion success. regionCode:" + regionCode);
            return 0;
        } else {
            Log.i("Nearby", "setAgcRegion fail, you don't have select policy ");
            return 8072;
        }
    }
}
