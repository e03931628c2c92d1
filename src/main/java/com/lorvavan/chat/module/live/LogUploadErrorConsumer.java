/*
 * Upload failure handler. It removes the log's LiveLoggerUploading marker with a synchronous
 * commit so a later pass may upload it again; the log's record and file stay in place.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.util.Log;

import com.lorvavan.chat.App;

import io.reactivex.functions.Consumer;

public final class LogUploadErrorConsumer implements Consumer {
    public final String logKey;
    public final LiveFileLogger logger;

    public LogUploadErrorConsumer(LiveFileLogger logger, String logKey) {
        this.logger = logger;
        this.logKey = logKey;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        Log.getStackTraceString((Throwable) throwable);
        App.instance.getSharedPreferences("LiveLoggerUploading",
                Context.MODE_PRIVATE).edit().remove(logKey).commit();
    }
}
