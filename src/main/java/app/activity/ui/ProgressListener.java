/*
 * Forwards web page loading progress to the page's progress bar, passing visibility and progress
 * values through unchanged.
 */
package app.activity.ui;

import app.binding.WebPageBinding;

public class ProgressListener implements app.webview.ProgressListener {
    public final WebPageBinding binding;

    public ProgressListener(EntryViewController controller, WebPageBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }
}
