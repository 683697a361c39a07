/*
 * Callback base that parses a response body into T with fastjson using the constructor's Class;
 * subclasses supply onError and onResponse.
 */
package com.renrono.kenide.bean;

import com.alibaba.fastjson.JSON;
import com.valratro.xuanhttplibrary.okhttp.callback.BaseCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class NigleCallBack<T> extends BaseCallback<T> {
    private final Type type;

    protected NigleCallBack(Class<T> type) {
        this.type = type;
    }

    @Override
    public abstract void onError(Call call, Exception e);

    @Override
    public abstract void onResponse(T response);

    @Override
    protected T parseResponse(Call call, String bodyStr) {
        // A Class token carries no generic arguments, so a T such as List<KeyUser> can't be
        // described here.
        T parseData = JSON.parseObject(bodyStr, type);
        return parseData;
    }

}
