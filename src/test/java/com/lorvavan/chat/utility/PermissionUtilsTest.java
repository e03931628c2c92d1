/*
 * Checks under Robolectric that PermissionUtils reports a call's permissions as missing until
 * every one is granted. It also checks that a request result counts as failed and that only the
 * denied names are kept for a new request.
 */
package com.lorvavan.chat.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call needs the camera and the microphone; a request result tells which are still missing. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void aCallNeedsEveryPermissionAndTheDeniedOnesAreAskedForAgain() {
        Application app = ApplicationProvider.getApplicationContext();
        String[] call = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The grant goes through Robolectric's shadow of the application, so hasPermissions sees
        // the camera granted but not the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(PermissionUtils.hasPermissions(app, call));

        // Results line up index by index with call: CAMERA granted, RECORD_AUDIO denied.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        assertFalse(PermissionUtils.parsePermissionResult(call, results));
        // filterGranted leaves out the granted entry, so only RECORD_AUDIO remains to ask for
        // again.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, PermissionUtils.filterGranted(call, results));

        // Granting the second permission completes the set, and the same check now passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionUtils.hasPermissions(app, call));
    }
}
