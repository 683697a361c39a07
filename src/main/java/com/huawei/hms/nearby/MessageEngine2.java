package com.huawei.hms.nearby;

/**
 * Message back end that also tells the API level of the calling app.
 */
public interface MessageEngine2 extends MessageEngineDelegate {
    int getApiLevel();
}
