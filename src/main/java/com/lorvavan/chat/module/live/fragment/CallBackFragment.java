/*
 * A ring screen for a call-back. On top of the base arguments it reads "resource_name", sets its
 * cancel and timeout event names, and logs that the screen was shown. Accepting sends a positive
 * reply for that resource with an empty reason, and ending the call sends a negative reply with
 * the reason. Each reply is also logged as a call-back result.
 */
package com.lorvavan.chat.module.live.fragment;

import app.analytics.EventLogger;
import androidx.collection.ArrayMap;
import app.session.SessionManager;

import com.lorvavan.chat.module.api.ApiHelper;
import java.util.Map;

/**
 * Incoming call-back screen that sends the user's reply for the given resource.
 */
public class CallBackFragment extends BaseCallFragment2 {

    public String resourceName;

    @Override
    public final void initView() {
        super.initView();
    }

    @Override
    public final void readArguments() {
        // super runs first, so anchorJid is already set when the show event uses it.
        super.readArguments();

        // Extra arguments
        resourceName = getArguments().getString("resource_name");

        cancelEvent = "call_back_cancel";
        timeoutEvent = "call_back_timeout";

        // The show event is built with newParams and carries both the current user's jid and the
        // anchor jid. The answer-click event is built with createBaseParams instead.
        Map<String, Object> params = EventLogger.newParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("anchor_jid", anchorJid);
        EventLogger.sendEvent("event_call_back_show", params);
    }

    @Override
    public final void onAnswerClick() {
        Map<String, Object> logParams = EventLogger.createBaseParams();
        logParams.put("anchor_jid", anchorJid);
        EventLogger.sendEvent("event_call_back_answer_click", logParams);
    }

    @Override
    public final void onCallAccepted() {
        ApiHelper.sendCallbackReply(anchorJid, resourceName, true, "");
        EventLogger.logCallBackResult(anchorJid, true, "");
    }

    @Override
    public final void onCallRejected(String reason) {
        // The reason comes from the base class's endCall: "timeout" from the ring timer, or
        // "reject" when the page is destroyed after accepting but before connecting.
        ApiHelper.sendCallbackReply(anchorJid, resourceName, false, reason);
        EventLogger.logCallBackResult(anchorJid, false, reason);
    }

}
