// Part of the chat SDK stand-in: the request the SDK's services (blocking, follows, anchor status and
// videos, push registration, reports, call-back replies, uploads) send to the server, and its answer:
// <service xmlns='co.chatsdk:service' op='..'>JSON</service>.
package co.chatsdk.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

public class ServiceIQ extends IQ {

    public static final String ELEMENT = "service";
    public static final String NAMESPACE = "co.chatsdk:service";

    public final String op;
    public final String json;

    public ServiceIQ(String op, String json) {
        super(ELEMENT, NAMESPACE);
        this.op = op;
        this.json = json;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("op", op);
        xml.rightAngleBracket();
        xml.escape(json == null ? "{}" : json);
        return xml;
    }

    public static class Provider extends IQProvider<ServiceIQ> {
        @Override
        public ServiceIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
                throws org.jivesoftware.smack.xml.XmlPullParserException, java.io.IOException {
            String op = parser.getAttributeValue("", "op");
            return new ServiceIQ(op, parser.nextText());
        }
    }
}
