/*
 * A Retrofit converter factory that handles only the String type. Request strings become
 * text/plain bodies, and response bodies are read whole into a String. For any other type both
 * methods return null, so Retrofit moves on to later factories.
 */
package com.lorvavan.chat.module.api.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain");

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    /**
     * 请求体
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only an exact String type matches; generic or other types get null.
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    return RequestBody.create(
                            MEDIA_TYPE, value);
                }
            };
        }
        return null;
    }

    /**
     * 返回体
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                   Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // ResponseBody.string reads the whole body into memory and closes it, so the
                    // body cannot be read a second time.
                    return value.string();
                }
            };
        }
        return null;
    }
}
