/*
 * Runs on each ReCharge event the session subscribes it to and refetches account info with no
 * callback. The event's content is not read.
 */
package app.session;

import co.chatsdk.core.events.NetworkEvent;

public final class RechargeRefreshConsumer implements io.reactivex.functions.Consumer {
    public final SessionManager session;

    public RechargeRefreshConsumer(SessionManager sessionManager) {
        session = sessionManager;
    }

    @Override
    public final void accept(Object object) throws Exception {
        NetworkEvent chatMessageEvent = (NetworkEvent) object;
        session.requestAccountInfo(null);
    }
}
