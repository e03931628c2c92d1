/*
 * Runnable posted by CallFragment.onUpdateIce that casts its owner to VideoCallFragment and calls
 * onIceUpdated on that fragment's callListener when one is set.
 */
package app.call.ring;

import app.camera.monitor.CallController;

public class ReleaseStreamTask implements Runnable {
    public final CallFragment owner;

    public ReleaseStreamTask(CallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CallController controller = ((VideoCallFragment) owner).callListener;
        if (controller != null) {
            controller.onIceUpdated();
        }
    }
}
