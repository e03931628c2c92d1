/*
 * Receives the caller user loaded by jid and saves the call record with it. It passes along the
 * current user, call data and emitter captured when the load started, and saveCallRecord then
 * completes or fails that emitter.
 */
package com.lorvavan.chat.module.home;

import co.chatsdk.core.dao.User;

public final class ThreadLoadConsumer implements io.reactivex.functions.Consumer {

    public final User user;
    public final String callerJid;
    public final int videoType;
    public final int step;
    public final String identifyName;
    public final io.reactivex.CompletableEmitter callback;

    public ThreadLoadConsumer(User user, String callerJid, int videoType, int step,String identifyName, io.reactivex.CompletableEmitter callback) {
        this.user = user;
        this.callerJid = callerJid;
        this.videoType = videoType;
        this.step = step;
        this.identifyName = identifyName;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // save call record
        VideoCallManager.saveCallRecord((User) o, user, callerJid, videoType, step, identifyName, callback);
    }

}
