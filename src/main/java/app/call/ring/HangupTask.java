package app.call.ring;

import co.chatsdk.core.types.AnchorState;

import app.analytics.EventLogger;
import app.chat.util.ChatUtils;

import java.util.Map;

/**
 * Handles a user-initiated hang-up. It logs event_video_hangup with reason initiative, the seconds
 * elapsed since the presenter's start time, the anchor status and the root source. It then tags
 * the call and finishes it.
 */
public class HangupTask implements Runnable {
    public final VideoChatFragment call;

    public HangupTask(VideoChatFragment s) {
        this.call = s;
    }

    @Override
    public void run() {
        String remoteJid = call.remoteJid;
        long duration = ChatUtils.elapsedSecondsSince(call.presenter.startTime);
        AnchorState state = call.anchorState;
        String source = call.getRootSource();
        Map<String, Object> map = EventLogger.createParams();
        map.put("star_jid", remoteJid);
        map.put("reason", "initiative");
        map.put("duration", duration);
        map.put("anchor_status", EventLogger.getAnchorStatus(state));
        map.put("root", source);
        EventLogger.logEvent("event_video_hangup", map);

        // error_reason is set before finishCall so the ended call carries the initiative reason.
        call.eventParams.put("error_reason", "initiative");
        call.finishCall();
    }
}
