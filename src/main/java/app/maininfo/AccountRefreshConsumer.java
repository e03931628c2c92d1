/*
 * Refetches account info through the held manager whenever a ChargeEvent arrives. It passes no
 * callback, so the result shows only through that fetch's own effects.
 */
package app.maininfo;

import chat.sdk.core.events.ChargeEvent;

import io.reactivex.functions.Consumer;

public class AccountRefreshConsumer implements Consumer<ChargeEvent>{

    public final SessionManager manager;

    public AccountRefreshConsumer(SessionManager manager){
        this.manager = manager;
    }

    @Override
    public void accept(ChargeEvent chargeEvent) throws Exception {
        manager.fetchAccountInfo(null);
    }
}
