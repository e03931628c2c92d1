package com.lorvavan.chat.module.home;

import events.ChatMessageEvent;

import app.session.SessionManager;

/**
 * Ignores the event's contents and refetches main info with no callback.
 */
public final class ResetStateConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        ChatMessageEvent chatMessageEvent = (ChatMessageEvent) o;
        SessionManager.getInstance().fetchMainInfo(null);
    }
}
