package com.lorvavan.chat.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.parau.videochat.R;

import app.config.RequiredPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks, the permissions a request left denied, asking again, and the prompt
 * that sends the user to the app settings once asking is no use.
 */
public final class PermissionUtils {
    public static final int REQUEST_CODE = 256;

    private PermissionUtils() {
    }

    /** Told how the settings prompt ended; a caller overrides the forms it uses. */
    public interface PermissionCallback {
        default void onSettingsOpened() {
        }

        default void onConfirm() {
        }

        default void onCancel() {
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the calls' permissions (camera, microphone, and Bluetooth where needed) are granted. */
    public static boolean hasPermissions(Activity activity) {
        return hasPermissions(activity, RequiredPermissions.getRequiredPermissions(activity));
    }

    public static boolean hasAllPermissions(Activity activity) {
        return activity != null && hasPermissions(activity);
    }

    /** The permissions of a request result that were not granted. */
    public static String[] getDeniedPermissions(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[0]);
    }

    public static String[] deniedPermissions(String[] permissions, int[] grantResults) {
        return getDeniedPermissions(permissions, grantResults);
    }

    public static String[] filterGranted(String[] permissions, int[] grantResults) {
        return getDeniedPermissions(permissions, grantResults);
    }

    public static String[] buildResult(String[] permissions, int[] grantResults) {
        return getDeniedPermissions(permissions, grantResults);
    }

    /** True when every permission of a request result was granted. */
    public static boolean parsePermissionResult(String[] permissions, int[] grantResults) {
        return grantResults.length > 0 && getDeniedPermissions(permissions, grantResults).length == 0;
    }

    /** After a request: nothing when all was granted, else the settings prompt. */
    public static void handleResult(AppCompatActivity activity, String[] denied, PermissionCallback callback) {
        if (denied != null && denied.length > 0) {
            showSettingsDialog(activity, denied, callback);
        }
    }

    /** After a request for the calls' permissions: the settings prompt unless they were granted. */
    public static void onPermissionResult(AppCompatActivity activity, boolean granted, PermissionCallback callback) {
        if (!granted) {
            showSettingsDialog(activity, RequiredPermissions.getRequiredPermissions(activity), callback);
        }
    }

    /**
     * Asks for the denied permissions again; a permission the user turned down for good can only
     * be given in the settings, so then the settings prompt shows instead.
     */
    public static void requestPermissions(AppCompatActivity activity, String[] denied, PermissionCallback callback) {
        if (activity == null || denied == null || denied.length == 0) {
            return;
        }
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showSettingsDialog(activity, denied, callback);
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
    }

    /** The prompt that opens the app settings; false when there was nothing to ask for. */
    public static boolean showSettingsDialog(final AppCompatActivity activity, String[] denied, final PermissionCallback callback) {
        if (activity == null || activity.isFinishing() || denied == null || denied.length == 0) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.shared_permission_title)
                .setMessage(R.string.shared_permission_message)
                .setPositiveButton(R.string.shared_permission_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    if (callback != null) {
                        callback.onSettingsOpened();
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(R.string.shared_permission_cancel, (dialog, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .show();
        return true;
    }

    public static boolean showPermissionDialog(AppCompatActivity activity, String[] denied, PermissionCallback callback) {
        return showSettingsDialog(activity, denied, callback);
    }
}
