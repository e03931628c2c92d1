package com.lorvavan.chat.module.api;

/**
 * The result of one API request: the response, or the reason it failed.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFail(String reason);
}
