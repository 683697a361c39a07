/*
 * Handles taps on the service's ongoing notification by bringing the app forward. If the app is
 * running and a current activity is on record, it starts that activity's class again; otherwise it
 * starts the package's launch intent.
 */
package com.renrono.kenide.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.renrono.kenide.utils.ActivityUtils;
import com.renrono.kenide.utils.AppUtils;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (AppUtils.isAppRunning(context)) {
            if(ActivityUtils.currentActivity() != null) {
                //如果app正在运行，则回到当前Activity
                Activity activity = ActivityUtils.currentActivity();
                // MAIN plus LAUNCHER with RESET_TASK_IF_NEEDED mirrors a launcher tap. NEW_TASK is
                // needed because a receiver's context is not an activity.
                Intent newIntent = new Intent(Intent.ACTION_MAIN);
                newIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                newIntent.setClass(context, activity.getClass());
                newIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
                return;
            }
        }
        //如果app未运行或者当前没有Activity，则重新启动
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // The package name is fixed, so this opens the app's own entry activity when no activity
        // is on record.
        Intent newIntent = packageManager.getLaunchIntentForPackage("com.renrono.kenide");
        newIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);
    }
}
