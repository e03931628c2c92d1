/*
 * Ring screen for a story call. Reading its arguments swaps the cancel and timeout event names for
 * story-specific ones and logs a ring-show event. Clicking answer logs a connect-click event. Both
 * events carry the current user's jid, the anchor as target, the story id, the step as a string
 * and the source.
 */
package com.lorvavan.chat.module.live.fragment;

import app.analytics.EventLogger;

import params.EventParams;

import app.session.SessionManager;

public class OutgoingCallFragment extends BaseCallFragment2 {

    @Override
    public final void readArguments() {
        super.readArguments();

        // Set after super.readArguments(), so these names replace any the base class assigned
        // there.
        cancelEvent = "story_cancel";
        timeoutEvent = "story_timeout";

        String jid = SessionManager.getCurrentJid();
        String star_jid = anchorJid;
        String story_id = storyId;
        int step = this.step;
        String source = this.source;
        EventParams params = EventLogger.createBaseParams();
        params.put("jid", jid);
        params.put("target_jid", star_jid);
        params.put("story_id", story_id);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        EventLogger.sendEvent("event_video_chat_ring_show", params);
    }

    @Override
    public final void onAnswerClick() {
        String jid = SessionManager.getCurrentJid();
        String star_jid = anchorJid;
        String story_id = storyId;
        int step = this.step;
        String source = this.source;
        EventParams params = EventLogger.createBaseParams();
        params.put("jid", jid);
        params.put("target_jid", star_jid);
        params.put("story_id", story_id);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        EventLogger.sendEvent("event_videochat_connect_click_answer", params);
    }
}
