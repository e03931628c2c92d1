/*
 * Handles incoming callback IQ stanzas over Smack. accept lets through only CallbackIQ stanzas
 * while callbacks are enabled in the session. processStanza replies busy when the app is not in
 * NORMAL mode or a call is in progress, and otherwise fetches the sender's account.
 * CallbackApiListener then calls replyToCallback with a price, which either sends a
 * coins-insufficient refusal or starts a ringing call screen.
 */
package app.camera.monitor;

import co.chatsdk.xmpp.iq.CallbackIQ;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import app.analytics.EventLogger;
import app.chat.util.ChatUtils;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.live.LiveActivity;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class CallbackRequestHandler implements StanzaListener, StanzaFilter {

    /**
     * Static so CallbackApiListener can call it once the fetch completes. A refusal is both sent
     * to the sender and logged, while the success path only launches the call screen and sends no
     * reply here.
     */
    public static void replyToCallback(CallbackRequestHandler handler, String jid, String resourceName, int price) {
        if (!ChatUtils.hasEnoughCoins(price)) {//金币不足
            ApiHelper.sendCallbackReply(jid, resourceName, false, "coins_insufficient");
            EventLogger.logCallBackResult(jid, false, "coins_insufficient");
        }
        else {
            LiveActivity.startFakeRingCall(App.instance, jid, "call_back", "call_back",
                    "", -1, resourceName, 2, price);
        }
    }

    @Override
    public boolean accept(Stanza stanza) {
        return (stanza instanceof CallbackIQ) && SessionManager.getInstance().isCallbackEnabled();
    }

    @Override
    public void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
        CallbackIQ iq = (CallbackIQ) stanza;

        String jid = iq.getJid();
        String resourceName = iq.getResourceName();
        // The request goes on only when the mode is NORMAL and the call manager is idle; either
        // condition failing produces the busy reply.
        if (App.instance.appState.getMode() != com.lorvavan.chat.module.live.CallState.NORMAL ||
                !XMPPCallManager.shared().isIdle()) {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "busy");
            EventLogger.logCallBackResult(jid, false, "busy");
            return;
        }

        // The reply happens later, in CallbackApiListener, which keeps this handler and the
        // request's JID and resource.
        ChatUtils.fetchAnchorAccount(jid, null, new CallbackApiListener(this, jid, resourceName));
    }


}
