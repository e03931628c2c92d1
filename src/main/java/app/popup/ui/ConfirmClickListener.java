package app.popup.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import app.analytics.EventLogger;
import pub.devrel.easypermissions.helper.PermissionHelper;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.R;

public final class ConfirmClickListener implements View.OnClickListener {

    public final PermissionHolder owner;

    public ConfirmClickListener(PermissionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logEvent("event_home_page_permission_click");
        // The owner's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) owner.context;
        String[] permissions = {Manifest.permission.CAMERA};
        // build the camera permission request with the default rationale and button texts
        PermissionHelper helper = PermissionHelper.newInstance(activity);
        String rationale = helper.getContext().getString(R.string.rationale_ask);
        String positiveText = helper.getContext().getString(android.R.string.ok);
        String negativeText = helper.getContext().getString(android.R.string.cancel);
        // Requests only CAMERA with request code 0, so the activity's permission result handling
        // must match code 0.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, 0, permissions).setRationale(rationale)
                .setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).setTheme(-1).build());
    }
}
