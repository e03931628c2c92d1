package com.lorvavan.chat.module.live;

import org.webrtc.StatsReport;

import rtc.ResultCallback;

/**
 * Writes a peer connection's statistics as text, one line a report ("time type id name=value ..."),
 * and hands it to the log writer.
 */
public final class StatsResultCallback implements ResultCallback<StatsReport[]> {

    public final ResultCallback<String> writeCallback;

    public StatsResultCallback(ResultCallback<String> writeCallback) {
        this.writeCallback = writeCallback;
    }

    @Override
    public void onSuccess(StatsReport[] reports) {
        StringBuilder text = new StringBuilder();
        for (StatsReport report : reports) {
            text.append((long) report.timestamp).append(' ').append(report.type).append(' ').append(report.id);
            for (StatsReport.Value value : report.values) {
                text.append(' ').append(value.name).append('=').append(value.value);
            }
            text.append('\n');
        }
        writeCallback.onSuccess(text.toString());
    }

    @Override
    public void onFailure(Exception e) {
        writeCallback.onFailure(e);
    }
}
