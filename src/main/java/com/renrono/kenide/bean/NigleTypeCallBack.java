/*
 * Abstract callback that keeps the Class given at construction and leaves onError and onResponse
 * to subclasses.
 */
package com.renrono.kenide.bean;

import com.valratro.xuanhttplibrary.okhttp.callback.BaseCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class NigleTypeCallBack<T> extends BaseCallback<T> {
    private final Type type;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    NigleTypeCallBack(Class<T> type) {
        this.type = type;
    }

    @Override
    public abstract void onError(Call call, Exception e);

    @Override
    public abstract void onResponse(T response);

}
