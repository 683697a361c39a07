// Stand-in for HMS Core's HMF OnSuccessListener (not HMS Core itself).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
