package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * Hands the phone-binding answer to the caller: status 1 is a success, anything else a failure.
 */
public final class PhoneBindingConsumer implements Consumer<VCProto.PhoneBindingResponse> {
    public final ApiCallback<VCProto.PhoneBindingResponse> callback;

    public PhoneBindingConsumer(ApiCallback<VCProto.PhoneBindingResponse> callback) {
        this.callback = callback;
    }

    /** An answer with its status to a caller, which may be null. */
    static <T> void deliver(ApiCallback<T> callback, T response, int status) {
        if (callback == null) {
            return;
        }
        if (response != null && status == 1) {
            callback.onSuccess(response);
        } else {
            callback.onFail(response == null ? "" : String.valueOf(status));
        }
    }

    @Override
    public void accept(VCProto.PhoneBindingResponse response) {
        deliver(callback, response, response == null ? 0 : response.status);
    }
}
