// Stand-in for the chat SDK's XMPPModule: activates the SDK (opens its database) and holds the XMPP
// settings: the default domain, the resource, and the user names of the service accounts when the
// backend has configured none (ServiceConfigurator).
package co.chatsdk.xmpp;

import android.content.Context;

import co.chatsdk.core.dao.DaoCore;

public final class XMPPModule {

    public static String domain = "chat.local";
    public static String resource = "android";
    public static String payHelpUser = "payhelp";
    public static String serviceUser = "service";

    private XMPPModule() {
    }

    public static void activate(Context context) {
        DaoCore.init(context);
    }
}
