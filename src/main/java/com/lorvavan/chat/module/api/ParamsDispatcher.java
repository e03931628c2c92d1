/*
 * An RxJava Function that forwards each incoming string, together with stored RequestParams, to
 * ApiProvider. Kind 0 queries, kind 1 updates, and any other kind submits.
 */
package com.lorvavan.chat.module.api;

import io.reactivex.functions.Function;

public final class ParamsDispatcher implements Function {
    public final int kind;
    /**
     * The same params object is passed for every item mapped.
     */
    public final RequestParams params;

    public ParamsDispatcher(RequestParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                return ApiProvider.queryWithParams(params, (String) arg);
            case 1:
                return ApiProvider.updateWithParams(params, (String) arg);
            default:
                return ApiProvider.submitWithParams(params, (String) arg);
        }
    }
}
