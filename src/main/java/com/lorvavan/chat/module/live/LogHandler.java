/*
 * Handler that drives a LiveFileLogger through the message codes it is sent. Code 16 buffers a log
 * line, 17 flushes on a repeating one-second timer, and 18 samples WebRTC stats at the logger's
 * interval. Code 19 ends the session: it flushes, zips and uploads the pending logs, then quits
 * the thread. Two preference stores track uploads. The logger's preferences map each log path to
 * its call JSON, and LiveLoggerUploading marks paths that have an upload in flight.
 * LogUploadConsumer and LogUploadErrorConsumer clear those marks when an upload ends.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.social.apprtc.RtcSession;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.Observable;
import rtc.RtcClient;
import rtc.RtcStatsObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import org.webrtc.PeerConnection;

/**
 * 定时将缓存中的日志写入到本地文件中，并负责上传日志文件
 */
public final class LogHandler extends Handler {
    public final HandlerThread thread;
    public final LiveFileLogger logger;

    public LogHandler(LiveFileLogger logger, Looper looper, HandlerThread thread) {
        super(looper);
        this.logger = logger;
        this.thread = thread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 16:
                try {
                    String data = (String) msg.obj;
                    logger.buffer.append(data);
                    // Every buffered entry ends with a newline, so lines from separate messages
                    // never run together.
                    boolean newline = data.endsWith("\n");
                    if (!newline) {
                        logger.buffer.append("\n");
                    }

                    // Past 65536 characters the buffer is flushed at once and the flush timer is
                    // restarted, so the next timed flush comes one second after this one and only
                    // one timer message stays queued.
                    if (logger.buffer.length() > 65536) {
                        LiveFileLogger.flush(logger);
                        removeMessages(17);
                        sendEmptyMessageDelayed(17, 1_000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                LiveFileLogger.flush(logger);
                // Message 17 reschedules itself, so once started it flushes every second until
                // message 19 clears the queue.
                sendEmptyMessageDelayed(17, 1_000);
                break;
            case 18:
                // 采集RTC统计信息并写入日志文件
                LiveStreamManager rtcManager = LiveStreamManager.instance;
                LogWriteCallback writeCallback = new LogWriteCallback(logger);
                RtcClient rtcClient = rtcManager.rtcClient;
                if (rtcClient != null) {
                    StatsResultCallback statsCallback = new StatsResultCallback(writeCallback);
                    RtcSession connectionClient = rtcClient.rtcSession;
                    if (connectionClient != null) {
                        PeerConnection peerConnection = connectionClient.peerConnection;
                        if (peerConnection != null) {
                            peerConnection.getStats(new RtcStatsObserver(rtcClient, statsCallback));
                        }
                    }
                }
                // Rescheduled even when there is no RTC client, session or peer connection, so
                // sampling resumes once one appears.
                sendEmptyMessageDelayed(18, logger.collectionProperty.interval);
                break;
            case 19:
                LiveFileLogger.flush(logger);

                // Clears the repeating flush and stats messages, so nothing else writes through
                // this logger after the final flush.
                removeCallbacksAndMessages(null);
                String key = (String) msg.obj;
                // The current session's log, named by msg.obj, is zipped before the loop below
                // walks every recorded log, including earlier ones.
                LiveFileLogger.zipAndDelete(key);

                final Map<String, ?> map = LiveFileLogger.getPreferences().getAll();
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    final String logFile = entry.getKey();
                    File zipFile = new File(logFile + ".zip");
                    // 没有压缩包时：原文件也不存在则删除记录，否则先压缩
                    if (!zipFile.exists()) {
                        if (!new File(logFile).exists()) {
                            LiveFileLogger.getPreferences().edit().remove(logFile).apply();
                            continue;
                        } else {
                            LiveFileLogger.zipAndDelete(logFile);
                        }
                    }
                    SharedPreferences uploadingPreference =
                            App.instance.getSharedPreferences("LiveLoggerUploading",
                                    Context.MODE_PRIVATE);
                    // Paths already marked as uploading are skipped, so one log is not uploaded
                    // twice at the same time.
                    if (uploadingPreference.contains(logFile)) {
                        continue;
                    }
                    // commit() writes the marker synchronously before the upload starts, so any
                    // later pass sees it.
                    App.instance.getSharedPreferences("LiveLoggerUploading",
                            Context.MODE_PRIVATE).edit().putInt(logFile, 0).commit();
                    final String requestJson = (String) entry.getValue();

                    Observable<ResponseBody> upload = ApiProvider.uploadLogFile(zipFile);
                    Scheduler scheduler = Schedulers.io();
                    // The upload is subscribed and observed on the io scheduler. The success
                    // consumer receives this entry's stored call JSON.
                    Observable observeOn = upload.subscribeOn(scheduler).observeOn(scheduler);
                    new io.reactivex.internal.operators.observable.ObservableDetach<>(observeOn)
                            .subscribe(new LogUploadConsumer(logger, requestJson, logFile, zipFile),
                                    new LogUploadErrorConsumer(logger, logFile),
                                    Functions.EMPTY_ACTION);
                }
                // With the queue already cleared, the thread ends here, while the uploads keep
                // running on the io scheduler.
                thread.quitSafely();
                break;
            default:
                break;
        }
    }
}
