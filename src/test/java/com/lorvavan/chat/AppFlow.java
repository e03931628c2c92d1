package com.lorvavan.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import com.android.billingclient.api.BillingClientImpl;
import co.chatsdk.xmpp.XMPPManager;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.utility.DiskCache;
import com.parau.videochat.R;
import farside.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat.message.UserSession;
import app.thread.eventbus.SharedThreadComponents;
import app.maintenance.MaintenanceManager;
import app.match.anchor.MatchAnchorList;
import app.match.anchor.MatchCountLoader;
import app.match.anchor.SwipeCountLoader;
import app.session.SessionManager;
import prefs.AppPreferences;

/**
 * The base of the job tests that run from the program's start, as StartApp runs it: the backend
 * and chat stand-ins on this machine, the app's server-config setting pointed at them, the
 * manifest's launcher, and each activity a screen starts started in turn.
 */
public abstract class AppFlow {
    protected BackendServer backend;
    protected ChatServer chat;
    protected Application app;

    /** The screens each test reached: closed after it, with its session. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * The app's singletons outlive a test in Robolectric's sandbox: the session another test stored
     * (an account of another backend, in that test's cache folder) is not this test's, nor are the
     * match loaders its screens still observe, nor the chat session and the conversations' thread-event
     * dispatcher listening to another app's chat events, nor a maintenance check whose answer came after it.
     */
    public void forgetOtherSessions() {
        DiskCache.instance = null;
        SessionManager.instance = null;
        UserSession.instance = null;
        SharedThreadComponents.instance = null;
        MatchAnchorList.instance = null;
        SwipeCountLoader.instance = null;
        MatchCountLoader.instance = null;
        MaintenanceManager.getInstance().requested.set(false);
        // nor the calls its screens left open (a new process holds none: a call-back would be answered busy)
        try {
            java.lang.reflect.Field calls = XMPPCallManager.class.getDeclaredField("calls");
            calls.setAccessible(true);
            ((java.util.Map<?, ?>) calls.get(XMPPCallManager.shared())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each test ends as a new install would begin: its screens closed, its session gone. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        SessionManager.getInstance().clearSession();
        // the chat connection goes with its server: the app's profile look-ups then end at once
        XMPPManager.shared().logout();
        forgetOtherSessions();
        // the products a test set up in the Play store go with it
        BillingClientImpl.CATALOGUE.clear();
        // App.onCreate opens the preference store only when none is open: the next test's app opens its own
        AppPreferences.instance = null;
    }

    @Before
    public void startServers() throws Exception {
        forgetOtherSessions();
        backend = BackendServer.start();
        chat = new ChatServer(BackendServer.DOMAIN, 0);
        backend.useChatServer(chat);
        AppPreferences.getInstance().putString("api_config_url", backend.configUrl());
        app = ApplicationProvider.getApplicationContext();
        // each test is a new install: a session an earlier test's login left in memory goes
        SessionManager.getInstance().clearSession();
        // frames come with the clock: the app's looping animations must not keep an idle running
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServers() throws Exception {
        chat.close();
        backend.stop();
    }

    /** Runs the main looper (and waits for background answers) until the condition holds, at most a minute. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Starts each activity the current one starts, until one of the given class is shown. The guide
     * page a first login opens is answered as its script would (Robolectric's WebView runs no script).
     */
    protected ActivityController<? extends Activity> follow(ActivityController<? extends Activity> current,
                                                            Class<? extends Activity> until) throws Exception {
        Activity answered = null;
        for (int i = 0; i < 1200 && !until.isInstance(current.get()); i++) {
            if (current.get() instanceof GuideFilterActivity && answered != current.get()) {
                answered = current.get();
                guideAnswers(answered, "continue");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(StartApp.activityClass(next), next).setup();
            } else {
                Thread.sleep(50);
            }
        }
        assertTrue("reached " + current.get().getClass().getName(), until.isInstance(current.get()));
        opened.add(current);
        return current;
    }

    /** The guide page's script reports its result through the page's "ClientJs" bridge. */
    protected static void guideAnswers(Activity guide, String result) {
        WebView page = guide.findViewById(R.id.web_view);
        ((GuideFilterActivity.JsBridge) shadowOf(page).getJavascriptInterface("ClientJs")).guideResult(result);
    }

    protected ActivityController<? extends Activity> launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(StartApp.activityClass(launch), launch).setup();
    }

    /** From the launcher, through one of the login screen's sign-in buttons, to the home screen. */
    protected ActivityController<HomeActivity> signedInHome(int signInButton) throws Exception {
        ActivityController<? extends Activity> login = follow(launch(), LoginActivity.class);
        login.get().findViewById(signInButton).performClick();
        return (ActivityController<HomeActivity>) follow(login, HomeActivity.class);
    }

    /** From the launcher, through the login screen's guest button, to the home screen. */
    protected ActivityController<HomeActivity> guestHome() throws Exception {
        return signedInHome(R.id.visitor_button);
    }

    /** From home, the bottom bar's Mine tab; returns its menu once its rows are laid out. */
    protected RecyclerView mineMenu(ActivityController<HomeActivity> home) throws Exception {
        View tabs = home.get().findViewById(R.id.bottom_bar);
        ((ViewGroup) tabs).getChildAt(HomeViewPager.INDEX_MINE).performClick();
        HomeViewPager pager = home.get().findViewById(R.id.view_pager);
        idleUntil(() -> pager.getCurrentFragment() instanceof MineFragment && ((MineFragment) pager.getCurrentFragment()).binding != null);
        RecyclerView menu = ((MineFragment) pager.getCurrentFragment()).binding.recyclerView;
        idleUntil(() -> menu.getChildCount() > 2);
        return menu;
    }

    /** The menu row at a position (0 the header, 1 the VIP store, 2 the coins). */
    protected static View row(RecyclerView menu, int position) {
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From Mine's last row, the settings screen, with its rows laid out. */
    protected ActivityController<? extends Activity> settings(ActivityController<HomeActivity> home) throws Exception {
        RecyclerView menu = mineMenu(home);
        row(menu, menu.getAdapter().getItemCount() - 1).findViewById(R.id.mine_item).performClick();
        ActivityController<? extends Activity> settings = follow(home, SettingActivity.class);
        RecyclerView rows = ((SettingActivity) settings.get()).binding.recyclerView;
        idleUntil(() -> rows.getChildCount() == 5);
        return settings;
    }

    /** From home's settings, the sign-out with its confirm; answers the login screen it opens. */
    protected ActivityController<? extends Activity> signOut(ActivityController<HomeActivity> home) throws Exception {
        ActivityController<? extends Activity> settings = settings(home);
        View logout = settings.get().findViewById(R.id.logout_view);
        idleUntil(logout::hasOnClickListeners);
        logout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        return follow(settings, LoginActivity.class);
    }

    /** A user's tap on the middle of a spot in a view: a touch down and up that the view hands down to what is there. */
    protected static void tap(View view, View spot) {
        int[] at = new int[2];
        int[] origin = new int[2];
        spot.getLocationInWindow(at);
        view.getLocationInWindow(origin);
        float x = at[0] - origin[0] + spot.getWidth() / 2f;
        float y = at[1] - origin[1] + spot.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // the click is posted: it runs as the clock moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Home's messages tab, shown, once its conversation list has a row that shows the text (any row for null); answers that list. */
    protected RecyclerView conversationsShowing(ActivityController<HomeActivity> home, String text) throws Exception {
        ((ViewGroup) home.get().findViewById(R.id.bottom_bar)).getChildAt(HomeViewPager.INDEX_MESSAGE).performClick();
        HomeViewPager pages = home.get().findViewById(R.id.view_pager);
        idleUntil(() -> pages.getMessagesFragment().getView() != null && (text == null
                ? ((RecyclerView) pages.getMessagesFragment().getView().findViewById(R.id.recycler_view)).getChildCount() > 0
                : rowShowing(pages.getMessagesFragment().getView().findViewById(R.id.recycler_view), text) != null));
        return pages.getMessagesFragment().getView().findViewById(R.id.recycler_view);
    }

    /** The list's row that shows the text. */
    protected static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
