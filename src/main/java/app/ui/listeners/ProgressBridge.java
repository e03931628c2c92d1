/*
 * Sends a web page's progress callbacks to the progress bar in a WebPageBinding, passing
 * visibility and progress values through unchanged.
 */
package app.ui.listeners;

import app.binding.WebPageBinding;
import webview.ProgressListener;

public final class ProgressBridge implements ProgressListener {
    public final WebPageBinding progressView;

    public ProgressBridge(WebPageBinding progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        this.progressView.progressBar.setVisibility(visibility);
    }

    @Override
    public final void setProgress(int progress) {
        this.progressView.progressBar.setProgress(progress);
    }
}
