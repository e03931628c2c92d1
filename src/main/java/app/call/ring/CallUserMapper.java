/*
 * RxJava mapping step that reloads the user for an anchor's jid through NM.core() and returns a
 * new idle-state AnchorConverter holding that user and the same jid.
 */
package app.call.ring;

import co.chatsdk.core.session.NM;

import co.chatsdk.core.types.AnchorState;

import app.anchor.model.AnchorConverter;

import io.reactivex.functions.Function;

public class CallUserMapper implements Function<AnchorConverter, AnchorConverter> {

    /**
     * The owner argument is accepted but not stored.
     */
    public CallUserMapper(CloudAnchorDialogFragment owner) {
    }

    @Override
    public AnchorConverter apply(AnchorConverter cuser) throws Exception {
        return new AnchorConverter(AnchorState.idle,
                NM.core().loadUserFromJid(cuser.jid), cuser.jid);
    }
}
