package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * Hands every activity answer to the caller, which reads its status itself (2: no activity).
 */
public final class ActivityResponseConsumer implements Consumer<VCProto.ActivityResponse> {
    public final ApiCallback<VCProto.ActivityResponse> callback;

    public ActivityResponseConsumer(ApiCallback<VCProto.ActivityResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(VCProto.ActivityResponse response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
