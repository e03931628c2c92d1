package app.call.ring;

import app.anchor.model.AnchorConverter;

import i.b.f0.f_2;

/**
 * Passes each loaded anchor to the owner's replaceCloudAnchor.
 */
public class LoadResultConsumer implements f_2<AnchorConverter> {
    public final CloudAnchorDialogFragment owner;

    public LoadResultConsumer(CloudAnchorDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(AnchorConverter cuser) throws Exception {
        CloudAnchorDialogFragment.replaceCloudAnchor(owner, cuser);
    }
}
