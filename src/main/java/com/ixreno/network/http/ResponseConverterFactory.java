/*
 * Retrofit converter factory that serializes request bodies and parses response bodies with one
 * shared Gson instance. Every response type gets a GsonResponseBodyConverter, so all responses
 * pass through the status-code check. Request objects are written as UTF-8 JSON using their
 * declared type.
 */
package com.ixreno.network.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 转换工厂，可以获取某个对象类
 */

public class ResponseConverterFactory extends Converter.Factory {

    public static ResponseConverterFactory create() {
        return create(new Gson());
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private final Gson gson;

    /**
     * A null Gson fails here at construction rather than later inside a conversion.
     */
    private ResponseConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                    Annotation[] methodAnnotations, Retrofit retrofit) {
        // A request body is the object written as JSON by the same Gson.
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value, type));
    }

    /**
     * No type is declined by returning null. This factory therefore claims every response body,
     * and converter factories added after it are never consulted for responses.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                      Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }


}
