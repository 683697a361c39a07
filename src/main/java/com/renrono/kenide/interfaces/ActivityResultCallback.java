/*
 * Activity-result callback; subclasses must handle success, failure is optional.
 */
package com.renrono.kenide.interfaces;

import android.content.Intent;

/**
 * activity结果回调接口类
 */
public abstract class ActivityResultCallback {
    public abstract void onSuccess(Intent data);

    public void onFailure() {}
}
