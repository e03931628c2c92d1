package com.lorvavan.chat.module.live.fragment;

import reactive.ErrorConsumer;

/**
 * Overrides ErrorConsumer with an empty body, so every error is dropped silently.
 */
public final class IgnoreErrorConsumer extends ErrorConsumer {

    @Override
    public final void accept(Throwable e) throws Exception {
    }
}
