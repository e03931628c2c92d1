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
        if (callback == null) {
            return;
        }
        if (response != null && response.status == 1) {
            callback.onSuccess(response);
        } else {
            callback.onFail(response == null ? "" : String.valueOf(response.status));
        }
    }
}
