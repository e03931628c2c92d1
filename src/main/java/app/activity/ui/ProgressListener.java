package app.activity.ui;

import app.databinding2.ActivityResultBinding;
import com.app.main.module.activity.loader.ProgressCallback;

/**
 * Forwards progress updates to the result page's progress bar. The controller argument is not
 * stored.
 */
public class ProgressListener implements ProgressCallback {
    public final ActivityResultBinding binding;

    public ProgressListener(EntryViewController controller, ActivityResultBinding binding) {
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
