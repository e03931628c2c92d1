package app.call.ring;

import i.b.f0.a;

/**
 * When run, calls fetchCloudAnchorStatus on the owning dialog.
 */
public class DisposeAction implements a {
    public final CloudAnchorDialogFragment owner;

    public DisposeAction(CloudAnchorDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        CloudAnchorDialogFragment.fetchCloudAnchorStatus(owner);
    }
}
