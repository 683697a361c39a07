/*
 * Checks beacon scan registration input on the client side and sends only a fully valid request to
 * the service as a write call. Invalid input does not throw: it comes back as an already failed
 * Task. registerScanTask checks, in order, the GetBeaconOption, the TriggerOption carried in the
 * intent under "triggerOption", the trigger mode range and the picker's conditions, and stops at
 * the first failure. unRegisterScanTask needs only a non-empty trigger class name from the same
 * intent extra. Every local failure uses status code -1 with its own message.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.api.Api;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.beacon.BeaconConditionUtils;
import com.huawei.hms.nearby.beacon.BeaconMsgCondition;
import com.huawei.hms.nearby.beacon.BeaconPicker;
import com.huawei.hms.nearby.beacon.BeaconTriggerMode;
import com.huawei.hms.nearby.beacon.GetBeaconOption;
import com.huawei.hms.nearby.beacon.RawBeaconCondition;
import com.huawei.hms.nearby.beacon.TriggerOption;
import com.huawei.hms.nearby.message.Policy;
import com.huawei.hms.nearby.message.RegisterBeaconTaskRequest;
import com.huawei.hms.nearby.message.UnRegisterBeaconTaskRequest;
import com.huawei.hms.support.api.client.Status;

import java.util.List;

public class BeaconApiImpl extends NearbyBaseApi<Api.ApiOptions> {

    /**
     * A single Api descriptor keyed "nearby.api" is shared by all instances and passed to the base
     * class with null options.
     */
    private final static Api API = new Api<>("nearby.api");

    public BeaconApiImpl(@NonNull Activity activity){
        super(activity, API, null);
    }

    public BeaconApiImpl(Context context){
        super(context, API, null);
    }

    /**
     * The intent must carry a TriggerOption extra, and the same intent object is handed on to
     * RegisterBeaconApiCall together with the request.
     */
    public Task<Void> registerScanTask(Intent intent,GetBeaconOption getBeaconOption){
        if(getBeaconOption == null || getBeaconOption.getPicker() == null){
            return errorTask(-1,"Invalid GetBeaconOption, option or beaconPicker is null.");
        }
        if(intent == null || intent.getParcelableExtra("triggerOption") == null){
            return errorTask(-1,"Invalid intent, intent or triggerOption is null.");
        }

        // Read again after the presence check above; the second null test guards the cast value,
        // and the class name must also be non-empty.
        TriggerOption triggerOption = (TriggerOption) intent.getParcelableExtra("triggerOption");
        if(triggerOption == null || TextUtils.isEmpty(triggerOption.getTriggerClassName())){
            return errorTask(-1,"Invalid intent, triggerClassName of triggerOption is null.");
        }

        int triggerMode = triggerOption.getTriggerMode();
        // A mode passes only if its int lies between SERVICE's value and ACTIVITY's value, both
        // ends included.
        if(triggerMode < BeaconTriggerMode.SERVICE.getValue() || triggerMode > BeaconTriggerMode.ACTIVITY.getValue()){
            return errorTask(-1,"Invalid trigger mode.");
        }

        BeaconPicker beaconPicker = getBeaconOption.getPicker();
        // Both lists come from the picker. At least one must be non-empty, and each non-empty list
        // is validated on its own, so a valid list never excuses an invalid other one.
        List<BeaconMsgCondition> beaconMsgConditions = beaconPicker.getBeaconMsgConditions();
        List<RawBeaconCondition> rawBeaconConditions = beaconPicker.getRawBeaconConditions();

        //beaconID和namespaceType两种条件选择其一，不能都为null
        if(BeaconConditionUtils.isEmpty(beaconMsgConditions) && BeaconConditionUtils.isEmpty(rawBeaconConditions)){
            return errorTask(-1,"BeaconId or namespace type condition must not be null.");
        }

        //检查namespaceType条件是否合法
        if(!BeaconConditionUtils.isEmpty(beaconMsgConditions)
                && !BeaconConditionUtils.isValidMsgConditions(beaconMsgConditions)){
            return errorTask(-1,"Invalid namespace type condition.");
        }

        //检查beaconId筛选条件是否合法
        if(!BeaconConditionUtils.isEmpty(rawBeaconConditions)
                && !BeaconConditionUtils.isValidRawConditions(rawBeaconConditions)){
            return errorTask(-1,"Invalid beaconId condition.");
        }

        // The request is fixed to Policy.BLE_ONLY with a null second argument and goes through the
        // base class's fillRequest before the picker is attached.
        RegisterBeaconTaskRequest request = fillRequest(new RegisterBeaconTaskRequest(Policy.BLE_ONLY, null, triggerMode, triggerOption.getTriggerClassName()));
        request.setBeaconPicker(getBeaconOption.getPicker());
        return doWrite(new RegisterBeaconApiCall(request,intent));
    }

    public Task<Void> unRegisterScanTask(Intent intent){
        if(intent == null){
            return errorTask(-1,"Invalid intent, intent is null.");
        }

        TriggerOption triggerOption = (TriggerOption) intent.getParcelableExtra("triggerOption");
        if(triggerOption == null || TextUtils.isEmpty(triggerOption.getTriggerClassName())){
            return errorTask(-1,"Invalid intent, triggerClassName of triggerOption is null.");
        }

        // Built from the same two TriggerOption fields used at registration, mode and class name.
        UnRegisterBeaconTaskRequest request = fillRequest(new UnRegisterBeaconTaskRequest(triggerOption.getTriggerMode(),triggerOption.getTriggerClassName()));
        return doWrite(new UnregisterBeaconApiCall(request,intent));
    }

    /**
     * Returns a raw-typed Task that has already failed with an ApiException carrying the given
     * code and message, so it can stand in for any Task<T> return.
     */
    private Task errorTask(int errorCode,String errorMsg){
        TaskCompletionSource tcs = new TaskCompletionSource();
        tcs.setException(new ApiException(new Status(errorCode,errorMsg)));
        return tcs.getTask();
    }

}
