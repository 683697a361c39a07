/*
 * Callback for an image result: the resulting File, a failure, or beforeCamera.
 */
package com.renrono.kenide.interfaces;

import java.io.File;

/**
 * 图片结果回调接口
 */
public interface ImageResultCallback {
    void onSuccess(File data);
    void onFailure();

    void beforeCamera();
}
