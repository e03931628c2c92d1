package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.lorvavan.chat.module.api.CCRepository;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.maintanance.MaintenanceDialogActivity;
import com.lorvavan.chat.module.upgrade.MigrateDialogActivity;
import com.lorvavan.chat.module.upgrade.UpgradeIntentService;
import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import app.maintenance.MaintenanceManager;
import app.match.card.MatchDiscoverFragment;
import app.messages.MessagesFragment;
import app.remote.RemoteConfigManager;
import app.notify.NotifyAction;
import app.notify.NotifyManager;
import app.session.SessionManager;
import org.json.JSONObject;

/** The start's jobs: the server config chain, the maintenance notice, and the flow from the manifest's launcher as StartApp runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppFlow {
    @Test
    public void theConfigChainEndsAtTheSettingsJsonFileAndPointsTheApiAndChatThere() throws Exception {
        // fetchConfig reports completion only through its callback, so this flag is the test's one
        // signal that the asynchronous chain has finished; reading the config before idleUntil
        // sees it set could catch it half-fetched.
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
        // The maintenance fields are set after the config fetch and before refresh, so refresh is
        // the request that receives status 2 and this title and description.
        backend.maintenance = 2;
        backend.maintenanceTitle = "Down for maintenance";
        backend.maintenanceDescription = "Back at noon";

        MaintenanceManager.getInstance().refresh();
        // The wait ends when the manager's requested flag reads false, which the test takes as the
        // refresh having completed.
        idleUntil(() -> !MaintenanceManager.getInstance().requested.get());

        // Only the first activity started since the last check is examined; the notice receives
        // the description under the "desc" extra.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MaintenanceDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Back at noon", started.getStringExtra("desc"));
        assertTrue(!MaintenanceManager.getInstance().requested.get());
    }

    @Test
    public void theLauncherSendsANewUserToTheLoginScreen() throws Exception {
        // follow takes the launched controller and the screen class to wait for; a new user's
        // login screen must say it came from "splash" and must show the visitor button.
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
        // Index 0 is the pager's starting item, so home opens on the first tab.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void tappingAMessageNotificationOpensThatChat() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        // Pausing and stopping put home in the background before the notification is built,
        // matching the case the payload models.
        home.pause().stop();
        // the notification the app posts for an anchor's text while it is in the background
        NotifyManager notifier = NotifyManager.getInstance();
        notifier.buildAndShow(notifier.createPayloadWithCaller("anchor2001@" + BackendServer.DOMAIN, "Amara",
                NotifyAction.XMPP_ACTION_MESSAGE_ADD.key, "Are you there?"), null, false);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // get(0) takes the first recorded notification as the message one; sending its
        // contentIntent starts the chat, which follow picks up from the home controller.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        Activity chatScreen = follow(home, MessageChatActivity.class).get();

        assertEquals("anchor2001@" + BackendServer.DOMAIN, chatScreen.getIntent().getStringExtra("TARGET_JID"));
    }

    @Test
    public void aNewAccountAfterSignOutHasNoneOfThePreviousAccountsConversations() throws Exception {
        ActivityController<HomeActivity> home = signedInHome(R.id.facebook_button);
        String previous = SessionManager.getCurrentJid();
        chat.anchor("anchor2001@" + BackendServer.DOMAIN).send(previous, 0, new JSONObject().put("text", "Hello there"));
        conversationsShowing(home, "Amara");

        ActivityController<? extends Activity> login = signOut(home);
        login.get().findViewById(R.id.visitor_button).performClick();
        // The cast is needed because follow returns a wildcard controller; after the guest sign-in
        // neither the anchor's name nor the previous jid may appear in any row.
        RecyclerView list = conversationsShowing((ActivityController<HomeActivity>) follow(login, HomeActivity.class), null);

        assertEquals(null, rowShowing(list, "Amara"));
        assertEquals(null, rowShowing(list, previous));
    }

    @Test
    public void theMigrateOfferHandsTheInstalledAppItsCodeWithoutTheSessionToken() throws Exception {
        ActivityController<HomeActivity> home = signedInHome(R.id.facebook_button);
        backend.publishMigration("Lorva Go", "com.example.go", "Move to our new app", "go://open", new byte[]{1});
        ComponentName launcher = new ComponentName("com.example.go", "com.example.go.Main");
        // A MAIN/LAUNCHER filter on com.example.go gives that package a launcher activity in the
        // shadow package manager, as an installed app would have.
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

        // Robolectric does not run started services by itself, so the service the app queued is
        // built from its intent and run here with startId 1.
        Robolectric.buildService(UpgradeIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        MigrateDialogActivity offer = (MigrateDialogActivity) follow(home, MigrateDialogActivity.class).get();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The code reaches the clipboard after the offer opens, so the test idles until a primary
        // clip exists.
        idleUntil(clipboard::hasPrimaryClip);

        // The clip is Base64 of a UTF-8 JSON object; it must carry the same migrateCode the
        // offer's view model holds and must have no "token" key.
        JSONObject handed = new JSONObject(new String(Base64.decode(
                clipboard.getPrimaryClip().getItemAt(0).getText().toString(), Base64.DEFAULT), "UTF-8"));
        assertEquals(offer.viewModel.migrateCode.getValue(), handed.getString("migrateCode"));
        assertFalse(handed.has("token"));
    }
}
