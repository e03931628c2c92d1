package com.lorvavan.chat.module.live.fragment;

import androidx.appcompat.app.i0_2;

import app.analytics.EventLogger;

import com.lorvavan.chat.module.live.LiveHelper;

import params.EventParams;

import anchor.AnchorInfo;

/**
 * Reports the hang-up event and ends the call.
 */
public final class HangUpTask implements Runnable {

    public final VideoChatFragment fragment;

    public HangUpTask(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VideoChatFragment host = fragment;

        String jid = host.contactJid;
        // Duration is counted in seconds from presenter.callStartTime.
        long duration = LiveHelper.getElapsedSeconds(host.presenter.callStartTime);
        AnchorInfo info = host.anchorInfo;
        String root = host.getRootSource();
        EventParams params = i0_2.g("star_jid", jid, "reason", "initiative");
        params.put("duration", duration);
        params.put("anchor_status", EventLogger.anchorStatusString(info));
        params.put("root", root);
        EventLogger.sendEvent("event_video_hangup", params);
        // Written into the fragment's params before hangUp, so anything hangUp reports from
        // eventParams carries "initiative" as the reason.
        host.eventParams.put("error_reason", "initiative");
        host.hangUp();
    }

}
