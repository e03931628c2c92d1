package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * Hands the activity answer to the caller: status 1 is a success, anything else a failure.
 */
public final class ActivityResponseConsumer implements Consumer<VCProto.ActivityResponse> {
    public final ApiCallback<VCProto.ActivityResponse> callback;

    public ActivityResponseConsumer(ApiCallback<VCProto.ActivityResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(VCProto.ActivityResponse response) {
        PhoneBindingConsumer.deliver(callback, response, response == null ? 0 : response.status);
    }
}
