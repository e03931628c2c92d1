package app.camera.monitor;

import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * Click listener that dismisses an AlertDialog and then runs an optional callback.
 */
public final class DialogDismissOnClick implements View.OnClickListener {
    public final AlertDialog dialog;

    @Nullable
    public final Runnable callback;

    public DialogDismissOnClick(AlertDialog dialog, @Nullable Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Dismissing can throw BadTokenException once the dialog's window is gone; it is swallowed
        // so the callback below still runs.
        try { dialog.dismiss(); } catch (WindowManager.BadTokenException ignore) { }
        if(callback != null) {
            callback.run();
        }
    }
}
