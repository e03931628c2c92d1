package app.ui.dialog;

import android.view.View;

/** The grant button of the camera-permission dialog: closes it, then runs the given action. */
public class GrantClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final View.OnClickListener action;

    public GrantClickListener(BaseDialog dialog, View.OnClickListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        action.onClick(v);
    }
}
