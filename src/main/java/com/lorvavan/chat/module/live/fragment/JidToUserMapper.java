/*
 * Maps a jid string to the user the chat core loads for it, returned as a plain Object.
 */
package com.lorvavan.chat.module.live.fragment;

import co.chatsdk.core.session.NM;
import io.reactivex.functions.Function;

public final class JidToUserMapper implements Function<String, Object> {
    @Override
    public final Object apply(final String jid) throws Exception {
        return NM.core().loadUserFromJid(jid);
    }
}
