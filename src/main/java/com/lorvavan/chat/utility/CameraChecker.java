package com.lorvavan.chat.utility;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the device has a camera a call can use. */
public final class CameraChecker {
    private CameraChecker() {
    }

    public static boolean isAvailable(Context context) {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
