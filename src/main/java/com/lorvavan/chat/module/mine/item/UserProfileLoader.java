package com.lorvavan.chat.module.mine.item;

import co.chatsdk.core.session.NM;

import io.reactivex.functions.Function;

import app.session.SessionManager;

/**
 * Function that ParaMineInfoView maps over the emitted jid to get a loaded User.
 */
public final class UserProfileLoader implements Function {
    @Override
    public final Object apply(Object jid) throws Exception {
        // loads the user of the current session, whatever value was emitted
        return NM.core().loadUserFromJid(SessionManager.getCurrentJid());
    }
}
