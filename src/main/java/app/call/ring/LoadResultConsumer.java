/*
 * RxJava Consumer that hands each loaded AnchorConverter, together with the owner fragment it was
 * created with, to CloudAnchorDialogFragment.replaceCloudAnchor.
 */
package app.call.ring;

import app.anchor.model.AnchorConverter;

import io.reactivex.functions.Consumer;

public class LoadResultConsumer implements Consumer<AnchorConverter> {
    public final CloudAnchorDialogFragment owner;

    public LoadResultConsumer(CloudAnchorDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(AnchorConverter cuser) throws Exception {
        CloudAnchorDialogFragment.replaceCloudAnchor(owner, cuser);
    }
}
