package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import com.lorvavan.chat.module.api.CCRepository;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.maintanance.MaintenanceDialogActivity;
import com.parau.videochat.R;
import farside.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import app.maintenance.MaintenanceManager;
import app.match.card.MatchDiscoverFragment;
import app.messages.MessagesFragment;
import app.remote.RemoteConfigManager;
import prefs.AppPreferences;

/** The start's jobs: the server config chain, the maintenance notice, and the flow from the manifest's launcher as StartApp runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    BackendServer backend;
    ChatServer chat;
    Application app;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        chat = new ChatServer(BackendServer.DOMAIN, 0);
        backend.useChatServer(chat);
        AppPreferences.getInstance().putString("api_config_url", backend.configUrl());
        app = ApplicationProvider.getApplicationContext();
        // frames come with the clock: the app's looping animations must not keep an idle running
        ShadowChoreographer.setPaused(true);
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

    /** Starts each activity the current one starts, until one of the given class is shown. */
    ActivityController<? extends Activity> follow(ActivityController<? extends Activity> current,
                                                  Class<? extends Activity> until) throws Exception {
        for (int i = 0; i < 1200 && !until.isInstance(current.get()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(StartApp.activityClass(next), next).setup();
            } else {
                Thread.sleep(50);
            }
        }
        assertTrue("reached " + current.get().getClass().getName(), until.isInstance(current.get()));
        return current;
    }

    ActivityController<? extends Activity> launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(StartApp.activityClass(launch), launch).setup();
    }

    @Test
    public void theLauncherSendsANewUserToTheLoginScreen() throws Exception {
        Activity login = follow(launch(), LoginActivity.class).get();

        assertEquals("splash", login.getIntent().getStringExtra("source"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.visitor_button).getVisibility());
    }

    @Test
    public void aGuestLoginReachesHomeWithItsTabs() throws Exception {
        ActivityController<? extends Activity> login = follow(launch(), LoginActivity.class);

        login.get().findViewById(R.id.visitor_button).performClick();
        HomeActivity home = (HomeActivity) follow(login, HomeActivity.class).get();

        HomeViewPager pager = home.findViewById(R.id.view_pager);
        assertTrue(pager.getDiscoverFragment() instanceof MatchDiscoverFragment);
        assertTrue(pager.getMessagesFragment() instanceof MessagesFragment);
        assertEquals(0, pager.getCurrentItem());
    }
}
