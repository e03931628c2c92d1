/*
 * Turns a raw response body into a nano protobuf message of one fixed class. It decrypts and
 * unzips the bytes with the response key through ProtoUtils, then parses them into a new instance.
 */
package com.lorvavan.chat.module.api.converter;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.module.api.protocol.ProtoUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ProtoResponseBodyConverter<T extends MessageNano> implements Converter<ResponseBody, T> {
    private final Class<T> type;
    private final double decryptKey;

    public ProtoResponseBodyConverter(Class<T> type, double key) {
        this.type = type;
        decryptKey = key;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Decrypts and unzips the body with the response key, then parses it as the message type.
        try {
            // Requires a public no-argument constructor. Reflection failures are wrapped in
            // IOException, so they reach call()'s subscriber as an ordinary request error.
            T message = type.getConstructor().newInstance();
            return MessageNano.mergeFrom(message, ProtoUtils.decryptAndUnzip(value.bytes(), decryptKey));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        } finally {
            // Closed in finally, so the connection is released even when decryption or parsing
            // throws.
            value.close();
        }
    }
}
