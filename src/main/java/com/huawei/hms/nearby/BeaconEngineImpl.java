/*
 * Implements BeaconEngine by forwarding both scan calls unchanged to a BeaconApiImpl made by
 * BeaconApiFactory from the given Activity or Context.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.nearby.beacon.BeaconEngine;
import com.huawei.hms.nearby.beacon.GetBeaconOption;
import com.huawei.hms.nearby.common.internal.ParamChecker;

public class BeaconEngineImpl extends BeaconEngine{

    private BeaconApiImpl api;

    public BeaconEngineImpl(@NonNull Activity activity){
        this.api = BeaconApiFactory.create(activity);
    }

    public BeaconEngineImpl(Context context){
        this.api = BeaconApiFactory.create(context);
    }

    @Override
    public Task<Void> registerScanTask(Intent intent,GetBeaconOption getBeaconOption) {
        // Guards against a factory that produced no api before delegating; the same guard precedes
        // both calls.
        ParamChecker.checkNotNull(api);
        return this.api.registerScanTask(intent,getBeaconOption);
    }

    @Override
    public Task<Void> unRegisterScanTask(Intent intent) {
        ParamChecker.checkNotNull(api);
        return this.api.unRegisterScanTask(intent);
    }
}
