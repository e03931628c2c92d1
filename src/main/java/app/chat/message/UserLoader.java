/*
 * Single source that emits the user for a jid, preferring the local store by entity ID and loading
 * by jid otherwise; MessageSender.loadUser creates it with mode 0.
 */
package app.chat.message;

import co.chatsdk.core.session.StorageManager;
import co.chatsdk.core.session.NM;
import co.chatsdk.core.dao.User;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UserLoader implements SingleOnSubscribe {

    public final String jid;
    public final int mode;

    public UserLoader(String str, int i) {
        mode = i;
        jid = str;
    }

    // Emits the locally known user, or loads it by jid when none is known.
    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        // Every mode value takes the same path, so mode does not change the result.
        int i = mode;
        String str = jid;
        switch (i) {
            case 0:
                User userFromJid = StorageManager.shared().fetchUserWithEntityID(str);
                if (userFromJid == null) {
                    userFromJid = NM.core().loadUserFromJid(str);
                }
                // If both lookups give null, RxJava turns onSuccess(null) into a
                // NullPointerException error for the subscriber.
                singleEmitter.onSuccess(userFromJid);
                return;
            default:
                User userFromJid2 = StorageManager.shared().fetchUserWithEntityID(str);
                if (userFromJid2 == null) {
                    userFromJid2 = NM.core().loadUserFromJid(str);
                }
                singleEmitter.onSuccess(userFromJid2);
                return;
        }
    }
}
