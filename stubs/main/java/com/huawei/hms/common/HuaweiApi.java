// Stand-in for HMS Core's HuaweiApi (not HMS Core itself): doWrite hands the request to the HMS Core stand-in and completes with its answer.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.api.Api;
import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ClientSettings;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.utils.HMSPackageManager;

public class HuaweiApi<TOption extends Api.ApiOptions> {
    private final Context context;
    private final Api<TOption> api;
    private final TOption option;
    private final AbstractClientBuilder clientBuilder;
    private final int kitSdkVersion;

    public HuaweiApi(Activity activity, Api<TOption> api, TOption option, AbstractClientBuilder clientBuilder, int kitSdkVersion) {
        this((Context) activity, api, option, clientBuilder, kitSdkVersion);
    }

    public HuaweiApi(Context context, Api<TOption> api, TOption option, AbstractClientBuilder clientBuilder, int kitSdkVersion) {
        this.context = context;
        this.api = api;
        this.option = option;
        this.clientBuilder = clientBuilder;
        this.kitSdkVersion = kitSdkVersion;
    }

    public Context getContext() {
        return context;
    }

    public TOption getOption() {
        return option;
    }

    public int getKitSdkVersion() {
        return kitSdkVersion;
    }

    public int getApiLevel() {
        return 1;
    }

    public String getAppID() {
        return AGConnectServicesConfig.fromContext(context).getString("client/app_id");
    }

    @SuppressWarnings("unchecked")
    public <TClient extends AnyClient, TResult> Task<TResult> doWrite(TaskApiCall<TClient, TResult> taskApiCall) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        String hmsPackage = HMSPackageManager.getInstance(context).getHMSPackageName();
        TClient client = (TClient) clientBuilder.buildClient(context,
                new ClientSettings(context.getPackageName(), getAppID()), null, null);
        ResponseErrorCode answer = HmsCoreStandIn.answer(hmsPackage, taskApiCall.getUri(),
                taskApiCall.getRequestJson(), taskApiCall.getParcelable());
        // The task completes on the calling thread before doWrite returns, so any listener added
        // afterwards runs at once. In HMS Core, the answer arrives later from the HMS Core
        // service.
        taskApiCall.onResponse(client, answer, "", tcs);
        return tcs.getTask();
    }
}
