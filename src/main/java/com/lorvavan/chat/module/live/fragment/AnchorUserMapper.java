/*
 * Builds a new AnchorItem in idle load state with the same jid, holding the user the chat core
 * loads for that jid.
 */
package com.lorvavan.chat.module.live.fragment;

import co.chatsdk.core.session.NM;
import io.reactivex.functions.Function;
import model.AnchorItem;
import status.LoadStatus;

public final class AnchorUserMapper implements Function<AnchorItem, AnchorItem> {
    @Override
    public final AnchorItem apply(final AnchorItem anchorItem) throws Exception {
        return new AnchorItem(LoadStatus.idle, NM.core().loadUserFromJid(anchorItem.jid), anchorItem.jid);
    }
}
