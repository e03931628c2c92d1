/*
 * Map step of loadUserProfile. It passes the jid string to NM.core().loadUserFromJid and returns
 * that result converted by UserProfile.convert.
 */
package app.session;

import com.lorvavan.chat.model.UserProfile;

import co.chatsdk.core.session.NM;

public final class JidProfileMapper implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object object) throws Exception {
        String userJid = (String) object;
        return UserProfile.convert(NM.core().loadUserFromJid(userJid));
    }
}
