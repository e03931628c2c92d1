// Part of the chat SDK stand-in: the custom IQ an anchor sends to ask the user to call back
// (<callback xmlns='co.chatsdk:callback' jid='anchor jid' resource='anchor resource'/>), with the
// provider that Smack parses it with.
package co.chatsdk.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

public class CallbackIQ extends IQ {

    public static final String ELEMENT = "callback";
    public static final String NAMESPACE = "co.chatsdk:callback";

    private final String jid;
    private final String resourceName;

    public CallbackIQ(String jid, String resourceName) {
        super(ELEMENT, NAMESPACE);
        this.jid = jid;
        this.resourceName = resourceName;
        setType(Type.set);
    }

    public String getJid() {
        return jid;
    }

    public String getResourceName() {
        return resourceName;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("jid", jid);
        xml.optAttribute("resource", resourceName);
        xml.setEmptyElement();
        return xml;
    }

    public static class Provider extends IQProvider<CallbackIQ> {
        @Override
        public CallbackIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) {
            return new CallbackIQ(parser.getAttributeValue("", "jid"), parser.getAttributeValue("", "resource"));
        }
    }
}
