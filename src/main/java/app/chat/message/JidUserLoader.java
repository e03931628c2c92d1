/*
 * Maps a jid string to the user that NM.core().loadUserFromJid returns; used before
 * UserLikeRefresher for incoming chat messages.
 */
package app.chat.message;

import co.chatsdk.core.session.NM;
import io.reactivex.functions.Function;

public final class JidUserLoader implements Function {
    @Override
    public Object apply(Object t) throws Exception {
        String str = (String) t;
        return NM.core().loadUserFromJid(str);
    }
}
