// Part of the chat SDK stand-in: SASL PLAIN for Smack (smack-core ships no PLAIN mechanism, and the
// module that does is not served in 4.4.8). The initial response is "\0" authcid "\0" password.
package co.chatsdk.xmpp;

import org.jivesoftware.smack.sasl.SASLMechanism;

import javax.security.auth.callback.CallbackHandler;

public class PlainSaslMechanism extends SASLMechanism {

    public static final String NAME = "PLAIN";

    @Override
    protected void authenticateInternal(CallbackHandler cbh) {
        throw new UnsupportedOperationException("PLAIN needs a user name and password");
    }

    @Override
    protected byte[] getAuthenticationText() {
        return toBytes('\u0000' + authenticationId + '\u0000' + password);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getPriority() {
        return 410;
    }

    @Override
    protected void checkIfSuccessfulOrThrow() {
        // PLAIN has no server proof to check
    }

    @Override
    protected SASLMechanism newInstance() {
        return new PlainSaslMechanism();
    }
}
