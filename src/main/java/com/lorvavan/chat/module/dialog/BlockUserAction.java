/*
 * Completion action for a block request: run passes the stored jid to each BlockListener in
 * UserBlockRegistry's list. A listener that changes that list from inside onUserBlocked makes the
 * ArrayList iterator throw ConcurrentModificationException.
 */
package com.lorvavan.chat.module.dialog;

import blocklist.UserBlockRegistry;

import java.util.ArrayList;

public final class BlockUserAction implements io.reactivex.functions.Action {
    public final String userJid;

    public BlockUserAction(String jid) {
        this.userJid = jid;
    }

    @Override
    public void run() throws Exception {
        for (UserBlockRegistry.BlockListener listener :
                (ArrayList<UserBlockRegistry.BlockListener>) UserBlockRegistry.getInstance().listeners) {
            listener.onUserBlocked(userJid);
        }
    }
}
