// Stand-in for the chat SDK's service configuration: the XMPP component addresses the backend hands
// the app (help, pay-help, push, follow, report, upload ... services) and the session's own settings
// (the bound resource), kept in one Bundle.
package co.chatsdk.xmpp;

import android.os.Bundle;

public final class ServiceConfigurator {

    public static final String HELP_SERVICE = "xmpp_help_service";
    public static final String PAY_HELP_SERVICE = "xmpp_pay_help_service";
    public static final String RESOURCE = "xmpp_resource";

    public static final Bundle preferences = new Bundle();

    private ServiceConfigurator() {
    }

    /** Takes the component addresses the backend sent; keys not given keep their values. */
    public static void configure(Bundle info) {
        preferences.putAll(info);
    }

    /** The customer-service jid: the configured help service, else service@ the current domain. */
    public static String getServiceJid() {
        String configured = preferences.getString(HELP_SERVICE);
        return configured != null && !configured.isEmpty() ? configured
                : XMPPModule.serviceUser + "@" + XMPPManager.shared().getDomain();
    }

    /** The pay-help jid: the configured pay-help service, else payhelp@ the current domain. */
    public static String getPayHelpJid() {
        String configured = preferences.getString(PAY_HELP_SERVICE);
        return configured != null && !configured.isEmpty() ? configured
                : XMPPModule.payHelpUser + "@" + XMPPManager.shared().getDomain();
    }
}
