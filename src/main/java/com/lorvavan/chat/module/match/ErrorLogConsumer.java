/*
 * Error handler for Rx subscriptions: it logs any non-null Throwable it receives, noting that
 * recording the message in the database failed.
 */
package com.lorvavan.chat.module.match;

import util.Logger;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            Logger.logError(throwable, "数据库记录消息失败");
        }
    }
}
