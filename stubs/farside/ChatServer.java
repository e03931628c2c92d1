// Far-side stand-in for the XMPP chat server the app talks to (no server can be had here): a small
// XMPP-ish server on the loopback address only, port a setting (0 picks a free one). It speaks what
// Smack's XMPPTCPConnection needs (stream, SASL PLAIN against its own accounts, bind), routes
// messages, presence and IQs between the signed-in users and the stand-in anchors it hosts, keeps
// messages for users who are away, and confirms each chat message with a delivery receipt.
package farside;

import co.chatsdk.xmpp.XMPPManager;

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
import org.jxmpp.jid.impl.JidCreate;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ChatServer {

    private final String domain;
    private final ServerSocket serverSocket;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, StandInAnchor> anchors = new ConcurrentHashMap<>();
    private final Map<String, List<String>> kept = new ConcurrentHashMap<>();
    /** Every stanza a user sent, as XML, oldest first. */
    public final List<String> received = new ArrayList<>();

    public ChatServer(String domain, int port) throws IOException {
        this.domain = domain;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        java.lang.Thread acceptor = new java.lang.Thread(this::acceptLoop, "farside-accept");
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

    public StandInAnchor addAnchor(String username, String name) {
        StandInAnchor anchor = new StandInAnchor(this, username + "@" + domain, name);
        anchors.put(anchor.jid, anchor);
        return anchor;
    }

    public boolean isOnline(String bareJid) {
        Session session = sessions.get(bareJid);
        return session != null && session.available;
    }

    public void close() throws IOException {
        serverSocket.close();
        for (Session session : sessions.values()) {
            session.close();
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
        Session session = sessions.get(toBareJid);
        if (session != null && session.available) {
            session.write(xml);
        } else {
            kept.computeIfAbsent(toBareJid, k -> new ArrayList<>()).add(xml);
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
            if (session.available) {
                session.write(anchor.presenceXml(session.jid));
            }
        }
    }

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
                            } catch (RuntimeException e) {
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
            available = presence.isAvailable();
            if (!available) {
                return;
            }
            for (StandInAnchor anchor : anchors.values()) {
                write(anchor.presenceXml(jid));
            }
            List<String> waiting = kept.remove(jid);
            if (waiting != null) {
                for (String xml : waiting) {
                    write(xml);
                }
            }
        }

        private void onMessage(Message message, String to) {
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
            if (message.hasExtension(DeliveryReceiptRequest.ELEMENT, DeliveryReceiptRequest.NAMESPACE)) {
                write("<message id='" + UUID.randomUUID() + "' from='" + to + "' to='" + fullJid + "'>"
                        + "<received xmlns='urn:xmpp:receipts' id='" + message.getStanzaId() + "'/></message>");
            }
            StandardExtensionElement chat = message.getExtension(XMPPManager.CHAT_ELEMENT, XMPPManager.CHAT_NAMESPACE);
            if (anchor != null && chat != null) {
                anchor.onMessage(jid, Integer.parseInt(chat.getAttributeValue("type")), message.getBody());
            }
        }

        private void onIq(IQ iq, String to) {
            if (iq.getType() != IQ.Type.get && iq.getType() != IQ.Type.set) {
                if (to != null && sessions.containsKey(to)) {
                    deliver(to, iq.toXML().toString());
                }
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
}
