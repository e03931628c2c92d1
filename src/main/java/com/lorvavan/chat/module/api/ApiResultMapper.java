package com.lorvavan.chat.module.api;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;

import callbacks.CallbackEvent;

import collection.EventParams;

import events.ChatMessageEvent;

import io.reactivex.functions.Function;

import app.reply.IceBreakFunction;

import app.online.MultiTaskFunction;

import operators.AnchorInfoPublisher;
import io.reactivex.Observable;

import props.PropRegistry;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import inputcontent.TaggedCallback;

import userinfo.Fruit;

/**
 * Maps API results; the kind selects the mapping.
 */
public final class ApiResultMapper implements Function {
    /**
     * Fixed at construction. 0, 1 and 2 pick their own branches, and every other value takes the
     * list branch.
     */
    public final int kind;

    public ApiResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        // The argument type depends on kind: a String for 0, a Boolean for 1, a ChatMessageEvent
        // for 2 and a List otherwise. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                return ApiProvider.mapStringResult((String) arg);
            case 1: {
                ObservableSource source;
                // Unboxing a null argument here throws NullPointerException.
                if ((Boolean) arg) {
                    Observable observable = ApiProvider.requestQueryIceBreak();
                    IceBreakFunction mapper = new IceBreakFunction(0);
                    source = new io.reactivex.internal.operators.observable.ObservableMap<>(observable, mapper);
                } else {
                    // completes at once without emitting
                    source = EmptyDisposable::complete;
                }
                return source;
            }
            case 2:
                return Fruit.fetch(((ChatMessageEvent) arg).uid, new CallbackEvent());
            default: {
                List list = (List) arg;
                // reference to the shared prop registry; not used further
                EventParams<String, VCProto.VPBProp> props = PropRegistry.props;
                Observable observable;
                // An empty list skips the publisher and emits a single TRUE.
                if (list.isEmpty()) {
                    observable = Observable.just(Boolean.TRUE);
                } else {
                    App app = App.instance;
                    TaggedCallback callback = new TaggedCallback(app, 24);
                    AnchorInfoPublisher publisher = new AnchorInfoPublisher<>(callback);
                    MultiTaskFunction mapper = new MultiTaskFunction(list, 1);
                    observable = new io.reactivex.internal.operators.observable.ObservableMap<>(publisher, mapper);
                }
                return observable;
            }
        }
    }
}
