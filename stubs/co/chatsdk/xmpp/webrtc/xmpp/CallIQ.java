// Part of the call-signalling stand-in: the IQ that carries one call signal between the two ends
// (<call xmlns='co.chatsdk:call' sid='..' action='invite|accept|reject|busy|cancel|connect|terminate|
// blur|vip-info|vip-request|vip-response' value='..'/>), with the provider Smack parses it with.
package co.chatsdk.xmpp.webrtc.xmpp;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

public class CallIQ extends IQ {

    public static final String ELEMENT = "call";
    public static final String NAMESPACE = "co.chatsdk:call";

    public final String sid;
    public final String action;
    public final String value;

    public CallIQ(String sid, String action, String value) {
        super(ELEMENT, NAMESPACE);
        this.sid = sid;
        this.action = action;
        this.value = value;
        setType(Type.set);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("sid", sid);
        xml.attribute("action", action);
        xml.optAttribute("value", value);
        xml.setEmptyElement();
        return xml;
    }

    public static class Provider extends IQProvider<CallIQ> {
        @Override
        public CallIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) {
            return new CallIQ(parser.getAttributeValue("", "sid"), parser.getAttributeValue("", "action"),
                    parser.getAttributeValue("", "value"));
        }
    }
}
