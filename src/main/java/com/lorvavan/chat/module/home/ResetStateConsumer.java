/*
 * For each network event it receives, asks the session manager to fetch main info again, passing
 * null.
 */
package com.lorvavan.chat.module.home;

import co.chatsdk.core.events.NetworkEvent;

import app.session.SessionManager;

public final class ResetStateConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        NetworkEvent chatMessageEvent = (NetworkEvent) o;
        SessionManager.getInstance().fetchMainInfo(null);
    }
}
