/*
 * Click handler that logs the visitor dialog cancel event and then closes that dialog through its
 * dismissDialog.
 */
package app.ui.dialog;

import android.view.View;

import app.analytics.EventLogger;

/**
 * 访客dialog取消按钮
 */
public class VisitorDialogCancelListener implements View.OnClickListener {

    public final VisitorDialog dialog;

    public VisitorDialogCancelListener(VisitorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logSimpleEvent("event_details_visitor_dialog_cancel");
        dialog.dismissDialog();
    }
}
