// Stand-in for HMS Core's HMF Continuation (not HMS Core itself).
package com.huawei.hmf.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
