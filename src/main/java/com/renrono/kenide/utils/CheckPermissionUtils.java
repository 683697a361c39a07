/*
 * Sends the user to a screen where this app's permissions can be changed.
 */
package com.renrono.kenide.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class CheckPermissionUtils {

    /**
     * Opens the MIUI permission editor on Xiaomi phones, else the app's details in system settings.
     */
    public static void goSetting(Activity activity) {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            // The MIUI editor is used only when some activity handles that action; otherwise the
            // code falls through to the standard settings screen below.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // NEW_TASK opens the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
