/*
 * Checks that StringConverterFactory turns a String into a UTF-8 text/plain request body and reads
 * a response body back as a String. It also checks that the factory returns null for other types,
 * such as Integer, so that Retrofit asks the next factory.
 */
package com.lorvavan.chat.module.api.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import java.lang.annotation.Annotation;

import retrofit2.Converter;

public class StringConverterFactoryTest {

    @Test
    public void stringsTravelAsPlainTextAndOtherTypesAreLeftToLaterFactories() throws Exception {
        StringConverterFactory factory = StringConverterFactory.create();
        @SuppressWarnings("unchecked")
        Converter<String, RequestBody> request = (Converter<String, RequestBody>)
                factory.requestBodyConverter(String.class, new Annotation[0], new Annotation[0], null);
        // The é makes the test fail if the body were written in any charset other than UTF-8.
        RequestBody body = request.convert("héllo");
        assertEquals("text/plain; charset=utf-8", body.contentType().toString());
        Buffer sent = new Buffer();
        body.writeTo(sent);
        assertEquals("héllo", sent.readUtf8());

        Converter<ResponseBody, ?> response = factory.responseBodyConverter(String.class, new Annotation[0], null);
        assertEquals("ok", response.convert(ResponseBody.create(MediaType.parse("text/plain"), "ok")));

        assertNull(factory.requestBodyConverter(Integer.class, new Annotation[0], new Annotation[0], null));
        // CharSequence is declined even though String implements it, so only the exact String type
        // is matched.
        assertNull(factory.responseBodyConverter(CharSequence.class, new Annotation[0], null));
    }
}
