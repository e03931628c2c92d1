/*
 * Wraps one Dialog holding a ProgressBar that is built on the first show and reused after that;
 * hideLoading and isShowing treat a dialog that was never built as not showing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while a request runs. It is made on first show, and shows only
 * while its activity is alive.
 */
public class LoadingDialog {
    public final Context context;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(boolean cancelable) {
        // Returns without showing when the activity is finishing or destroyed; a context that is
        // not an Activity skips this check.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // Built only once, so every later call shows the same dialog object.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (dialog.getWindow() != null) {
                // The transparent window background leaves only the spinner visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Cancelability is set again on each call because the dialog is reused; the back key
        // closes it only when cancelable is true, and a touch outside never does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showLoading(boolean cancelable) {
        show(cancelable);
    }

    public void hideLoading() {
        // Does nothing when the dialog was never shown or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
