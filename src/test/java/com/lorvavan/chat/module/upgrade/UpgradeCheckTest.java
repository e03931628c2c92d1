/*
 * Starts a local BackendServer before each test, points the static CCRepository config at it, and
 * runs the update check by calling onHandleIntent directly. The check stores its result as JSON
 * under "self_update_info" in AppPreferences, and the test reads it back with UpdateInfo.fromJson.
 */
package com.lorvavan.chat.module.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import backend.BackendServer;
import com.lorvavan.chat.module.api.CCRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.config.BackupConfig;
import prefs.AppPreferences;

/** The self-update check: the backend's published release is what the app keeps as the update on offer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // The config is static, so requests in this process go to this backend until it is set
        // again.
        CCRepository.config = new BackupConfig(backend.baseUrl(), backend.baseUrl(), Collections.emptyMap(),
                Collections.emptyMap(), false, "test");
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next test starts its own backend.
        backend.stop();
    }

    @Test
    public void aNewerPublishedReleaseIsKeptAndNoneOtherwise() {
        // onHandleIntent is called on the test thread, so the check has finished when it returns.
        UpgradeIntentService service = Robolectric.buildService(UpgradeIntentService.class).create().get();
        service.onHandleIntent(new Intent().setAction(UpgradeIntentService.ACTION_CHECK));
        // With nothing published, the stored info exists but its serverInfo is null.
        assertNull(UpdateInfo.fromJson(AppPreferences.getInstance().getString("self_update_info", null)).serverInfo);

        backend.publishRelease(41, "1.0.5", "Faster calls", 1, false, new byte[]{1, 2, 3});
        service.onHandleIntent(new Intent().setAction(UpgradeIntentService.ACTION_CHECK));
        UpdateInfo info = UpdateInfo.fromJson(AppPreferences.getInstance().getString("self_update_info", null));
        assertEquals(41, info.serverInfo.versionCode);
        // The download link is the backend's base URL followed by download/ and the version code.
        assertEquals(backend.baseUrl() + "download/41.apk", info.serverInfo.downloadUrl);
    }
}
