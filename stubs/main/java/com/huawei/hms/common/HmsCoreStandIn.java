// Stand-in for the HMS Core APK (not HMS Core itself): records each kit request and answers it with a success status.
package com.huawei.hms.common;

import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hms.common.internal.ResponseErrorCode;

import java.util.ArrayList;
import java.util.List;

public final class HmsCoreStandIn {
    private static final List<Request> REQUESTS = new ArrayList<>();

    private HmsCoreStandIn() {
    }

    /**
     * The answer carries the intent of the kit service that serves the uri, in the HMS Core package.
     */
    static ResponseErrorCode answer(String hmsPackage, String uri, String body, Parcelable parcelable) {
        synchronized (REQUESTS) {
            REQUESTS.add(new Request(uri, body, parcelable));
        }
        Intent serviceIntent = new Intent(uri).setPackage(hmsPackage);
        return new ResponseErrorCode(0, 0, "success", serviceIntent);
    }

    public static List<Request> getRequests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static void clear() {
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
    }

    public static final class Request {
        public final String uri;
        public final String body;
        public final Parcelable parcelable;

        Request(String uri, String body, Parcelable parcelable) {
            this.uri = uri;
            this.body = body;
            this.parcelable = parcelable;
        }
    }
}
