/*
 * Logs a continue event, dismisses the visitor dialog, then forwards the same clicked view to the
 * wrapped listener.
 */
package app.ui.dialog;

import android.view.View;

import app.analytics.EventLogger;

/**
 * 访客dialog继续按钮: the dialog closes and the given action (the sign-in) runs.
 */
public class VisitorDialogContinueListener implements View.OnClickListener {

    public final VisitorDialog dialog;
    public final View.OnClickListener continueListener;

    public VisitorDialogContinueListener(VisitorDialog dialog, View.OnClickListener continueListener) {
        this.dialog = dialog;
        this.continueListener = continueListener;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logSimpleEvent("event_details_visitor_dialog_continue");
        // The dialog is closed before the action runs.
        dialog.dismissDialog();
        continueListener.onClick(v);
    }
}
