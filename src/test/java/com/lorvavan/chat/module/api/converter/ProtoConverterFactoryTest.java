/*
 * Checks that the converters from ProtoConverterFactory zip and encrypt request bodies with the
 * first key given to create, and read response bodies with the second key, with ProtoUtils playing
 * the server's side. The round-trip test encodes a ParamsRequest through the request converter and
 * decodes it as the server would. It then builds a server-style response and parses it back
 * through the response converter. The other tests check that the two keys are not interchangeable
 * and that non-message types get no converter.
 */
package com.lorvavan.chat.module.api.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.api.protocol.ProtoUtils;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okio.Buffer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Converter;

/** The protocol: requests and responses through the real converters, zipped and encrypted. */
public class ProtoConverterFactoryTest {
    /**
     * Shared empty annotation array, passed wherever Retrofit would supply parameter or method
     * annotations.
     */
    private static final Annotation[] NONE = new Annotation[0];
    private final ProtoConverterFactory factory = ProtoConverterFactory.create(11.5, 22.5);

    @Test
    public void aRequestAndItsResponseRoundTripThroughTheConverters() throws IOException {
        VCProto.ParamsRequest request = RequestParams.create().put("targetJid", new String[]{"a@x", "b@x"}).put("action", 2).toRequest();
        Converter<MessageNano, RequestBody> requestConverter =
                (Converter<MessageNano, RequestBody>) factory.requestBodyConverter(VCProto.ParamsRequest.class, NONE, NONE, null);
        Buffer sent = new Buffer();
        requestConverter.convert(request).writeTo(sent);
        // Decrypted with 11.5, the request key; the second test shows that the other key makes
        // decryption throw.
        VCProto.ParamsRequest received = VCProto.ParamsRequest.parseFrom(ProtoUtils.decryptAndUnzip(sent.readByteArray(), 11.5));
        assertEquals(2, received.params.length);
        // Params are matched by key, not by position. The int 2 given for "action" arrives as the
        // string "2" in value, while the array keeps its two entries in values.
        for (VCProto.Param param : received.params) {
            if (param.key.equals("targetJid")) {
                assertArrayEquals(new String[]{"a@x", "b@x"}, param.values);
            } else {
                assertEquals("2", param.value);
            }
        }

        VCProto.AccountServiceResponse response = new VCProto.AccountServiceResponse();
        response.status = 1;
        response.accountInfo = new VCProto.AccountInfo[]{new VCProto.AccountInfo()};
        response.accountInfo[0].jid = "a@x";
        response.accountInfo[0].userAccount = new VCProto.UserAccount();
        // 1234567890123 is beyond the int range, so this checks that the balance survives as a
        // 64-bit value.
        response.accountInfo[0].userAccount.gemsBalance = 1234567890123L;
        // Built as the server sends it: serialised, zipped and encrypted with 22.5, the response
        // key.
        byte[] body = ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(response), 22.5);
        Converter<ResponseBody, ?> responseConverter = factory.responseBodyConverter(VCProto.AccountServiceResponse.class, NONE, null);
        VCProto.AccountServiceResponse parsed = (VCProto.AccountServiceResponse) responseConverter.convert(
                ResponseBody.create(MediaType.get("application/x-protobuf"), body));
        assertEquals(1, parsed.status);
        assertEquals("a@x", parsed.accountInfo[0].jid);
        assertEquals(1234567890123L, parsed.accountInfo[0].userAccount.gemsBalance);
    }

    @Test
    public void aBodyReadWithTheOtherDirectionsKeyFails() throws IOException {
        byte[] body = ProtoUtils.zipAndEncrypt(new byte[]{1, 2, 3}, 11.5);
        try {
            // Only an IOException passes; if decryption returns normally, fail ends the test.
            ProtoUtils.decryptAndUnzip(body, 22.5);
            fail("decrypted with the wrong key");
        } catch (IOException expected) {
        }
    }

    @Test
    public void onlyMessageClassesAreConverted() {
        // Null tells Retrofit that this factory declines the type, so a later factory in the chain
        // is tried.
        assertNull(factory.requestBodyConverter(String.class, NONE, NONE, null));
        assertNull(factory.responseBodyConverter(Object.class, NONE, null));
    }
}
