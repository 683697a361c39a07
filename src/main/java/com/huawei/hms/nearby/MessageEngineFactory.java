/*
 * Picks the MessageApiImpl constructor by context type. An Activity gets the one that also
 * registers lifecycle callbacks, any other Context gets the plain one, and a null context yields
 * null rather than an engine.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.nearby.message.MessageOption;

public class MessageEngineFactory {

    public static MessageEngine2 create(Context context, MessageOption option) {
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return new MessageApiImpl(activity, option);
            } else {
                return new MessageApiImpl(context, option);
            }
        } else {
            return null;
        }
    }
}
