package app.popup.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.analytics.EventLogger;

/**
 * The confirm button of the camera-permission overlay: asks for the camera with request code 0;
 * the discover tab handles the answer (and closes the overlay).
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final PermissionHolder owner;

    public ConfirmClickListener(PermissionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent("event_home_page_permission_click");
        // The overlay's context is the home activity, which hands the result to the discover tab.
        ActivityCompat.requestPermissions((Activity) owner.context, new String[]{Manifest.permission.CAMERA}, 0);
    }
}
