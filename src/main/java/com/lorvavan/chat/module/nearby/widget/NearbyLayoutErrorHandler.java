/*
 * RxJava error consumer that passes each Throwable to NearbyLayout.onShuffleNextError, along with
 * the layout, item list, pending list and next consumer captured at construction.
 */
package com.lorvavan.chat.module.nearby.widget;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class NearbyLayoutErrorHandler implements Consumer {
    public final List items;
    public final NearbyLayout layout;

    public final Consumer onError;

    public final List pending;

    public NearbyLayoutErrorHandler(NearbyLayout layout, Consumer onError, List items, List pending) {
        this.layout = layout;
        this.items = items;
        this.pending = pending;
        this.onError = onError;
    }

    @Override
    public final void accept(Object error) {
        // The cast requires every emitted error to be a Throwable.
        NearbyLayout.onShuffleNextError(this.layout, this.items, this.pending, this.onError, ((Throwable) error));
    }
}
