package app.call.ring;

import data.api.AnchorApi;

import im.model.AnchorState;

import app.anchor.model.AnchorConverter;

import io.reactivex.functions.Function;

/**
 * Returns a new converter in idle state, with the user reloaded from the jid and the same jid.
 */
public class CallUserMapper implements Function<AnchorConverter, AnchorConverter> {

    public CallUserMapper(CloudAnchorDialogFragment owner) {
    }

    @Override
    public AnchorConverter apply(AnchorConverter cuser) throws Exception {
        return new AnchorConverter(AnchorState.idle,
                AnchorApi.userHandler().loadUserFromJid(cuser.jid), cuser.jid);
    }
}
