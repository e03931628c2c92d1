/*
 * Ring screen for a call-back. It sets call-back reject and timeout reasons, reads resource_name
 * and logs the show event. Answering logs a click, and connecting sends a positive call-back
 * reply. Ending sends a negative reply that carries the dialog type.
 */
package app.call.ring;

import com.lorvavan.chat.module.api.ApiHelper;

import app.analytics.EventLogger;
import app.session.SessionManager;

import java.util.Map;

public class CallBackRingFragment extends BaseCallRingFragment {
    public String resourceName;

    @Override
    public void loadArguments() {
        super.loadArguments();

        rejectReason = "call_back_cancel";
        timeoutReason = "call_back_timeout";

        // Read after super.loadArguments, so contact is already set for the show event below.
        resourceName = getArguments().getString("resource_name");
        Map<String, Object> map = EventLogger.createParams();
        map.put("user_jid", SessionManager.getCurrentJid());
        map.put("anchor_jid", contact);
        EventLogger.logEvent("event_call_back_show", map);
    }

    @Override
    public void onAnswerClick() {
        Map<String, Object> map = EventLogger.createParams();
        map.put("anchor_jid", contact);
        EventLogger.logEvent("event_call_back_answer_click", map);
    }

    @Override
    public void onConnecting() {
        ApiHelper.sendCallbackReply(contact, resourceName, true, "");
        EventLogger.logCallBackResult(contact, true, "");
    }

    @Override
    public void onCallEnded(String dialogType) {
        // dialogType is reject or timeout as passed by endCall, and it is sent as the refusal
        // reason.
        ApiHelper.sendCallbackReply(contact, resourceName, false, dialogType);
        EventLogger.logCallBackResult(contact, false, dialogType);
    }

    @Override
    public void initView() {
        super.initView();
    }
}
