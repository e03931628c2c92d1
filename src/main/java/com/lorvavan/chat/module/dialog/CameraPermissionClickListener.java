package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.view.View;

import app.analytics.EventLogger;
import permissionhelper.PermissionHelper;
import permissions.EasyPermissions;
import permissions.PermissionRequest;
import permissions.PermissionStrings;

public final class CameraPermissionClickListener implements View.OnClickListener {

    public final CameraPermissionDialog owner;

    public CameraPermissionClickListener(CameraPermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logEvent("event_home_page_permission_click");
        // The owner's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) owner.context;
        String[] permissions = {"android.permission.CAMERA"};
        // build the camera permission request with the default rationale and button texts
        PermissionHelper helper = PermissionHelper.newInstance(activity);
        String rationale = helper.getContext().getString(PermissionStrings.rationale_ask);
        String positiveText = helper.getContext().getString(android.R.string.ok);
        String negativeText = helper.getContext().getString(android.R.string.cancel);
        // Requests only CAMERA with request code 0, so the activity's permission result handling
        // must match code 0.
        EasyPermissions.requestPermissions(new PermissionRequest(helper, permissions, 0, rationale, positiveText, negativeText, -1));
    }
}
