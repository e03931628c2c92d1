/*
 * An RxJava Function chosen by kind: kind 0 maps a Throwable through ApiProvider.onRequestError,
 * and any other kind returns the NetworkEvent unchanged after starting a side subscription that
 * completes at once.
 */
package com.lorvavan.chat.module.api;


import consumers.EmptyCallback;

import co.chatsdk.core.events.NetworkEvent;

import io.reactivex.functions.Function;

import operators.AnchorInfoPublisher;


import util.FileUtils;

public final class ErrorHandler implements Function {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                return ApiProvider.onRequestError((Throwable) arg);
            default: {
                // The cast runs before the side subscription, so an input that is not a
                // NetworkEvent fails without subscribing.
                NetworkEvent event = (NetworkEvent) arg;
                // Nothing is known of this side job: it completes at once and its result is
                // dropped.
                FileUtils.subscribe(new AnchorInfoPublisher<>(emitter -> emitter.onComplete()), result -> { }, new EmptyCallback());
                return event;
            }
        }
    }
}
