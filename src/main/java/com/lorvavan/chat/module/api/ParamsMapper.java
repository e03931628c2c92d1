/*
 * An RxJava Function that forwards each item with stored RequestParams to ApiProvider. Kind 0
 * passes the item unchanged, while kind 1 fetches and other kinds send, both after casting the
 * item to String.
 */
package com.lorvavan.chat.module.api;

import io.reactivex.functions.Function;

public final class ParamsMapper implements Function {
    public final int kind;
    public final RequestParams params;

    public ParamsMapper(RequestParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                return ApiProvider.mapWithParams(params, arg);
            case 1:
                return ApiProvider.fetchWithParams(params, (String) arg);
            default:
                return ApiProvider.sendWithParams(params, (String) arg);
        }
    }
}
