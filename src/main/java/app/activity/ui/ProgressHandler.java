/*
 * Passes the web page's load progress and progress-bar visibility to the activity page's progress
 * bar.
 */
package app.activity.ui;

import app.binding.ViewActivityPageBinding;

import app.webview.ProgressListener;

public class ProgressHandler implements ProgressListener {
    /**
     * Captured at construction; each call checks it for null before touching the bar.
     */
    public final ViewActivityPageBinding binding;

    public ProgressHandler(ActivityPageController pageController, ViewActivityPageBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        ViewActivityPageBinding bind = binding;
        if (bind == null) {
            return;
        }
        bind.progressBar.setVisibility(visibility);
    }

    @Override
    public void setProgress(int progress) {
        ViewActivityPageBinding bind = this.binding;
        if (bind == null) {
            return;
        }
        bind.progressBar.setProgress(progress);
    }
}
