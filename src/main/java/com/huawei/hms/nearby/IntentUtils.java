/*
 * Starts an activity without letting an exception escape: true means startActivity returned, false
 * means it threw and only a log line was written.
 */
package com.huawei.hms.nearby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    public static boolean safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            NearbyLogger.i("IntentUtils", "safeStartActivity: ActivityNotFoundException");
        } catch (Exception e) {
            NearbyLogger.i("IntentUtils", "safeStartActivityForResult: Exception");
        }
        return false;
    }
}
