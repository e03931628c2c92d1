package com.lorvavan.chat.utility;

/**
 * Hands the result of an asynchronous request to its caller.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
