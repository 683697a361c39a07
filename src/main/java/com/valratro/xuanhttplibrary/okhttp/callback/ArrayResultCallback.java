/*
 * Parses a JSON body shaped {resultCode, resultMsg, data:[...]} into an ArrayResult whose list
 * elements are instances of the class given to the constructor. BaseCallback hands it the body
 * string on the thread that parses the response.
 */
package com.valratro.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valratro.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 解析 {resultCode, resultMsg, data:[...]}
 */
public abstract class ArrayResultCallback<T> extends BaseCallback<ArrayResult<T>> {
    private final Class<T> clazz;

    public ArrayResultCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    protected ArrayResult<T> parseResponse(Call call, String bodyStr) {
        JSONObject json = JSON.parseObject(bodyStr);
        ArrayResult<T> result = new ArrayResult<>();
        // fastjson's getIntValue gives 0 when resultCode is absent, and Result.checkSuccess then
        // counts the response as a failure.
        result.setResultCode(json.getIntValue("resultCode"));
        result.setResultMsg(json.getString("resultMsg"));
        String data = json.getString("data");
        // A missing or null data field becomes an empty list instead of leaving data unset.
        result.setData(data == null ? new ArrayList<>() : JSON.parseArray(data, clazz));
        return result;
    }
}
