/*
 * Checks whether the installed HMS Core needs an update for this SDK and, if so, starts the
 * user-facing resolution flow on the current activity. A single lazily created instance holds an
 * isResolving flag, so only one resolution runs at a time. The flag is cleared when the resolution
 * reports back, just before the caller's callback is invoked.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.support.common.ActivityMgr;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * upgrade hms
 */
public class HmsUpgradeHelper {
    private static volatile HmsUpgradeHelper instance;

    /**
     * Set when a resolution starts and cleared in onResolutionResult; while it is true, further
     * requests return true without starting another flow.
     */
    private final AtomicBoolean isResolving = new AtomicBoolean( false );

    public static HmsUpgradeHelper getInstance() {
        if (instance == null) {
            synchronized (HmsUpgradeHelper.class) {
                if (instance == null) {
                    instance = new HmsUpgradeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * result
     *
     * @param mCallBack callback
     * @param result result
     */
    private void onResolutionResult(AvailableAdapter.AvailableCallBack mCallBack, int result) {
        isResolving.set(false);
        mCallBack.onComplete(result);
    }

    /**
     * is update needed
     *
     * @param context context
     * @return true or false
     */
    public boolean isUpdateNeeded(Context context) {
        // 40002300 is the same minimum version that NearbyClient reports.
        AvailableAdapter availableAdapter = new AvailableAdapter(40002300);
        int hmsCoreUpdateResult = availableAdapter.checkHuaweiMobileServicesForUpdate(context);

        // An update is needed only when the check returns a non-zero error that the user can
        // resolve.
        return hmsCoreUpdateResult != 0
                && availableAdapter.isUserResolvableError(hmsCoreUpdateResult);
    }

    /**
     * download HMS(Huawei Mobile Service) if needed
     *
     * @param context context
     * @param mCallBack callback
     * @return true or false
     */
    public synchronized boolean downloadHmsIfNeeded(Context context,
                                                    AvailableAdapter.AvailableCallBack mCallBack) {
        HmsLogger.debug("VerUpgradeHelper", "downloadHmsIfNeeded:" + isUpdateNeeded(context));

        if (!isUpdateNeeded(context)) {
            return false;
        }
        Activity activity = ActivityMgr.INST.getCurrentActivity();
        // With no current activity the flow cannot be shown, so false is returned and the callback
        // is never called.
        if (activity != null) {
            if (isResolving.compareAndSet(false, true)) {
                AvailableAdapter availableAdapter = new AvailableAdapter(40002300);
                availableAdapter.startResolution(activity,
                    errCode -> onResolutionResult(mCallBack, errCode));
            }
            // Also returns true when a resolution is already in flight; in that case only the
            // first caller's callback is invoked, not this one.
            return true;
        }
        return false;
    }

    private HmsUpgradeHelper() {
    }

}
