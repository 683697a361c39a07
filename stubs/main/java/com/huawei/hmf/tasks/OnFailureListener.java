// Stand-in for HMS Core's HMF OnFailureListener (not HMS Core itself).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
