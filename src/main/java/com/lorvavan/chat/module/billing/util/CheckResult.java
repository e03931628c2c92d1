package com.lorvavan.chat.module.billing.util;

/** The outcome of a check (such as whether a backup payment channel may be offered), with its reason. */
public class CheckResult<T> {
    public final T reason;
    public final boolean success;

    public CheckResult(T reason, boolean success) {
        this.reason = reason;
        this.success = success;
    }
}
