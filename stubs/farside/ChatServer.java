// Far-side stand-in for the XMPP chat server the app talks to (no server can be had here): a small
// XMPP-ish server on the loopback address only, port a setting (0 picks a free one). It speaks what
// Smack's XMPPTCPConnection needs (stream, SASL PLAIN against its own accounts, bind), routes
// messages, presence and IQs between the signed-in users and the stand-in anchors it hosts (a
// user's message to an anchor once the backend's Charge took its price; an anchor's presence to the
// users who follow it, who are those who liked it on the backend), keeps
// messages for users who are away, confirms each chat message with a delivery receipt, and answers
// the SDK's service requests (block list, follows, anchor status, videos and their unlocks, push tokens, reports,
// call-back replies, uploads kept in a temporary folder and served over HTTP) from its own state. It ranks the users by
// the gems of the gifts they send and tells a user who enters or moves in the top three.
package farside;

import co.chatsdk.core.types.AnchorState;
import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.xmpp.iq.ServiceIQ;

import com.sun.net.httpserver.HttpServer;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.packet.Bind;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.xml.SmackXmlParser;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ChatServer {

    static {
        // registers the SDK's stanza providers, which the server parses its IQs with too
        XMPPManager.shared();
    }

    private final String domain;
    private final ServerSocket serverSocket;
    private final java.lang.Thread acceptor;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, StandInAnchor> anchors = new ConcurrentHashMap<>();
    private final Map<String, List<String>> kept = new ConcurrentHashMap<>();
    /** Every stanza a user sent, as XML, oldest first. */
    public final List<String> received = new ArrayList<>();

    public ChatServer(String domain, int port) throws IOException {
        this.domain = domain;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptor = new java.lang.Thread(this::acceptLoop, "farside-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String getDomain() {
        return domain;
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void addUser(String username, String password) {
        passwords.put(username, password);
    }

    /** A user with the profile their account came with, kept until the user publishes their own. */
    public void addUser(String username, String password, String profile) {
        addUser(username, password);
        profiles.putIfAbsent(username + "@" + domain, profile);
    }

    public StandInAnchor addAnchor(String username, String name) {
        StandInAnchor anchor = new StandInAnchor(this, username + "@" + domain, name);
        anchors.put(anchor.jid, anchor);
        return anchor;
    }

    /** Told of each call an anchor answers or that the user answers (seconds 0), and of its end with its seconds. */
    public interface CallReport {
        void callReported(String sid, String userJid, String anchorJid, long seconds);
    }

    /** Who bills the calls: set by the backend that uses this server. */
    public volatile CallReport callReport;

    void reportCall(String sid, String userJid, String anchorJid, long seconds) {
        CallReport report = callReport;
        if (report != null) {
            report.callReported(sid, userJid, anchorJid, seconds);
        }
    }

    /** The anchor of this bare jid that the server hosts, or null. */
    public StandInAnchor anchor(String bareJid) {
        return anchors.get(bareJid);
    }

    public boolean isOnline(String bareJid) {
        Session session = sessions.get(bareJid);
        return session != null && session.available;
    }

    public void close() throws IOException {
        serverSocket.close();
        // the acceptor, still in accept(), holds the port open until it wakes: wait for it
        try {
            acceptor.join();
        } catch (InterruptedException e) {
            java.lang.Thread.currentThread().interrupt();
        }
        for (Session session : sessions.values()) {
            session.close();
        }
        if (files != null) {
            files.stop(0);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                java.lang.Thread reader = new java.lang.Thread(session::run, "farside-session");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- what the anchors send ----

    /** Delivers a stanza (XML) to the user, or keeps it until the user is back. */
    void deliver(String toBareJid, String xml) {
        synchronized (kept) {
            Session session = sessions.get(toBareJid);
            if (session != null && session.available) {
                session.write(xml);
            } else {
                kept.computeIfAbsent(toBareJid, k -> new ArrayList<>()).add(xml);
            }
        }
    }

    /** A chat message in the SDK's form: the JSON body and a <chat-sdk/> element with type and date. */
    void sendChat(String fromJid, String toJid, int type, String body) {
        String xml = "<message type='chat' id='" + UUID.randomUUID() + "' from='" + fromJid + "' to='" + toJid + "'>"
                + "<body>" + StringUtils.escapeForXmlText(body) + "</body>"
                + "<" + XMPPManager.CHAT_ELEMENT + " xmlns='" + XMPPManager.CHAT_NAMESPACE + "' type='" + type
                + "' date='" + System.currentTimeMillis() + "'/></message>";
        deliver(toJid, xml);
    }

    void sendIq(String type, String fromJid, String toJid, String childXml) {
        deliver(toJid, "<iq type='" + type + "' id='" + UUID.randomUUID() + "' from='" + fromJid + "' to='" + toJid + "'>"
                + childXml + "</iq>");
    }

    void broadcastPresence(StandInAnchor anchor) {
        for (Session session : sessions.values()) {
            if (session.available && followsOf(session.jid).contains(anchor.jid)) {
                session.write(anchor.presenceXml(session.jid));
            }
        }
    }

    // ---- the SDK's services ----

    private final Map<String, Set<String>> blocks = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** The private clips each user has unlocked, as "anchor jid/clip id" (the coins are the backend's). */
    private final Map<String, Set<String>> unlocked = new ConcurrentHashMap<>();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** The profile each user last published with their presence. */
    private final Map<String, String> profiles = new ConcurrentHashMap<>();
    /** The STUN/TURN servers handed to both ends of every call: url, user, password. */
    public final List<JSONObject> iceServers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addIceServer(String url, String user, String password) {
        iceServers.add(new JSONObject(Map.of("url", url, "user", user, "password", password)));
    }

    /** Every report received, oldest first. */
    public final List<JSONObject> reports = new ArrayList<>();
    /** Whether the calls of signed-in users are monitored (the report-monitor answer). */
    public volatile boolean reportMonitor;
    private File uploads;
    /** Serves the uploaded files over HTTP on the loopback address, from the first upload on. */
    private HttpServer files;

    private synchronized File uploads() throws IOException {
        if (uploads == null) {
            uploads = Files.createTempDirectory("farside-uploads").toFile();
            files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            files.createContext("/uploads/", exchange -> {
                File kept = new File(uploads, new File(exchange.getRequestURI().getPath()).getName());
                byte[] body = kept.isFile() ? Files.readAllBytes(kept.toPath()) : new byte[0];
                exchange.sendResponseHeaders(kept.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            files.start();
        }
        return uploads;
    }
    /** Takes a sent gift's price (user jid, prop id) off the sender's coins, which the backend keeps: set by the backend. */
    public volatile java.util.function.BiPredicate<String, String> giftPayment;
    /** Gems each user has given in gifts, the givers' ranking. */
    private final Map<String, Integer> given = new ConcurrentHashMap<>();

    /** Counts a gift; a giver who enters or moves within the top three is told the new place. */
    void countGift(String userJid, int gems) {
        synchronized (given) {
            int before = rankOf(userJid);
            given.merge(userJid, gems, Integer::sum);
            int after = rankOf(userJid);
            if (after <= 3 && after != before) {
                deliver(userJid, "<message id='" + UUID.randomUUID() + "' from='" + domain + "' to='" + userJid + "'>"
                        + "<" + XMPPManager.RANKING_ELEMENT + " xmlns='" + XMPPManager.RANKING_NAMESPACE
                        + "' type='giver' rank='" + after + "'/></message>");
            }
        }
    }

    private int rankOf(String userJid) {
        Integer mine = given.get(userJid);
        if (mine == null) {
            return Integer.MAX_VALUE;
        }
        int rank = 1;
        for (int total : given.values()) {
            if (total > mine) {
                rank++;
            }
        }
        return rank;
    }

    private static Set<String> setOf(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new CopyOnWriteArraySet<>());
    }

    public Set<String> blocksOf(String userJid) {
        return setOf(blocks, userJid);
    }

    /** The anchors whose presence reaches the user. */
    public Set<String> followsOf(String userJid) {
        return setOf(follows, userJid);
    }

    /** The profile (the user's metadata) a user last published with their presence. */
    public String profileOf(String userJid) {
        return profiles.get(userJid);
    }

    public String pushTokenOf(String userJid) {
        return pushTokens.get(userJid);
    }

    private AnchorState stateOf(String jid) {
        StandInAnchor anchor = anchors.get(jid);
        if (anchor != null) {
            return anchor.state;
        }
        return isOnline(jid) ? AnchorState.online : AnchorState.offline;
    }

    /** The answer to one service request of the user, from the server's state. */
    JSONObject service(String user, String op, JSONObject args) throws Exception {
        JSONObject answer = new JSONObject();
        switch (op) {
            case "block":
                setOf(blocks, user).add(args.getString("jid"));
                return answer.put("blocked", new JSONArray(setOf(blocks, user)));
            case "unblock":
                setOf(blocks, user).remove(args.getString("jid"));
                return answer.put("blocked", new JSONArray(setOf(blocks, user)));
            case "blocklist":
                return answer.put("blocked", new JSONArray(setOf(blocks, user)));
            case "follow":
                setOf(follows, user).add(args.getString("jid"));
                return answer;
            case "unfollow":
                setOf(follows, user).remove(args.getString("jid"));
                return answer;
            case "is-following":
                return answer.put("following", setOf(follows, user).contains(args.getString("jid")));
            case "following":
            case "followers": {
                List<String> jids = new ArrayList<>();
                if (op.equals("following")) {
                    jids.addAll(setOf(follows, user));
                } else {
                    for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
                        if (entry.getValue().contains(user)) {
                            jids.add(entry.getKey());
                        }
                    }
                }
                java.util.Collections.sort(jids);
                int page = args.getInt("page");
                int size = args.getInt("size");
                JSONArray entries = new JSONArray();
                for (int i = page * size; i < Math.min(jids.size(), (page + 1) * size); i++) {
                    entries.put(new JSONObject().put("jid", jids.get(i)));
                }
                return answer.put("page", page).put("total", jids.size()).put("entries", entries);
            }
            case "anchor-status": {
                JSONArray statuses = new JSONArray();
                JSONArray jids = args.getJSONArray("jids");
                for (int i = 0; i < jids.length(); i++) {
                    statuses.put(new JSONObject().put("jid", jids.getString(i)).put("status", stateOf(jids.getString(i)).name()));
                }
                return answer.put("statuses", statuses);
            }
            case "anchor-videos": {
                StandInAnchor anchor = anchors.get(args.getString("jid"));
                JSONArray videos = new JSONArray();
                if (anchor != null) {
                    for (JSONObject video : anchor.videos) {
                        JSONObject shown = new JSONObject(video.toString());
                        if (!shown.optBoolean("public") && !setOf(unlocked, user).contains(anchor.jid + "/" + shown.getString("id"))) {
                            shown.remove("url");
                        }
                        videos.put(shown);
                    }
                }
                return answer.put("videos", videos);
            }
            case "purchase-video": {
                StandInAnchor anchor = anchors.get(args.getString("jid"));
                if (anchor != null) {
                    for (JSONObject video : anchor.videos) {
                        if (video.getString("id").equals(args.getString("vid"))) {
                            setOf(unlocked, user).add(anchor.jid + "/" + video.getString("id"));
                            return answer.put("url", video.getString("url"));
                        }
                    }
                }
                return answer;
            }
            case "profile": {
                String jid = args.getString("jid");
                StandInAnchor anchor = anchors.get(jid);
                String profile = anchor != null ? anchor.profile() : profiles.get(jid);
                return profile == null ? answer : answer.put("metadata", profile);
            }
            case "extra-anchors": {
                List<String> jids = new ArrayList<>();
                for (StandInAnchor anchor : anchors.values()) {
                    if (anchor.state != AnchorState.offline && !setOf(blocks, user).contains(anchor.jid)) {
                        jids.add(anchor.jid);
                    }
                }
                java.util.Collections.sort(jids);
                return answer.put("jids", new JSONArray(jids.subList(0, Math.min(jids.size(), args.getInt("count")))));
            }
            case "callback-reply": {
                StandInAnchor anchor = anchors.get(args.getString("jid"));
                if (anchor != null) {
                    anchor.onCallbackReply(user, args.getBoolean("accept"), args.optString("reason"));
                }
                return answer.put("delivered", anchor != null);
            }
            case "push-enable":
                pushTokens.put(user, args.getString("token"));
                return answer;
            case "push-disable":
                pushTokens.remove(user);
                return answer;
            case "report":
                synchronized (reports) {
                    reports.add(args.put("from", user));
                }
                return answer;
            case "work-report":
                // the server keeps work records for anchors only, and anchors are not the app's users
                return answer.put("reports", new JSONArray());
            case "anchor-videos-update":
                if (anchors.containsKey(user)) {
                    JSONArray given = args.getJSONArray("videos");
                    anchors.get(user).videos.clear();
                    for (int i = 0; i < given.length(); i++) {
                        anchors.get(user).videos.add(given.getJSONObject(i));
                    }
                }
                return answer;
            case "report-monitor":
                return answer.put("status", reportMonitor ? "on" : "off");
            case "upload": {
                File file = new File(uploads(), UUID.randomUUID() + "-" + new File(args.getString("name")).getName());
                Files.write(file.toPath(), java.util.Base64.getDecoder().decode(args.getString("data")));
                return answer.put("url", "http://127.0.0.1:" + files.getAddress().getPort() + "/uploads/" + file.getName());
            }
            default:
                throw new IllegalArgumentException(op);
        }
    }

    /** What a user's message to an anchor costs, taken from the user's account. */
    public interface Charge {
        /** False when the user can't pay for a message of this type to the anchor. */
        boolean take(String userJid, String anchorJid, int type);
    }

    /** The backend that keeps the accounts charges the users' messages (set by the backend). */
    public volatile Charge charge;

    // ---- one client connection ----

    private final class Session {
        private final Socket socket;
        private final Writer writer;
        private String username;
        private String jid;
        private String fullJid;
        private volatile boolean available;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        synchronized void write(String xml) {
            try {
                writer.write(xml);
                writer.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            available = false;
            if (jid != null) {
                sessions.remove(jid, this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        void run() {
            try {
                Reader reader = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
                XmlPullParser parser = SmackXmlParser.newXmlParser(reader);
                while (true) {
                    XmlPullParser.Event event = parser.next();
                    if (event == XmlPullParser.Event.END_DOCUMENT) {
                        break;
                    }
                    if (event == XmlPullParser.Event.END_ELEMENT && "stream".equals(parser.getName())) {
                        write("</stream:stream>");
                        break;
                    }
                    if (event != XmlPullParser.Event.START_ELEMENT) {
                        continue;
                    }
                    switch (parser.getName()) {
                        case "stream":
                            openStream();
                            break;
                        case "auth":
                            if (authenticate(parser.nextText())) {
                                // the client restarts its stream: read it with a fresh parser
                                parser = SmackXmlParser.newXmlParser(reader);
                            }
                            break;
                        case "message":
                        case "presence":
                        case "iq":
                            Stanza stanza = PacketParserUtils.parseStanza(parser, XmlEnvironment.EMPTY);
                            try {
                                handle(stanza);
                            } catch (Exception e) {
                                // one stanza the far side can't route does not end the session
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                close();
            }
        }

        private void openStream() {
            String features = username == null
                    ? "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>"
                    : "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>";
            write("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " id='" + UUID.randomUUID() + "' from='" + domain + "' version='1.0' xml:lang='en'>"
                    + "<stream:features>" + features + "</stream:features>");
        }

        private boolean authenticate(String base64) {
            String[] parts = new String(java.util.Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8).split("\u0000", -1);
            String user = parts.length == 3 ? parts[1] : null;
            if (user != null && parts[2].equals(passwords.get(user))) {
                username = user;
                jid = user + "@" + domain;
                write("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                return true;
            }
            write("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
            return false;
        }

        private void handle(Stanza stanza) throws Exception {
            synchronized (received) {
                received.add(stanza.toXML().toString());
            }
            if (stanza instanceof Bind) {
                String resource = ((Bind) stanza).getResource() == null ? "res" : ((Bind) stanza).getResource().toString();
                fullJid = jid + "/" + resource;
                Session old = sessions.put(jid, this);
                if (old != null && old != this) {
                    // a newer login of the same account ends the older session, as XMPP servers do
                    old.write("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error></stream:stream>");
                    old.close();
                }
                IQ result = Bind.newResult(JidCreate.entityFullFrom(fullJid));
                result.setType(IQ.Type.result);
                result.setStanzaId(stanza.getStanzaId());
                write(result.toXML().toString());
                return;
            }
            stanza.setFrom(JidCreate.from(fullJid));
            String to = stanza.getTo() == null ? null : stanza.getTo().asBareJid().toString();
            if (stanza instanceof Presence) {
                onPresence((Presence) stanza);
            } else if (stanza instanceof Message) {
                onMessage((Message) stanza, to);
            } else if (stanza instanceof IQ) {
                onIq((IQ) stanza, to);
            }
        }

        private void onPresence(Presence presence) {
            if (!presence.isAvailable()) {
                available = false;
                return;
            }
            if (presence.getStatus() != null) {
                profiles.put(jid, presence.getStatus());
            }
            for (StandInAnchor anchor : anchors.values()) {
                if (followsOf(jid).contains(anchor.jid)) {
                    write(anchor.presenceXml(jid));
                }
            }
            // what was kept goes out before anything delivered after this point
            synchronized (kept) {
                available = true;
                List<String> waiting = kept.remove(jid);
                if (waiting != null) {
                    for (String xml : waiting) {
                        write(xml);
                    }
                }
            }
        }

        private void onMessage(Message message, String to) throws org.json.JSONException {
            if (to == null) {
                return;
            }
            StandInAnchor anchor = anchors.get(to);
            if (anchor == null && !passwords.containsKey(to.split("@")[0])) {
                return;
            }
            if (anchor == null) {
                deliver(to, message.toXML().toString());
            }
            StandardExtensionElement sent = message.getExtension(XMPPManager.CHAT_ELEMENT, XMPPManager.CHAT_NAMESPACE);
            if (anchor != null && sent != null && charge != null
                    && !charge.take(jid, to, Integer.parseInt(sent.getAttributeValue("type")))) {
                // a message the user can't pay for is not taken: no receipt, so its send fails
                return;
            }
            if (message.hasExtension(DeliveryReceiptRequest.ELEMENT, DeliveryReceiptRequest.NAMESPACE)) {
                write("<message id='" + UUID.randomUUID() + "' from='" + to + "' to='" + fullJid + "'>"
                        + "<received xmlns='urn:xmpp:receipts' id='" + message.getStanzaId() + "'/></message>");
            }
            StandardExtensionElement chat = message.getExtension(XMPPManager.CHAT_ELEMENT, XMPPManager.CHAT_NAMESPACE);
            if (anchor != null && chat != null) {
                int type = Integer.parseInt(chat.getAttributeValue("type"));
                if (type == 13) {
                    countGift(jid, new JSONObject(message.getBody()).optInt("gift-price"));
                    if (giftPayment != null) {
                        giftPayment.test(jid, new JSONObject(message.getBody()).optString("gift-id"));
                    }
                }
                anchor.onMessage(jid, type, message.getBody());
            }
        }

        private void onIq(IQ iq, String to) {
            if (iq.getType() != IQ.Type.get && iq.getType() != IQ.Type.set) {
                if (to != null && sessions.containsKey(to)) {
                    deliver(to, iq.toXML().toString());
                }
                return;
            }
            if (iq instanceof ServiceIQ) {
                ServiceIQ request = (ServiceIQ) iq;
                String answer;
                try {
                    answer = service(jid, request.op, new JSONObject(request.json)).toString();
                } catch (Exception e) {
                    write("<iq type='error' id='" + iq.getStanzaId() + "' to='" + fullJid + "' from='" + domain + "'>"
                            + "<error type='modify'><bad-request xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
                    return;
                }
                write("<iq type='result' id='" + iq.getStanzaId() + "' to='" + fullJid + "' from='" + domain + "'>"
                        + "<service xmlns='" + ServiceIQ.NAMESPACE + "' op='" + request.op + "'>"
                        + StringUtils.escapeForXmlText(answer) + "</service></iq>");
                return;
            }
            StandInAnchor anchor = to == null ? null : anchors.get(to);
            if (to != null && sessions.containsKey(to)) {
                deliver(to, iq.toXML().toString());
                return;
            }
            // a query is answered with its element left empty: no roster items, no features
            String child = iq.getType() == IQ.Type.get && iq.getChildElementName() != null
                    ? "<" + iq.getChildElementName() + " xmlns='" + iq.getChildElementNamespace() + "'/>" : "";
            write("<iq type='result' id='" + iq.getStanzaId() + "' to='" + fullJid + "'"
                    + (to == null ? "" : " from='" + to + "'") + ">" + child + "</iq>");
            if (anchor != null) {
                anchor.onIq(jid, iq);
            }
        }
    }

    /** Tells the user that the account's balance changed (the backend's top-up). */
    public void notifyRecharge(String userJid) {
        deliver(userJid, "<message id='" + UUID.randomUUID() + "' from='" + domain + "' to='" + userJid + "'>"
                + "<" + XMPPManager.RECHARGE_ELEMENT + " xmlns='" + XMPPManager.RECHARGE_NAMESPACE + "'/></message>");
    }
}
