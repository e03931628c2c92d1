package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import com.lorvavan.chat.module.api.CCRepository;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.maintanance.MaintenanceDialogActivity;
import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.maintenance.MaintenanceManager;
import app.match.card.MatchDiscoverFragment;
import app.messages.MessagesFragment;
import app.remote.RemoteConfigManager;

/** The start's jobs: the server config chain, the maintenance notice, and the flow from the manifest's launcher as StartApp runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppFlow {
    @Test
    public void theConfigChainEndsAtTheSettingsJsonFileAndPointsTheApiAndChatThere() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        RemoteConfigManager.getInstance().fetchConfig(() -> done.set(true));
        idleUntil(done::get);

        assertEquals(backend.baseUrl(), CCRepository.getBaseUrl());
        assertEquals("json", RemoteConfigManager.getInstance().config.source);
        assertEquals(Integer.valueOf(chat.getPort()), RemoteConfigManager.getInstance().config.portMap.get(BackendServer.DOMAIN));
    }

    @Test
    public void aServerUnderMaintenanceOpensTheNoticeOnce() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        RemoteConfigManager.getInstance().fetchConfig(() -> done.set(true));
        idleUntil(done::get);
        backend.maintenance = 2;
        backend.maintenanceTitle = "Down for maintenance";
        backend.maintenanceDescription = "Back at noon";

        MaintenanceManager.getInstance().refresh();
        idleUntil(() -> !MaintenanceManager.getInstance().requested.get());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MaintenanceDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Back at noon", started.getStringExtra("desc"));
        assertTrue(!MaintenanceManager.getInstance().requested.get());
    }

    @Test
    public void theLauncherSendsANewUserToTheLoginScreen() throws Exception {
        Activity login = follow(launch(), LoginActivity.class).get();

        assertEquals("splash", login.getIntent().getStringExtra("source"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.visitor_button).getVisibility());
    }

    @Test
    public void aGuestLoginReachesHomeWithItsTabs() throws Exception {
        HomeActivity home = guestHome().get();

        HomeViewPager pager = home.findViewById(R.id.view_pager);
        assertTrue(pager.getDiscoverFragment() instanceof MatchDiscoverFragment);
        assertTrue(pager.getMessagesFragment() instanceof MessagesFragment);
        assertEquals(0, pager.getCurrentItem());
    }
}
