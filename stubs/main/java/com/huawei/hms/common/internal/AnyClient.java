// Stand-in for HMS Core's AnyClient (not HMS Core itself).
package com.huawei.hms.common.internal;

public interface AnyClient {
}
