/*
 * Permission callback used when permissions are requested again; it ignores both the
 * settings-opened and the cancel outcome.
 */
package app.show.cache;

import com.lorvavan.chat.utility.PermissionUtils;

public final class PermissionResultCallback implements PermissionUtils.PermissionCallback {
    @Override
    public final void onSettingsOpened() {
    }

    @Override
    public final void onCancel() {
    }
}
