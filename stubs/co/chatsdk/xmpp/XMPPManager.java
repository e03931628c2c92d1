// Stand-in for the chat SDK's XMPPManager: one Smack XMPPTCPConnection to the XMPP server given by
// the account details (in this project the loopback far side, farside.ChatServer), that carries the
// chat messages (body = the message's JSON, a <chat-sdk/> element with its type and date, a receipt
// request), receives messages, receipts, ranking and recharge notices, anchor presence, call-back IQs (pushed as results, for the app's stanza listeners) and call IQs, and turns them into
// stored messages and SDK events. A connection lost on an error is signed in again by Smack's
// ReconnectionManager.
package co.chatsdk.xmpp;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.core.dao.MessageDao;
import co.chatsdk.core.dao.Thread;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.events.EventType;
import co.chatsdk.core.events.NetworkEvent;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.core.types.AnchorState;
import co.chatsdk.core.types.AnchorStatus;
import co.chatsdk.core.types.RankingInfo;
import co.chatsdk.xmpp.iq.CallbackIQ;
import co.chatsdk.xmpp.iq.ServiceIQ;
import co.chatsdk.xmpp.webrtc.xmpp.CallIQ;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.stringencoder.Base64;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.joda.time.DateTime;
import org.json.JSONObject;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class XMPPManager {

    public static final String CHAT_ELEMENT = "chat-sdk";
    public static final String CHAT_NAMESPACE = "co.chatsdk:message";
    public static final String RANKING_ELEMENT = "ranking";
    public static final String RANKING_NAMESPACE = "co.chatsdk:ranking";
    /** The server's notice that the account's balance changed (a top-up): the app refetches its account. */
    public static final String RECHARGE_ELEMENT = "recharge";
    public static final String RECHARGE_NAMESPACE = "co.chatsdk:account";

    /** How long a sent message waits for the far side's receipt before it counts as failed. */
    public static long receiptTimeoutMillis = 15000;

    public interface SendCallback {
        /** error is null when the far side confirmed the message. */
        void onResult(Exception error);
    }

    private static final XMPPManager shared = new XMPPManager();

    static {
        Base64.setEncoder(new Base64.Encoder() {
            @Override
            public byte[] decode(String string) {
                return java.util.Base64.getDecoder().decode(string);
            }

            @Override
            public String encodeToString(byte[] input) {
                return java.util.Base64.getEncoder().encodeToString(input);
            }

            @Override
            public String encodeToStringWithoutPadding(byte[] input) {
                return java.util.Base64.getEncoder().withoutPadding().encodeToString(input);
            }

            @Override
            public byte[] encode(byte[] input) {
                return java.util.Base64.getEncoder().encode(input);
            }
        });
        SASLAuthentication.registerSASLMechanism(new PlainSaslMechanism());
        ProviderManager.addIQProvider(CallbackIQ.ELEMENT, CallbackIQ.NAMESPACE, new CallbackIQ.Provider());
        ProviderManager.addIQProvider(ServiceIQ.ELEMENT, ServiceIQ.NAMESPACE, new ServiceIQ.Provider());
        ProviderManager.addIQProvider(CallIQ.ELEMENT, CallIQ.NAMESPACE, new CallIQ.Provider());
    }

    private final Map<String, SendCallback> awaitingReceipt = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        java.lang.Thread thread = new java.lang.Thread(r, "chat-sdk-receipts");
        thread.setDaemon(true);
        return thread;
    });
    private XMPPTCPConnection connection;
    private AccountDetails account;

    public static XMPPManager shared() {
        return shared;
    }

    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public boolean isAuthenticated() {
        return connection != null && connection.isAuthenticated();
    }

    public String getDomain() {
        return account == null ? XMPPModule.domain : account.domain;
    }

    /** The jid of the pay-help service account. */
    public String getPayHelpServiceName() {
        return ServiceConfigurator.getPayHelpJid();
    }

    /** The jid of the customer-service account. */
    public String getServiceName() {
        return ServiceConfigurator.getServiceJid();
    }

    public String bareJid(Jid jid) {
        return jid == null ? null : jid.asBareJid().toString();
    }

    public synchronized void login(AccountDetails details) throws Exception {
        logout();
        account = details;
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(details.username, details.password)
                .setXmppDomain(details.domain)
                .setHostAddress(InetAddress.getByName(details.hostname))
                .setPort(details.port)
                .setResource(XMPPModule.resource)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .addEnabledSaslMechanism(PlainSaslMechanism.NAME)
                .setSendPresence(false)
                .build();
        XMPPTCPConnection c = new XMPPTCPConnection(config);
        c.addAsyncStanzaListener(messageListener, StanzaTypeFilter.MESSAGE);
        c.addAsyncStanzaListener(presenceListener, StanzaTypeFilter.PRESENCE);
        c.registerIQRequestHandler(callHandler);
        c.connect().login();
        connection = c;
        c.addConnectionListener(connectionListener);
        // a connection lost on an error comes back by itself once the server answers again
        ReconnectionManager reconnection = ReconnectionManager.getInstanceFor(c);
        reconnection.addReconnectionListener(reconnectionListener);
        reconnection.enableAutomaticReconnection();
        ServiceConfigurator.preferences.putString(ServiceConfigurator.RESOURCE, c.getUser().getResourceOrEmpty().toString());
        sendPresence();
        NM.events().source().onNext(new NetworkEvent(EventType.Authenticated));
    }

    /**
     * A closed connection is Disconnected; one the server ended for a newer login of the account is
     * ConnectConflict; one signed in again by the reconnection is Authenticated, and available.
     */
    private final ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void authenticated(XMPPConnection c, boolean resumed) {
            sendPresence();
            NM.events().source().onNext(new NetworkEvent(EventType.Authenticated));
        }

        @Override
        public void connectionClosed() {
            NM.events().source().onNext(new NetworkEvent(EventType.Disconnected));
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            boolean conflict = e instanceof XMPPException.StreamErrorException
                    && ((XMPPException.StreamErrorException) e).getStreamError().getCondition() == StreamError.Condition.conflict;
            NM.events().source().onNext(new NetworkEvent(conflict ? EventType.ConnectConflict : EventType.Disconnected));
        }
    };

    /** A reconnection the server refuses to sign in ends the session, as a refused reconnect() does. */
    private final ReconnectionListener reconnectionListener = new ReconnectionListener() {
        @Override
        public void reconnectingIn(int seconds) {
        }

        @Override
        public void reconnectionFailed(Exception e) {
            if (e instanceof SASLErrorException) {
                NM.events().source().onNext(new NetworkEvent(EventType.ReconnectNotAuthorized));
            }
        }
    };

    public synchronized void logout() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    public void reconnect() {
        AccountDetails details = account;
        if (details != null && !isAuthenticated()) {
            try {
                login(details);
            } catch (SASLErrorException e) {
                connection = null;
                NM.events().source().onNext(new NetworkEvent(EventType.ReconnectNotAuthorized));
            } catch (Exception e) {
                connection = null;
            }
        }
    }

    /** Sends the available presence, with the signed-in user's profile, to the server. */
    public void sendPresence() {
        try {
            Presence presence = connection.getStanzaFactory().buildPresenceStanza().ofType(Presence.Type.available).build();
            User me = NM.currentUser();
            if (me != null && me.getMetadata() != null) {
                presence.setStatus(me.getMetadata());
            }
            connection.sendStanza(presence);
        } catch (Exception e) {
            throw new IllegalStateException("not connected", e);
        }
    }

    public void sendStanza(Stanza stanza) throws Exception {
        if (!isAuthenticated()) {
            throw new IllegalStateException("not connected");
        }
        connection.sendStanza(stanza);
    }

    /** Asks the server's service for op with the arguments and returns its JSON answer. */
    public JSONObject request(String op, JSONObject args) throws Exception {
        if (!isAuthenticated()) {
            throw new IllegalStateException("not connected");
        }
        ServiceIQ iq = new ServiceIQ(op, args.toString());
        iq.setType(IQ.Type.set);
        iq.setTo(JidCreate.domainBareFrom(getDomain()));
        ServiceIQ answer = connection.sendIqRequestAndWaitForResponse(iq);
        return new JSONObject(answer.json);
    }

    /** Sends the message to the peer; the callback runs on the receipt, a failure or the time-out. */
    public void sendChatMessage(String peerJid, Message message, SendCallback callback) {
        String id = message.getEntityID();
        try {
            if (!isAuthenticated()) {
                throw new IllegalStateException("not connected");
            }
            org.jivesoftware.smack.packet.Message stanza = StanzaBuilder.buildMessage(id)
                    .to(JidCreate.bareFrom(peerJid))
                    .ofType(org.jivesoftware.smack.packet.Message.Type.chat)
                    .setBody(message.getTextString() == null ? "" : message.getTextString())
                    .addExtension(StandardExtensionElement.builder(CHAT_ELEMENT, CHAT_NAMESPACE)
                            .addAttribute("type", String.valueOf(message.getType()))
                            .addAttribute("date", String.valueOf(message.getDate().getMillis()))
                            .build())
                    .addExtension(new DeliveryReceiptRequest())
                    .build();
            awaitingReceipt.put(id, callback);
            timer.schedule(() -> {
                SendCallback waiting = awaitingReceipt.remove(id);
                if (waiting != null) {
                    waiting.onResult(new IllegalStateException("no receipt for " + id));
                }
            }, receiptTimeoutMillis, TimeUnit.MILLISECONDS);
            connection.sendStanza(stanza);
        } catch (Exception e) {
            awaitingReceipt.remove(id);
            callback.onResult(e);
        }
    }

    private final StanzaListener messageListener = stanza -> {
        org.jivesoftware.smack.packet.Message stanzaMessage = (org.jivesoftware.smack.packet.Message) stanza;
        DeliveryReceipt receipt = DeliveryReceipt.from(stanzaMessage);
        if (receipt != null) {
            SendCallback callback = awaitingReceipt.remove(receipt.getId());
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        StandardExtensionElement ranking = stanzaMessage.getExtension(RANKING_ELEMENT, RANKING_NAMESPACE);
        if (ranking != null) {
            NetworkEvent event = new NetworkEvent(EventType.RankingNotify);
            event.rankingInfo = new RankingInfo(RankingInfo.Type.valueOf(ranking.getAttributeValue("type")),
                    Integer.parseInt(ranking.getAttributeValue("rank")));
            NM.events().source().onNext(event);
            return;
        }
        if (stanzaMessage.getExtension(RECHARGE_ELEMENT, RECHARGE_NAMESPACE) != null) {
            NM.events().source().onNext(new NetworkEvent(EventType.ReCharge));
            return;
        }
        StandardExtensionElement chat = stanzaMessage.getExtension(CHAT_ELEMENT, CHAT_NAMESPACE);
        if (chat != null) {
            receive(bareJid(stanzaMessage.getFrom()), stanzaMessage.getStanzaId(), Integer.parseInt(chat.getAttributeValue("type")),
                    stanzaMessage.getBody(), Long.parseLong(chat.getAttributeValue("date")));
        }
    };

    /** Stores a message from the peer in its private thread and posts it on the event bus. */
    public void receive(String fromJid, String entityId, int type, String text, long date) {
        if (entityId != null && DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, entityId) != null) {
            return;
        }
        User peer = NM.core().loadUserFromJid(fromJid);
        Thread thread = NM.thread().privateThreadWith(peer);
        Message message = new Message();
        message.setEntityID(entityId);
        message.setType(type);
        message.setTextString(text);
        message.setDate(new DateTime(date));
        message.setIsRead(false);
        message.setDelivered(1);
        message.setStatus(Message.STATUS_SENT);
        message.setSender(peer);
        thread.addMessage(message);
        NM.events().source().onNext(NetworkEvent.messageAdded(thread, message));
        NM.events().source().onNext(NetworkEvent.threadDetailsUpdated(thread));
        if (Boolean.parseBoolean(String.valueOf(message.valueForKey("message-pop")))) {
            NM.events().source().onNext(new NetworkEvent(EventType.PopManagerMessageDialog, thread, message));
        }
    }

    private final StanzaListener presenceListener = stanza -> {
        Presence presence = (Presence) stanza;
        String from = bareJid(presence.getFrom());
        if (from == null || from.equals(NM.core().getCurrentUserEntityID())) {
            return;
        }
        AnchorState state = !presence.isAvailable() ? AnchorState.offline
                : presence.getMode() == Presence.Mode.dnd ? AnchorState.busy
                : presence.getMode() == Presence.Mode.away ? AnchorState.idle : AnchorState.online;
        if (presence.getStatus() != null) {
            User user = NM.core().loadUserFromJid(from);
            user.setMetadata(presence.getStatus());
            DaoCore.updateEntity(user);
        }
        NM.events().source().onNext(NetworkEvent.anchorStatus(new AnchorStatus(from, state)));
    };

    private final IQRequestHandler callHandler = new AbstractIqRequestHandler(CallIQ.ELEMENT, CallIQ.NAMESPACE,
            IQ.Type.set, IQRequestHandler.Mode.async) {
        @Override
        public IQ handleIQRequest(IQ request) {
            XMPPCallManager.shared().onSignal(bareJid(request.getFrom()), (CallIQ) request);
            return IQ.createResultIQ(request);
        }
    };
}
