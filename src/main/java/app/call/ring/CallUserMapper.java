package app.call.ring;

import data.api.AnchorApi;

import im.model.AnchorState;

import app.anchor.model.AnchorConverter;

import i.b.f0.g_2;

/**
 * Returns a new converter in idle state, with the user reloaded from the jid and the same jid.
 */
public class CallUserMapper implements g_2<AnchorConverter, AnchorConverter> {

    public CallUserMapper(CloudAnchorDialogFragment owner) {
    }

    @Override
    public AnchorConverter apply(AnchorConverter cuser) throws Exception {
        return new AnchorConverter(AnchorState.idle,
                AnchorApi.userHandler().loadUserFromJid(cuser.jid), cuser.jid);
    }
}
