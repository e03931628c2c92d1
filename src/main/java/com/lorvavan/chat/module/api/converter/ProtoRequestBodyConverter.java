/*
 * Serializes a nano protobuf message to bytes, runs them through ProtoUtils.zipAndEncrypt with the
 * stored key, and sends the result as an application/x-protobuf request body.
 */
package com.lorvavan.chat.module.api.converter;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.module.api.protocol.ProtoUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ProtoRequestBodyConverter<T extends MessageNano> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");
    private final double encryptKey;

    public ProtoRequestBodyConverter(double key) {
        encryptKey = key;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] bytes = MessageNano.toByteArray(value);
        // The body holds whatever zipAndEncrypt returns, not the raw message bytes, even though
        // the media type names protobuf.
        return RequestBody.create(MEDIA_TYPE, ProtoUtils.zipAndEncrypt(bytes, encryptKey));
    }
}
