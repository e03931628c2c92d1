/*
 * Handles incoming callback IQ stanzas over XMPP. accept lets a stanza through only when it is a
 * CallbackIQ and the session's main info has callback enabled; processStanza then either replies
 * busy or looks up the caller's price. The lookup ends in CallbackPriceHandler, which calls
 * startCallbackCall. That method either replies that coins are insufficient or opens LiveActivity
 * as a fake-ring call of type 2, which shows the callback fragment.
 */
package com.lorvavan.chat.module.live;

import co.chatsdk.xmpp.iq.CallbackIQ;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import app.analytics.EventLogger;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public final class CallbackIqHandler implements StanzaListener, StanzaFilter {

    @Override
    public final boolean accept(Stanza stanza) {
        if (!(stanza instanceof CallbackIQ)) {
            return false;
        }
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Before the main info has loaded (null), every callback IQ is refused.
        return mainInfo != null && mainInfo.enableCallback;
    }

    @Override
    public final void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
        CallbackIQ callbackIq = (CallbackIQ) stanza;
        String jid = callbackIq.getJid();
        String resourceName = callbackIq.getResourceName();

        // A callback is only taken when the app is in its normal state and the call manager is
        // idle; otherwise the sender gets a "busy" reply and the result is logged.
        if (App.instance.appState.getState() == CallState.NORMAL && XMPPCallManager.shared().isIdle()) {
            LiveHelper.requestTargetAction(null, jid, new CallbackPriceHandler(this, jid, resourceName));
        } else {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "busy");
            EventLogger.logCallBackResult(jid, "busy", false);
        }
    }

    public static void startCallbackCall(CallbackIqHandler handler, String jid, String resourceName, int price) {
        if (!LiveHelper.hasVipOrEnoughCoins(price)) {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "coins_insufficient");
            EventLogger.logCallBackResult(jid, "coins_insufficient", false);
            return;
        }
        LiveActivity.startFakeRingCall(
                App.instance,
                jid,
                "call_back",
                "call_back",
                "",
                -1,
                resourceName,
                2,
                price
        );
    }
}
