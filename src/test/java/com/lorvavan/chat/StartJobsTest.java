package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import com.lorvavan.chat.module.api.CCRepository;
import com.lorvavan.chat.module.maintanance.MaintenanceDialogActivity;
import farside.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import app.maintenance.MaintenanceManager;
import app.remote.RemoteConfigManager;
import prefs.AppPreferences;

/** The start's jobs: the server config chain and the maintenance notice. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    BackendServer backend;
    ChatServer chat;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        chat = new ChatServer(BackendServer.DOMAIN, 0);
        backend.useChatServer(chat);
        AppPreferences.getInstance().putString("api_config_url", backend.configUrl());
    }

    @After
    public void tearDown() throws Exception {
        chat.close();
        backend.stop();
    }

    static void idleUntil(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void theConfigChainEndsAtTheSettingsJsonFileAndPointsTheApiAndChatThere() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        RemoteConfigManager.getInstance().fetchConfig(() -> done.set(true));
        idleUntil(done);

        assertEquals(backend.baseUrl(), CCRepository.getBaseUrl());
        assertEquals("json", RemoteConfigManager.getInstance().config.source);
        assertEquals(Integer.valueOf(chat.getPort()), RemoteConfigManager.getInstance().config.portMap.get(BackendServer.DOMAIN));
    }

    @Test
    public void aServerUnderMaintenanceOpensTheNoticeOnce() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        RemoteConfigManager.getInstance().fetchConfig(() -> done.set(true));
        idleUntil(done);
        backend.maintenance = 2;
        backend.maintenanceTitle = "Down for maintenance";
        backend.maintenanceDescription = "Back at noon";

        MaintenanceManager.getInstance().refresh();
        for (int i = 0; i < 200 && MaintenanceManager.getInstance().requested.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(MaintenanceDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Back at noon", started.getStringExtra("desc"));
        assertTrue(!MaintenanceManager.getInstance().requested.get());
    }
}
