/*
 * Runnable that logs a video hang-up event caused by the user, then ends the call through the
 * fragment. The event carries the contact jid, the seconds since the presenter's start time, the
 * anchor state as a string and the root source. Before hanging up, the same "initiative" reason is
 * also written into the fragment's own event parameters.
 */
package com.lorvavan.chat.module.live.fragment;


import app.analytics.EventLogger;

import com.lorvavan.chat.module.live.LiveHelper;

import params.EventParams;

import co.chatsdk.core.types.AnchorState;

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
        // Duration is the seconds elapsed since the presenter's startTime, read at the moment the
        // task runs.
        long duration = LiveHelper.getElapsedSeconds(host.presenter.startTime);
        AnchorState info = host.anchorInfo;
        String root = host.getRootSource();
        EventParams params = EventLogger.createBaseParams();
        params.put("star_jid", jid);
        params.put("reason", "initiative");
        params.put("duration", duration);
        params.put("anchor_status", EventLogger.anchorStatusString(info));
        params.put("root", root);
        EventLogger.sendEvent("event_video_hangup", params);
        // Written before hangUp() so the reason is already in the fragment's parameters when the
        // call is ended.
        host.eventParams.put("error_reason", "initiative");
        host.hangUp();
    }

}
