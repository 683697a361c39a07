/*
 * Bridges a service permission prompt to an in-process callback. A caller registers a callback
 * under an id, then starts this activity with that id and a pending intent as extras. onCreate
 * launches the pending intent's sender for a result. A launch failure or onActivityResult passes
 * the granted and denied lists and a status to report, which takes the callback out of the static
 * map, invokes it once and finishes. Status 0 means the prompt returned RESULT_OK; every other
 * outcome gives 8060.
 */
package com.huawei.hms.nearby.common.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Transparent activity that starts the service's permission pending intent and reports the
 * granted and denied permissions to the callback registered under "activity_proxy_id".
 */
public class PermissionActivityProxy extends Activity {
    /**
     * Static so that a callback registered before the activity starts is still reachable from it.
     * An entry leaves the map only when report runs for its id.
     */
    private static final Map<String, PermissionCallback> CALLBACKS = new ConcurrentHashMap<>();
    private static final int REQUEST_CODE = 1;

    private String proxyId;

    public interface PermissionCallback {
        void onResult(List<String> granted, List<String> denied, int status);
    }

    public static void registerCallback(String id, PermissionCallback callback) {
        CALLBACKS.put(id, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        proxyId = intent.getStringExtra("activity_proxy_id");
        // On recreation the prompt was already launched, so returning here avoids starting it
        // twice. proxyId has already been read from the intent, so a later result still reaches
        // the callback.
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent pendingIntent = intent.getParcelableExtra("pending_intent");
        if (pendingIntent == null) {
            report(null, null, 8060);
            return;
        }
        try {
            startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            report(null, null, 8060);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data intent comes back, both lists stay null and report substitutes empty ones.
        List<String> granted = data == null ? null : data.getStringArrayListExtra("granted_permissions");
        List<String> denied = data == null ? null : data.getStringArrayListExtra("denied_permissions");
        report(granted, denied, resultCode == RESULT_OK ? 0 : 8060);
    }

    private void report(List<String> granted, List<String> denied, int status) {
        // remove rather than get makes delivery one-shot: a second report for the same id finds
        // nothing. With no id or no registered callback, the activity just finishes.
        PermissionCallback callback = proxyId == null ? null : CALLBACKS.remove(proxyId);
        if (callback != null) {
            callback.onResult(granted != null ? granted : new ArrayList<>(),
                    denied != null ? denied : new ArrayList<>(), status);
        }
        finish();
    }
}
