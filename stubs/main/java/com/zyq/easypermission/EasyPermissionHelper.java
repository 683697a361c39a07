// Replacement for the EasyPermission library (com.zyq.easypermission), not the library itself: tracks the top activity and routes results.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a weak reference to the activity last created or resumed, and a map of pending requests
 * keyed by request code; each permission or activity result removes the request with that code and
 * passes the result to it. A second result with the same code is dropped, and a new request
 * reusing a pending code replaces the old one.
 */
public class EasyPermissionHelper {
    private static volatile EasyPermissionHelper sInstance;

    private Application mApplication;
    private WeakReference<Activity> mTopActivity = new WeakReference<>(null);
    private final Map<Integer, EasyPermission> mPending = new HashMap<>();

    private EasyPermissionHelper() {
    }

    public static EasyPermissionHelper getInstance() {
        if (sInstance == null) {
            synchronized (EasyPermissionHelper.class) {
                if (sInstance == null) {
                    sInstance = new EasyPermissionHelper();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application) {
        if (mApplication == application) {
            return;
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mTopActivity.get() == activity) {
                    mTopActivity = new WeakReference<>(null);
                }
            }
        });
    }

    Activity getTopActivity() {
        return mTopActivity.get();
    }

    Context getContext() {
        Activity activity = mTopActivity.get();
        if (activity != null) {
            return activity;
        }
        if (mApplication == null) {
            throw new IllegalStateException("EasyPermissionHelper.getInstance().init(application) was not called");
        }
        return mApplication;
    }

    void addPending(EasyPermission request) {
        synchronized (mPending) {
            mPending.put(request.getRequestCode(), request);
        }
    }

    private EasyPermission takePending(int requestCode) {
        synchronized (mPending) {
            return mPending.remove(requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request = takePending(requestCode);
        if (request != null) {
            request.onResult(activity, permissions, grantResults);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermission request = takePending(requestCode);
        if (request != null) {
            request.onBackFromSettings();
        }
    }
}
