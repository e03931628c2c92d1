/*
 * Acts as both an Rx filter and an Rx error handler, choosing its behaviour from the int given at
 * construction. As a filter, 0 passes any non-null event, and any other value passes only events
 * tagged attributionRefresh. As an error handler, 1 prints the stack trace, and any other value
 * clears RefreshState.inProgress; for example, an instance built with 0 does the latter.
 */
package com.lorvavan.chat.module.notify;

import co.chatsdk.core.events.NetworkEvent;
import state.RefreshState;

public final class NotifyRxHandler implements io.reactivex.functions.Predicate, io.reactivex.functions.Consumer {
    public final int type;

    public NotifyRxHandler(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Object object) {
        switch (type) {
            case 0:
                NetworkEvent event0 = (NetworkEvent) object;
                if (event0 != null) {
                    return true;
                } else {
                    return false;
                }
            default:
                NetworkEvent event1 = (NetworkEvent) object;
                return "attributionRefresh".equals(event1.tag);
        }
    }

    @Override
    public void accept(Object object) {
        switch (type) {
            case 1:
                Throwable throwable0 = (Throwable) object;
                throwable0.printStackTrace();
                return;
            default:
                Throwable throwable1 = (Throwable) object;
                RefreshState.inProgress = false;
                throwable1.toString();
                return;
        }
    }
}
