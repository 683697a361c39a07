/*
 * Turns a Retrofit response body into the requested type with Gson, after checking the envelope's
 * status code. The body text is parsed once into Response to read code and msg, then parsed again
 * into the target type. A code of "-1" therefore surfaces as a ResultException rather than a
 * value.
 */
package com.ixreno.network.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 在这里处理失败信息
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() reads the whole body in one pass, so the text is kept here and reused for both
        // parses.
        String response = value.string();

        Response result = gson.fromJson(response, Response.class);
        if (result.getErrcode().equals("0")){
            return gson.fromJson(response, type);
        }else if (result.getErrcode().equals("-1")){
            throw new ResultException(result.getErrmsg());
        }
        // Codes other than "0" and "-1" still parse normally, leaving the subscriber to judge the
        // code.
        return gson.fromJson(response, type);
    }
}
