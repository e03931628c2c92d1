package com.lorvavan.chat.module.billing.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The recharge state that the call and chat screens share: 258 once a recharge offer (dialog,
 * panel or subscribe item) was shown and nothing was bought since, 257 once a purchase or a new
 * balance came in. When a recharge surface closes, the listeners are told, and read the state to
 * decide on a follow-up offer.
 */
public final class BillingStatTracker {

    /** Called when a recharge surface closed; {@link #state} tells whether it ended unbought. */
    public interface Listener {
        void onBillingStateChanged();
    }

    private static final BillingStatTracker INSTANCE = new BillingStatTracker();

    public int state = 257;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static BillingStatTracker getInstance() {
        return INSTANCE;
    }

    public static BillingStatTracker get() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void track(int state) {
        setState(state);
    }

    public void notifyUpdate(int state) {
        setState(state);
    }

    /** A recharge surface (named by source) closed: the state stays as it is, and each listener is told. */
    public void clear(String source) {
        for (Listener listener : listeners) {
            listener.onBillingStateChanged();
        }
    }

    public void stopTracking(String source) {
        clear(source);
    }

    public void onViewHidden(String source) {
        clear(source);
    }

    public void logEvent(String source) {
        clear(source);
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
