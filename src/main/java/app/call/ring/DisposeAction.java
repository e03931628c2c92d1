/*
 * RxJava Action that, when run, asks CloudAnchorDialogFragment to fetch the cloud anchor status
 * for the owner it was created with.
 */
package app.call.ring;

import io.reactivex.functions.Action;

public class DisposeAction implements Action {
    public final CloudAnchorDialogFragment owner;

    public DisposeAction(CloudAnchorDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        CloudAnchorDialogFragment.fetchCloudAnchorStatus(owner);
    }
}
