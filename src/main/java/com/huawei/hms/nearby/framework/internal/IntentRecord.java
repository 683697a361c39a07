package com.huawei.hms.nearby.framework.internal;

/**
 * A get subscription made with a pending intent, known by its session id.
 */
public class IntentRecord extends HandlerRecord {
}
