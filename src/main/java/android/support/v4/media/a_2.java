package android.support.v4.media;

import app.session.BalanceManager;

/**
 * The VIP check under the name the store, chat, show, nearby and detail screens call it by: true
 * only while the server's account info says the user is VIP.
 */
public final class a_2 {

    private a_2() {
    }

    public static boolean m() {
        return BalanceManager.isVip();
    }
}
