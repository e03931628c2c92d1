/*
 * Picks the runtime permissions a call needs: camera and microphone always, plus Bluetooth connect
 * on Android 12 and later unless DimenUtils.hasBluetoothPermission reports true.
 */
package app.config;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.lorvavan.chat.utility.DimenUtils;

public final class RequiredPermissions {
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static String[] getRequiredPermissions(Context context) {
        // Without a context the Bluetooth grant can't be checked, so only the base pair is asked
        // for.
        if (context == null) {
            return PERMISSIONS;
        }
        if (DimenUtils.hasBluetoothPermission(context) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return PERMISSIONS;
        } else {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        }
    }
}
