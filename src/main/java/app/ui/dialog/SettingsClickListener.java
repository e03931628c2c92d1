package app.ui.dialog;

import android.view.View;

/** The skip button of the camera-permission dialog: closes it like the grant button, then runs its action. */
public class SettingsClickListener extends GrantClickListener {

    public SettingsClickListener(BaseDialog dialog, View.OnClickListener action) {
        super(dialog, action);
    }
}
