package prefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * App's start listener: it hears the preference store's writes and, as the completion listener of
 * the Firebase app-instance-id request, keeps the id under "fb_app_instance_id", where the
 * attribution report reads it.
 */
public class CompleteListener implements AppPreferences.ConfigListener, OnCompleteListener<String> {

    @Override
    public void onConfigurationChange(AppPreferences.ConfigEvent<?> event) {
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed request leaves the stored id as it was.
        if (task.isSuccessful() && task.getResult() != null && AppPreferences.instance != null) {
            AppPreferences.getInstance().putString("fb_app_instance_id", task.getResult());
        }
    }
}
