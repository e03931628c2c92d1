/*
 * Copies web view progress onto a binding's progress bar, passing visibility and value straight
 * through. With a null binding both calls do nothing.
 */
package app.ui.listeners;

import app.binding.NearbyBinding;

public final class ProgressListener implements app.webview.ProgressListener {
    public final NearbyBinding binding;

    public ProgressListener(NearbyBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void setProgressVisibility(final int visibility) {

        if (binding == null) {
            return;
        }

        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public final void setProgress(final int progress) {

        if (binding == null) {
            return;
        }
        binding.progressBar.setProgress(progress);
    }

}
