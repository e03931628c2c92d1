// Stand-in for the chat SDK's account details: what the app fills in to log in to the XMPP server
// (user name, password, domain, and the host and port the domain maps to).
package co.chatsdk.core.types;

public class AccountDetails {

    public enum Type {
        Username,
        Anonymous
    }

    public Type type = Type.Username;
    public String username;
    public String password;
    public String domain;
    public String hostname;
    public int port = 5222;

    public static AccountDetails username(String username, String password, String domain, String hostname, int port) {
        AccountDetails details = new AccountDetails();
        details.username = username;
        details.password = password;
        details.domain = domain;
        details.hostname = hostname;
        details.port = port;
        return details;
    }
}
