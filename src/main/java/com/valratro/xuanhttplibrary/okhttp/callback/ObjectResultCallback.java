/*
 * Parses a JSON body shaped {resultCode, resultMsg, data:{...}} into an ObjectResult, converting
 * data to the class given to the constructor.
 */
package com.valratro.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valratro.xuanhttplibrary.okhttp.result.ObjectResult;

import okhttp3.Call;

/**
 * 解析 {resultCode, resultMsg, data:{...}}
 */
public abstract class ObjectResultCallback<T> extends BaseCallback<ObjectResult<T>> {
    private final Class<T> clazz;

    public ObjectResultCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    protected ObjectResult<T> parseResponse(Call call, String bodyStr) {
        JSONObject json = JSON.parseObject(bodyStr);
        ObjectResult<T> result = new ObjectResult<>();
        result.setResultCode(json.getIntValue("resultCode"));
        result.setResultMsg(json.getString("resultMsg"));
        // With Void.class or no data key, data stays null and only the code and message are
        // filled.
        if (clazz != Void.class && json.containsKey("data")) {
            if (clazz == String.class) {
                // A String target takes data's raw text, so a nested object comes back as its JSON
                // text instead of being converted.
                result.setData(clazz.cast(json.getString("data")));
            } else {
                result.setData(json.getObject("data", clazz));
            }
        }
        return result;
    }
}
