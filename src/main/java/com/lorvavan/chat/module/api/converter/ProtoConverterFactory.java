/*
 * A Retrofit converter factory that claims only nano protobuf message classes. It builds request
 * converters with the encrypt key and response converters with the decrypt key. For any other type
 * it returns null, so Retrofit tries the next factory.
 */
package com.lorvavan.chat.module.api.converter;

import com.google.protobuf.nano.MessageNano;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProtoConverterFactory extends Converter.Factory {
    private final double decryptKey;
    private final double encryptKey;

    public static ProtoConverterFactory create(double key, double key2) {
        return new ProtoConverterFactory(key, key2);
    }

    /**
     * The first argument becomes the encrypt key and the second the decrypt key; swapping them at
     * the call site pairs each converter with the other key.
     */
    public ProtoConverterFactory(double key, double key2) {
        this.encryptKey = key;
        decryptKey = key2;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Parameterized types are not Class instances, so they are declined here.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        if (!MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new ProtoRequestBodyConverter<>(encryptKey);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        if (!MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new ProtoResponseBodyConverter<>((Class) type, decryptKey);
    }
}
