/*
 * Ring screen for a call started from a story. It sets the story cancel and timeout reasons and
 * logs a ring-show event. The answer-click event it logs carries the same fields: current jid,
 * target, story id, step and source.
 */
package app.call.ring;

import app.analytics.EventLogger;
import app.session.SessionManager;

import java.util.Map;

public class StoryRingFragment extends BaseCallRingFragment {

    @Override
    public void loadArguments() {
        super.loadArguments();

        rejectReason = "story_cancel";
        timeoutReason = "story_timeout";
        Map<String, Object> map = EventLogger.createParams();
        map.put("jid", SessionManager.getCurrentJid());
        map.put("target_jid", contact);
        map.put("story_id", storyId);
        // Step is logged as a string, so a missing step argument appears as "0".
        map.put("step", String.valueOf(step));
        map.put("source", source);
        EventLogger.logEvent("event_video_chat_ring_show", map);
    }

    @Override
    public void onAnswerClick() {
        Map<String, Object> map = EventLogger.createParams();
        map.put("jid", SessionManager.getCurrentJid());
        map.put("target_jid", contact);
        map.put("story_id", storyId);
        map.put("step", String.valueOf(step));
        map.put("source", source);
        EventLogger.logEvent("event_videochat_connect_click_answer", map);
    }

}
