// Stand-in for HMS Core's TaskApiCall (not HMS Core itself): one request (uri, JSON body, parcelable) and its answer handler.
package com.huawei.hms.common.internal;

import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;

public abstract class TaskApiCall<ClientT extends AnyClient, ResultT> {
    private final String uri;
    private final String requestJson;
    private Parcelable parcelable;

    public TaskApiCall(String uri, String requestJson) {
        this.uri = uri;
        this.requestJson = requestJson;
    }

    public String getUri() {
        return uri;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public Parcelable getParcelable() {
        return parcelable;
    }

    public void setParcelable(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    public final void onResponse(ClientT client, ResponseErrorCode errorCode, String body,
                                 TaskCompletionSource<ResultT> taskCompletionSource) {
        doExecute(client, errorCode, body, taskCompletionSource);
    }

    protected abstract void doExecute(ClientT client, ResponseErrorCode errorCode, String body,
                                      TaskCompletionSource<ResultT> taskCompletionSource);
}
