/*
 * Handles the auto-greet list response. On success it caches the greetings, and the type id they
 * were requested for, in the manager and hands them to the optional listener. A failure is only
 * logged, so any earlier cache stays as it was.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import util.Logger;

public final class AutoGreetListCallback implements ApiCallback {
    public final AutoGreetManager owner;
    public final String typeId;
    public final AutoGreetManager.ResultCallback listener;

    public AutoGreetListCallback(AutoGreetManager owner2, String str, GreetCallback greetCallback) {
        this.owner = owner2;
        this.typeId = str;
        this.listener = greetCallback;
    }

    @Override
    public final void onFail(String str) {
        Logger.log("error reason = " + str);
    }

    @Override
    public final void onSuccess(Object obj) {
        VCProto.MsgAutoGreetListResponse msgAutoGreetListResponse = (VCProto.MsgAutoGreetListResponse) obj;
        // The type id is stored in the same step as the list, so the two always describe the same
        // response.
        this.owner.lastLanguage = this.typeId;
        this.owner.cachedGreetInfos = msgAutoGreetListResponse.msgGreetInfo;
        if (this.listener != null) {
            ((GreetCallback) this.listener).onResult(this.owner.cachedGreetInfos);
        }
    }
}
