/*
 * Keeps one process-wide connection to the remote nearby service, driven by callbacks and timers
 * on a main-looper Handler. connect posts requestIntent, which asks NearbyApi for an endpoint
 * intent. IntentResultListener checks that the intent resolves to a service and binds it, and the
 * ServiceConnection then stores the binder as commonClient and notifies the LocalNearbyClient. A
 * bad or missing intent, a failed bind, a timeout, a disconnect or a dead binding leads through
 * scheduleGetIntentRetry to a backed-off retry. Shared fields are guarded by lock.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.nearby.common.NearbyCommonClient;
import com.huawei.hms.support.common.ActivityMgr;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public class NearbyClientFactory {
    private static final String TAG = "NearbyServiceConnection";
    /**
     * Proxy for the connected service, null whenever no connection is up; bindTimeout reads it to
     * tell whether the bind has succeeded.
     */
    private com.huawei.hms.nearby.common.NearbyCommonClient commonClient;
    private String apiName;
    private Context context;
    /**
     * Created once in the constructor and registered as the only connection listener.
     */
    private LocalNearbyClient localClient;
    private ServiceDeathRecipient deathRecipient;
    private Intent bindIntent;
    /**
     * Set when a retry is scheduled and cleared when retryGetIntent runs, so failures in between
     * schedule only one retry.
     */
    private boolean retrying;
    /**
     * Non-null after the first intent request, which makes requestIntent ignore later connect
     * calls; cleared only when the result asks for an update.
     */
    private IntentResultListener intentListener;
    /**
     * Every timer and retry runs on this main-looper handler, and resetRetryStatus clears all of
     * its pending callbacks at once.
     */
    private Handler handler;
    private NearbyApi engine;
    private final Object lock = new Object();

    private ServiceConnectionNotify serviceConnectionNotify;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        // The bind timeout is cancelled first. A null binder or a failed linkToDeath schedules a
        // retry; otherwise the proxy is stored and the retry state reset. The listener is notified
        // after the lock is released.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            HmsLogger.info(TAG, "Service connected.");
            handler.removeCallbacks(bindTimeout);
            NearbyCommonClient connectedClient = null;
            synchronized (lock) {
                if (service == null) {
                    resetConnection();
                    HmsLogger.info(TAG, "Service connected, but get null binder: " + name);
                } else {
                    try {
                        service.linkToDeath(deathRecipient, 0);
                        NearbyCommonClient nearbyClient = NearbyCommonClient.Stub.asInterface(service);
                        commonClient = nearbyClient;
                        connectedClient = nearbyClient;
                        // Besides resetting the backoff, this empties the handler queue,
                        // cancelling any pending retry or intent timeout.
                        resetRetryStatus();
                    } catch (RemoteException e) {
                        commonClient = null;
                        resetConnection();
                        HmsLogger.error(TAG, "register linkToDeath function fail.");
                    }
                }
            }
            if (connectedClient != null) {
                serviceConnectionNotify.onConnected(connectedClient);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            HmsLogger.info(TAG, "service disconnected: " + name);
            handler.removeCallbacks(bindTimeout);
            synchronized (lock) {
                commonClient = null;
                resetConnection();
            }
            serviceConnectionNotify.onDisconnected();
        }

        // Unbinds before scheduling a retry, because a binding in this state is not reused; the
        // rest matches a disconnect.
        @Override
        public void onBindingDied(ComponentName name) {
            HmsLogger.warning(TAG, "service on binding died: " + name);
            handler.removeCallbacks(bindTimeout);
            context.unbindService(serviceConnection);
            synchronized (lock) {
                commonClient = null;
                resetConnection();
            }
            serviceConnectionNotify.onDisconnected();
        }
    };

    /**
     * Runs as the delayed retry action: sends a new endpoint request with the existing listener,
     * arms the intent timeout again, and clears retrying so a later failure can schedule another
     * retry.
     */
    private void retryGetIntent() {
        HmsLogger.info(TAG, "retry get hms intent.");
        engine.requestEndpointInfo(apiName)
                .addOnSuccessListener(intentListener)
                .addOnFailureListener(intentListener);
        handler.postDelayed(getIntentTimeout, RETRY_INIT_DELAY);
        retrying = false;
    }

    /**
     * Called after an intent arrives or the service connects. It restores the initial delay and
     * zeroes lastRetryTime, so the next failure waits RETRY_INIT_DELAY again.
     */
    private void resetRetryStatus() {
        retrying = false;
        retryDelay = RETRY_INIT_DELAY;
        lastRetryTime = 0L;
        handler.removeCallbacksAndMessages(null);
        HmsLogger.info(TAG, "resetRetryStatus remove all msg.");
    }

    private void scheduleGetIntentRetry() {
        if (retrying) {
            HmsLogger.info(TAG, "already retrying get hms intent.");
            return;
        }
        retrying = true;
        postRetry(this::retryGetIntent);
    }

    /**
     * Can be called repeatedly: the work runs on the main looper, and requestIntent returns early
     * once a request has been made.
     */
    public void connect() {
        handler.post(this::requestIntent);
    }

    private void onGetIntentTimeout() {
        HmsLogger.info(TAG, "get StubService timeout, retry get.");
        scheduleGetIntentRetry();
    }

    /**
     * Starts only the first endpoint request and its 2-second timeout; retries go through
     * retryGetIntent instead, because intentListener stays set.
     */
    private void requestIntent() {
        synchronized (lock) {
            if (intentListener == null) {
                HmsLogger.info(TAG, "try to get nearby intent.");
                intentListener = new IntentResultListener();
                engine.requestEndpointInfo(apiName)
                        .addOnSuccessListener(intentListener)
                        .addOnFailureListener(intentListener);
                handler.postDelayed(getIntentTimeout, RETRY_INIT_DELAY);
            } else {
                HmsLogger.info(TAG, "already try to get intent, just return.");
            }
        }

    }
    /**
     * Schedules a new attempt to get the service intent.
     */
    private void resetConnection() {
        scheduleGetIntentRetry();
    }

    /**
     * Synchronized on this object, not on lock; it returns the client created in the constructor.
     */
    public synchronized NearbyCommonClient getLocalClient() {
        return localClient;
    }

    /**
     * Only one listener is held at a time, and onConnected also fires at registration when a
     * client already exists.
     */
    public interface ServiceConnectionNotify {
        void onConnected(NearbyCommonClient client);

        void onDisconnected();
    }

    /**
     * Stores the application context, so the singleton does not keep the given context; the
     * NearbyApi supplies the auth info for the local client.
     */
    private NearbyClientFactory(Context context, String apiName) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context.getApplicationContext();
        this.engine = NearbyApiFactory.getApi(context);
        this.deathRecipient = new ServiceDeathRecipient();
        this.bindIntent = null;
        this.apiName = apiName;
        this.localClient = new LocalNearbyClient(this.context, engine.getAuthInfo());
        addServiceConnectionNotify(this.localClient);
    }

    private static volatile NearbyClientFactory instance = null;

    /**
     * Double-checked locking on a volatile field. The first caller's context and apiName fix the
     * instance, and later calls return it whatever arguments they pass.
     */
    public static NearbyClientFactory getInstance(Context context, String apiName) {
        if (instance == null) {
            synchronized (NearbyClientFactory.class) {
                if (instance == null) {
                    instance = new NearbyClientFactory(context, apiName);
                }
            }
        }
        return instance;
    }

    /**
     * Only unlinks itself and clears commonClient under lock; it schedules no retry of its own.
     */
    private class ServiceDeathRecipient implements IBinder.DeathRecipient {
        @Override
        public void binderDied() {
            HmsLogger.info(TAG, "the HmsNearbyService has died!");
            synchronized (lock) {
                if (commonClient != null) {
                    HmsLogger.info(TAG, "the HmsNearbyService has died, unlinkToDeath");
                    try {
                        commonClient.asBinder().unlinkToDeath(deathRecipient, 0);
                    } catch (NoSuchElementException e) {
                        HmsLogger.error(TAG, "NoSuchElementException when NearbyServiceConnection binderDied unlinkToDeath.");
                    }

                    commonClient = null;
                }
            }
        }
    }

    /**
     * Reached from onSuccess with lock already held, which Java monitors allow. A false result or
     * a SecurityException schedules a retry. After any bindService call that did not throw,
     * bindTimeout is armed for 10 seconds.
     */
    private void bindService() {
        HmsLogger.info(TAG, "try to bind hms kit service");
        synchronized (lock) {
            try {
                boolean binded = context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                if (!binded) {
                    HmsLogger.info(TAG, "unable to bind kit service.");
                    resetConnection();
                }
                handler.postDelayed(bindTimeout, BIND_TIMEOUT);
            } catch (SecurityException e) {
                HmsLogger.info(TAG, "bindHmsNearbyService SecurityException");
                resetConnection();
            }
        }
    }

    /**
     * Replaces any earlier listener and calls onConnected at once when a client already exists, so
     * a listener registered late still hears about the connection.
     */
    private void addServiceConnectionNotify(ServiceConnectionNotify serviceConnectionNotify) {
        if (serviceConnectionNotify == null) {
            HmsLogger.warning(TAG, "add null ServiceConnectionNotify");
            return;
        }
        this.serviceConnectionNotify = serviceConnectionNotify;
        if (commonClient != null) {
            serviceConnectionNotify.onConnected(commonClient);
        }
    }

    /**
     * Does nothing if a client arrived within BIND_TIMEOUT; otherwise it unbinds and schedules a
     * new intent request.
     */
    private final Runnable bindTimeout = new Runnable() {
        @Override
        public void run() {
            HmsLogger.info(TAG, "bindService timeout, retry bindService.");
            if (commonClient != null) {
                return;
            }
            context.unbindService(serviceConnection);
            resetConnection();
        }
    };

    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the same object that postDelayed
     * scheduled.
     */
    private Runnable getIntentTimeout = this::onGetIntentTimeout;

    // Delay doubles with each retry up to RETRY_MAX_DELAY and starts over after a long pause.
    private void postRetry(Runnable retryAction) {
        long now = SystemClock.uptimeMillis();
        // Example: the first retry waits 2 s and raises the next delay to 4 s, so failures close
        // together wait 2, 4, 8, 16, 16 s. If more than 16 s (8 × 2 s) have passed since the last
        // posted retry, the delay drops back to 2 s.
        if (now - lastRetryTime > RETRY_INIT_DELAY * 8) {
            retryDelay = RETRY_INIT_DELAY;
        }
        lastRetryTime = now;
        handler.postDelayed(retryAction, retryDelay);
        HmsLogger.info(TAG, "retryAction delay " + retryDelay);
        retryDelay = Math.min(retryDelay + retryDelay, RETRY_MAX_DELAY);
    }

    /**
     * Receives the endpoint request result; each outcome first cancels the pending intent timeout.
     */
    private class IntentResultListener implements OnSuccessListener<BindServiceResult>, OnFailureListener {

        @Override
        public void onSuccess(BindServiceResult result) {
            handler.removeCallbacks(getIntentTimeout);
            synchronized (lock) {
                // A missing intent, or one that resolves to no service, is retried unless the
                // result asks for an update. In that case intentListener is cleared and no retry
                // is scheduled, so only a new connect call starts over.
                if (result.getIntent() == null || !isIntentValid(result.getIntent())) {
                    HmsLogger.info(TAG, "get intent not right.");
                    if (!result.isNeedUpdate()) {
                        scheduleGetIntentRetry();
                    } else {
                        intentListener = null;
                        HmsLogger.info(TAG, "Need Update kit, not need to retry. retry=" + retrying);
                    }
                    return;
                }
                HmsLogger.info(TAG, "get intent success.");
                bindIntent = result.getIntent();
                // The backoff is reset before binding, so a bind failure starts again from the
                // 2-second delay.
                resetRetryStatus();
                bindService();
            }
        }

        @Override
        public void onFailure(Exception e) {
            HmsLogger.info(TAG, "get intent fail.");
            handler.removeCallbacks(getIntentTimeout);
            synchronized (lock) {
                // Drops any stored intent and schedules a retry; the exception is only logged, not
                // inspected.
                bindIntent = null;
                scheduleGetIntentRetry();
            }
        }
    }

    /**
     * Valid only if the package manager resolves the intent to at least one entry with
     * serviceInfo; an empty result returns false.
     */
    private boolean isIntentValid(Intent intent) {
        if (intent == null) {
            HmsLogger.info(TAG, "Intent from hms is null.");
            return false;
        }

        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : list) {
            if (info.serviceInfo != null) {
                HmsLogger.info(TAG, "hms stub service is exist, can bind it.");
                return true;
            }
        }
        HmsLogger.info(TAG, "hms stub service is not exist, retry again after some delay");
        return false;
    }

    /**
     * Retry delays start at 2 s and are capped at 16 s, and each bind attempt gets 10 s before
     * bindTimeout fires.
     */
    private static final long RETRY_INIT_DELAY = TimeUnit.SECONDS.toMillis(2L);
    private static final long RETRY_MAX_DELAY = TimeUnit.SECONDS.toMillis(16L);
    private static final long BIND_TIMEOUT = TimeUnit.SECONDS.toMillis(10L);

    private long retryDelay = RETRY_INIT_DELAY;
    /**
     * Uptime of the last posted retry. It is 0 after a reset, which makes the next postRetry start
     * from the initial delay.
     */
    private long lastRetryTime;

    /**
     * Returns the given context if it is an Activity, else the current activity tracked by
     * ActivityMgr; null only when neither is available.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Activity currentActivity = ActivityMgr.INST.getCurrentActivity();
        if (null != currentActivity) {
            return currentActivity;
        } else {
            NearbyLogger.i("NearbyClientFactory", "use normal context init API");
        }
        return null;
    }

    /**
     * A null context yields null. A non-Activity context can still produce an Activity-based
     * engine when ActivityMgr reports a current activity.
     */
    public static NearbyEngine createEngine(Context context) {
        if (context != null) {
            Activity activity = getActivity(context);
            if (activity != null) {
                return new NearbyEngineImpl(activity);
            } else {
                return new NearbyEngineImpl(context);
            }
        } else {
            return null;
        }
    }
}
