package com.lorvavan.chat.module.live.fragment;

import app.rx.empty.EmptyErrorConsumer;

/**
 * Overrides EmptyErrorConsumer with an empty body, so every error is dropped silently.
 */
public final class IgnoreErrorConsumer extends EmptyErrorConsumer {

    @Override
    public final void accept(Throwable e) throws Exception {
    }
}
