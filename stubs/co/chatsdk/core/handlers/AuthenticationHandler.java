// Stand-in for the chat SDK's authentication handler: logs in to the XMPP server with the account
// details the app builds, in the account's own database, and makes that account the current user.
package co.chatsdk.core.handlers;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.AccountDetails;
import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class AuthenticationHandler {

    public Completable authenticate(AccountDetails details) {
        return Completable.fromAction(() -> {
            DaoCore.openForAccount(details.username);
            // The user is set first: messages kept for the account arrive right after the login.
            NM.core().setCurrentUser(NM.core().loadUserFromJid(details.username + "@" + details.domain));
            try {
                XMPPManager.shared().login(details);
            } catch (Exception e) {
                NM.core().setCurrentUser(null);
                throw e;
            }
        }).subscribeOn(Schedulers.io());
    }

    public boolean isAuthenticated() {
        return XMPPManager.shared().isAuthenticated();
    }

    public Completable logout() {
        return Completable.fromAction(() -> {
            XMPPManager.shared().logout();
            NM.core().setCurrentUser(null);
        });
    }
}
