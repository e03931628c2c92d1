/*
 * Logs the throwable passed in when recording a message in the database fails; nothing else is
 * done.
 */
package com.lorvavan.chat.module.match;

import io.reactivex.functions.Consumer;
import util.Logger;

public final class DbRecordErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        Logger.logError((Throwable) obj, "数据库记录消息失败");
    }
}
