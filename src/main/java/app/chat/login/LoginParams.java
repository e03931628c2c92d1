package app.chat.login;

/**
 * What a login request carries: the sign-in channel's user id and token, or the jid and vcToken
 * of a stored account, and the migrate code of an account migration.
 */
public class LoginParams {
    public String userId;
    public String idToken;
    public int channel;
    public String jid;
    public String vcToken;
    public String migrateCode;
    public String targetJid;

    public LoginParams() {
    }

    public LoginParams(String userId, String idToken, int channel, String jid, String vcToken) {
        this.userId = userId;
        this.idToken = idToken;
        this.channel = channel;
        this.jid = jid;
        this.vcToken = vcToken;
        this.targetJid = jid;
    }
}
