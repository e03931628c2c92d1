package com.lorvavan.chat.module.home;

import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.XMPPManager;

import core.ChatManager;


import lookup.IdHelper;

/**
 * Saves a call record for callerJid. It fails with IllegalArgumentException when there is no
 * current user.
 */
public final class UserLoadOnSubscribe implements io.reactivex.CompletableOnSubscribe {

    public final String jid;
    public final int videoType;
    public final int step;
    public final String identifyName;

    public UserLoadOnSubscribe(int type, int status, String callerJid,String info) {
        this.jid = callerJid;
        this.videoType = type;
        this.step = status;
        this.identifyName = info;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) throws org.jxmpp.stringprep.XmppStringprepException {
        final String callerJid = jid;
        final int videoType = this.videoType;
        final int step = this.step;

        final String identifyName = this.identifyName;

        User user = ChatManager.currentUser();
        if (user == null) {
            IllegalArgumentException e = new IllegalArgumentException("current user null");
            ((io.reactivex.CompletableEmitter) emitter).onError(e);
            return;
        }

        // A caller found locally is saved on the subscribing thread. Otherwise the record is saved
        // after the XMPP user load, and load errors fail the emitter.
        final User callerUser = IdHelper.findUser(callerJid);
        if (callerUser != null) {
            // save call record
            VideoCallManager.saveCallRecord(callerUser, user, callerJid, videoType, step,identifyName, emitter);

        } else {
            org.jxmpp.jid.Jid callerJid2 = org.jxmpp.jid.impl.JidCreate.from(callerJid);
            io.reactivex.Single userLoader = XMPPManager.shared()
                    .userManager
                    .loadUserFromJid(callerJid2);
            ThreadLoadConsumer consumer = new ThreadLoadConsumer(user, callerJid, videoType, step,identifyName, (io.reactivex.CompletableEmitter) emitter);
            // A failed user load fails the whole completable.
            userLoader.b(
                    new io.reactivex.internal.observers.ConsumerSingleObserver<>(consumer, error -> ((io.reactivex.CompletableEmitter) emitter).onError((Throwable) error))
            );

        }
    }

}
