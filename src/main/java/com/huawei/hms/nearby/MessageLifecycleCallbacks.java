/*
 * Application-wide activity lifecycle listener tied to one activity and its MessageApiImpl. Events
 * from any other activity are ignored by an identity check. A stop of the bound activity calls
 * onStop(1). Its destruction calls onStop(2) and then removes the listener from the application.
 * The other lifecycle events do nothing.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stops the message engine of an activity when it stops (reason 1) and clears everything when
 * it is destroyed (reason 2).
 */
public class MessageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final MessageApiImpl messageApi;

    public MessageLifecycleCallbacks(Activity activity, MessageApiImpl messageApi) {
        this.activity = activity;
        this.messageApi = messageApi;
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        // The application reports every activity's events here, so only the bound instance,
        // compared by reference, is acted on.
        if (stopped == activity) {
            messageApi.onStop(1);
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            messageApi.onStop(2);
            // Unregistering drops the application's reference to this listener, and so to the
            // activity it holds; no later callbacks arrive.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }
}
