/*
 * An RxJava Function that forwards each string with stored RequestParams to ApiProvider,
 * requesting for kind 0 and posting for any other kind.
 */
package com.lorvavan.chat.module.api;

import io.reactivex.functions.Function;

public final class ParamsStringMapper implements Function {
    public final int kind;
    public final RequestParams params;

    public ParamsStringMapper(RequestParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                // An item that is not a String throws ClassCastException here.
                return ApiProvider.requestWithParams(params, (String) arg);
            default:
                return ApiProvider.postWithParams(params, (String) arg);
        }
    }
}
