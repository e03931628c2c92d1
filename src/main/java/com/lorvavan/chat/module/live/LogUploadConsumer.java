/*
 * Handles a finished log-zip upload. It reads the server key from the response JSON, then
 * registers that key together with the session id, caller, callee and time read from the stored
 * request JSON. The record, marker and zip are removed only when this second request succeeds. A
 * failure in either step goes to LogUploadErrorConsumer, which clears only the uploading marker,
 * so the log is retried on a later pass.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;

import java.io.File;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import okhttp3.ResponseBody;

public final class LogUploadConsumer implements Consumer {
    public final String logKey;
    /**
     * The uploaded zip; it is deleted once collection succeeds.
     */
    public final File logFile;
    public final String requestJson;
    public final LiveFileLogger logger;

    public LogUploadConsumer(LiveFileLogger logger, String requestJson,
                             String logKey, File logFile) {
        this.logger = logger;
        this.requestJson = requestJson;
        this.logKey = logKey;
        this.logFile = logFile;
    }

    @Override
    public final void accept(Object response) throws Exception {
        String logFileID = new JSONObject(((ResponseBody) response).string()).optString("key");

        // Missing fields fall back to empty strings and 0 through optString and optLong.
        JSONObject param = new JSONObject(requestJson);
        String sessionId = param.optString("sid");
        String targetId = param.optString("caller");
        String sourceId = param.optString("callee");
        long sessionTimeStamp = param.optLong("time");

        ApiProvider.requestWebRTCLogCollection(logFileID, sessionId, targetId,
                sourceId, sessionTimeStamp)
                .subscribe(collected -> {
                            // The log is stored: its record, its uploading marker and its zip go.
                            LiveFileLogger.getPreferences().edit().remove(logKey).apply();
                            App.instance.getSharedPreferences("LiveLoggerUploading",
                                    Context.MODE_PRIVATE).edit().remove(logKey).commit();
                            logFile.delete();
                        },
                        new LogUploadErrorConsumer(logger, logKey),
                        Functions.EMPTY_ACTION);
    }
}
