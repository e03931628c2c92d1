package com.lorvavan.chat.module.api;

import com.facebook.r_2;

import consumers.EmptyCallback;

import co.chatsdk.core.events.NetworkEvent;

import functions.Function;

import operators.AnchorInfoPublisher;

import rows.EventRowHandler;

import utils.FileUtils;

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
            // Subscribes to the row handler's publisher as a side effect. It returns the same
            // event, so the chain continues with its input.
            default: {
                NetworkEvent event = (NetworkEvent) arg;
                EventRowHandler handler = new EventRowHandler(event, 19);
                FileUtils.subscribe(new AnchorInfoPublisher<>(handler), new r_2(17), new EmptyCallback());
                return event;
            }
        }
    }
}
