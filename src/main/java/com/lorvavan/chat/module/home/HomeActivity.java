/*
 * Hosts the main tabbed home screen: a bottom bar and a view pager of tabs, plus the dialogs and
 * listeners that live as long as the screen does. initViews registers this activity with several
 * shared singletons, event streams and the XMPP connection, and onDestroy undoes those
 * registrations. Intent extras pick the starting tab, trigger the migration dialog or route a
 * notification, and onNewIntent reapplies them. Connection events from the chat layer move the
 * stanza listener on and off the connection and schedule the no-connection toast. The message
 * badge combines hasUnreadMessage with LikeShipManager's selecting flag.
 */
package com.lorvavan.chat.module.home;

import co.chatsdk.core.events.EventTypeFilter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.util.BillingTrackHelper;
import com.lorvavan.chat.module.dialog.ConnectConflictActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.module.upgrade.UpgradeIntentService;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.activity.TrackerHolder;
import app.activity.config.ActivityState;
import app.activity.config.EntryPresenter;
import app.activity.ui.EntryPageController;
import app.analytics.EventLogger;
import app.anchor.model.AnchorConverter;
import app.base.BindingFragment;
import app.billing.purchase.PurchaseLauncher;
import app.billing.purchase.PurchaseListenerManager;
import app.billing.purchase.RewardCallback;
import app.call.ring.BaseDialogFragment;
import app.camera.monitor.CallbackRequestHandler;
import com.lorvavan.chat.module.live.CloudAnchorDialogManager;
import app.chat.message.UserSession;
import prefs.AppPreferences;
import app.binding.DiscoverLayoutBinding;
import app.binding.HomeActivityBinding;
import app.binding.MessagesFragmentBinding;
import app.home.dialog.AccountRefreshHandler;
import app.home.dialog.ActivityPromptChecker;
import app.home.dialog.BottomBarListener;
import app.home.dialog.DismissClickListener;
import app.home.dialog.ErrorEventHandler;
import app.home.dialog.HomeActivityHolder;
import app.home.dialog.MessageEventHandler;
import app.home.dialog.TermsOfServiceDialog;
import app.home.dialog.TopActivityManager;
import app.like.ship.LikeShipManager;
import app.session.MainInfoListener;
import app.session.SessionManager;
import app.maintenance.MaintenanceManager;
import app.match.card.AutoGreetManager;
import app.home.dialog.ErrorIgnoreConsumer;
import app.match.card.NoopConsumer;
import app.match.card.MatchCardState;
import app.match.card.MatchDiscoverFragment;
import app.messages.MessagesFragment;
import app.migrate.MigrateSuccessDialog;
import app.migrate.SwipeOutCallback;
import app.nearby.NearbyFragment;
import app.notification.NotificationRouter;
import app.notify.ImageLoader;
import com.lorvavan.chat.utility.PermissionUtils;
import util.FileUtils;
import app.notify.NotifyManager;
import app.popup.ui.OverlayManager;
import app.popup.ui.RatingManager;
import app.permission.PermissionDialogFragment;
import app.notice.ShowFragment;
import app.ui.dialog.PageNameProvider;
import com.lorvavan.chat.utility.DimenUtils;
import app.util.SensitiveInfoCache;
import support.helper.SupportHelper;
import app.util.gift.GiftNameFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Its run() is the Runnable that onConnectionState posts to show the no-connection toast, so
 * posting or removing `this` on the handler schedules or cancels that toast.
 */
public class HomeActivity extends VideoChatActivity<HomeActivityBinding>
        implements PageNameProvider,
        SwipeOutCallback.Listener,
        Runnable, HomeViewPager.MessageIconListener, MainInfoListener, LikeShipManager.Listener, TopActivityManager.TopActivityListener {

    public static final int sFlag = 0;
    /**
     * Unread flag for the message tab, written by onUnreadCountChanged and read when the
     * bottom-bar badge is drawn.
     */
    public boolean hasUnreadMessage = false;
    /**
     * Started from initViews once main info arrives, with bindDiscoverAd as its listener.
     * onDestroy clears that listener and removes the controller from SessionManager.
     */
    public ActivityPromptChecker homeTabController = new ActivityPromptChecker();
    private static final String CONNECTION_CONFLICT = "connection_conflict";

    public boolean hasShownDialog = false;

    /**
     * Set by handleIntent from the intent extras. When true, initViews and onNewIntent route the
     * notification instead of registering SupportHelper and NotificationRouter.
     */
    public boolean pendingNotification;
    /** Set once the discover tab has asked for storage (it asks once per home screen). */
    public boolean storagePermissionRequested;

    /**
     * Time of the last disconnect that was acted on. The Disconnected branch ignores further
     * disconnects for 30 seconds after it, and Authenticated resets it to 0.
     */
    public long lastDisconnectTime;
    /**
     * Created in initViews. Posting and removing `this` on it schedules and cancels the
     * no-connection toast.
     */
    public Handler handler;
    public BaseDialogFragment helper;
    /**
     * Added to the XMPP connection in initViews and on Authenticated, and removed on Disconnected
     * and in onDestroy.
     */
    public CallbackRequestHandler stanzaListener;

    /**
     * Every callback method keeps its default no-op body. It is registered in initViews and
     * unregistered in onDestroy.
     */
    public FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallback =
            new FragmentManager.FragmentLifecycleCallbacks() {};

    /**
     * Static entry point that lets helper classes trigger the reward request on a given home
     * activity.
     */
    public static void requestRewardFor(HomeActivity activity) {
        activity.requestReward();
    }

    public static ViewDataBinding getBindingOf(HomeActivity activity) {
        return activity.binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean shouldUseDefaultTheme() {
        return true;
    }

    @Override
    public void initViews() {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // When the activity is being recreated from saved state, it restarts from the splash
        // screen instead of rebuilding the home screen. The return skips every registration below,
        // and onDestroy's null checks on stanzaListener and billingTrackHelper cover this path.
        if(savedInstanceState != null) {
            finish();
            SplashActivity.start(this);
            return;
        }

        // Called only for its effect of creating the singleton; the result is discarded.
        NotifyManager.getInstance();

        binding.bottomBar.init(new BottomBarListener(this));
        binding.viewPager.init();
        binding.viewPager.setUpdateMessageIconListener(this);

        binding.viewPager.addOnPageChangeListener(new HomePageChangeListener(this));

        LikeShipManager.getInstance().addListener(this);

        // Must come after the bottom bar and pager are initialised, because it selects tabs on
        // them. It also sets pendingNotification, which is read further down.
        handleIntent(getIntent());

        // false registers for this manager's own fragments only, not for nested child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false);

        // Bound to the looper of the thread running initViews.
        handler = new Handler();

        // The shared listener list is created lazily because onDestroy sets it back to null once
        // it becomes empty.
        SwipeOutCallback swipeOutCallback = SwipeOutCallback.Holder.INSTANCE;
        if (swipeOutCallback.listeners == null) {
            swipeOutCallback.listeners = new ArrayList<>();
        }
        swipeOutCallback.listeners.add(this);

        // 检测是否有新版本，更新
        UpgradeIntentService.start(this);

        // 关闭从粘贴板获取迁移邀请码逻辑
        AppPreferences.getInstance()
                .setBoolean("clipboard_migrate_enabled", false);

        // A userName extra means the user arrived through a migration. That path shows the success
        // dialog and logs the channel, and it skips requestReward.
        if (getIntent().getStringExtra("userName") != null) {

            String userName = getIntent().getStringExtra("userName");
            String channel = getIntent().getStringExtra("channel");

            String appName = DimenUtils.getAppName(HomeActivity.this);

            MigrateSuccessDialog dialog = new MigrateSuccessDialog();

            Bundle bundle = new Bundle();
            bundle.putString("text1",userName);
            bundle.putString("text2",appName);

            dialog.setArguments(bundle);
            dialog.clickListener = new DismissClickListener(this,dialog);
            dialog.show(getSupportFragmentManager(), "MigrateSuccessDialog");

            Map<String, Object> migrateSuccessDialogShowParams = EventLogger.newParams();
            migrateSuccessDialogShowParams.put("channel", channel);
            EventLogger.sendEvent("event_remove_success_dialog_show",
                    migrateSuccessDialogShowParams);

        } else {
            requestReward();
        }

        // A notification launch is handled directly here; otherwise this screen registers itself
        // as the support and notification target.
        if (pendingNotification) {
            handleNotificationIntent();
        } else {
            SupportHelper.register(new HomeActivityHolder(this));
            NotificationRouter.register(this);
        }

        SessionManager.getInstance().addMainInfoListener(this);
        // Main-info refresh events are handled by AccountRefreshHandler and are disposed with the
        // activity's lifecycle.
        co.chatsdk.core.session.NM.events().sourceOnMain()
                .compose(lifecycleProvider())
                .filter(new EventTypeFilter(co.chatsdk.core.events.EventType.ObtainMainInfo))
                .subscribe(new AccountRefreshHandler(this));

        // onNewIntent attaches again, so the overlay manager follows whichever intent was
        // delivered last.
        OverlayManager.getInstance().attach(this);

        // Message-dialog requests from the chat layer, with a separate handler for errors on the
        // stream.
        co.chatsdk.core.session.NM.events().sourceOnMain()
                .compose(lifecycleProvider())
                .filter(new EventTypeFilter(co.chatsdk.core.events.EventType.PopManagerMessageDialog))
                .subscribe(new MessageEventHandler(this),new ErrorEventHandler(this));

        // The entry view starts hidden; onMainInfoChanged hides it again on each refresh.
        binding.entryView.setVisibility(View.GONE);

        // The greet manager singleton is created lazily and shared across home screens.
        if (AutoGreetManager.instance == null) {
            AutoGreetManager.instance = new AutoGreetManager();
        }
        AutoGreetManager autoGreetManager = AutoGreetManager.instance;
        // Prefetches the auto-greet list 60 seconds after AutoGreetManager.subscribeTo emits. The
        // result goes to a no-op consumer and errors go to ErrorIgnoreConsumer, so a failure never
        // reaches the UI.
        FileUtils.subscribeWithConsumers(
                io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<?>) AutoGreetManager::subscribeTo)
                        .delay(60L, TimeUnit.SECONDS)
                        .map(value -> autoGreetManager.prefetchGreetList(value)),
                NoopConsumer.INSTANCE, ErrorIgnoreConsumer.INSTANCE);

        // Kept in a field so that onDestroy can detach its purchase listener.
        billingTrackHelper = new BillingTrackHelper();

        GiftNameFormatter.init();

        MaintenanceManager maintenanceManager = MaintenanceManager.getInstance();
        com.trello.rxlifecycle2.LifecycleTransformer lifecycleTransformer = lifecycleProvider();
        // The requested flag means the maintenance status is fetched only once per manager
        // instance, not once per home screen. The request runs on the io scheduler, is delivered
        // on the main thread and is disposed with the activity's lifecycle.
        if (!maintenanceManager.requested.get()) {
            maintenanceManager.requested.set(true);
            io.reactivex.Observable request = ApiProvider.requestMaintenanceStatus()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(lifecycleTransformer);
            request
                    .subscribe(response -> maintenanceManager.onMaintenanceStatus(
                                    (VCProto.MaintananceStatusResponse) response),
                            error -> maintenanceManager.onError((Throwable) error));
        }

        //add stanza listener
        stanzaListener = new CallbackRequestHandler();
        // The same object serves as both the stanza listener and its filter. If the connection is
        // not ready, the exception is logged, and the Authenticated branch of onConnectionState
        // adds the listener later.
        try {
            XMPPManager.shared().getConnection()
                    .addAsyncStanzaListener(stanzaListener, stanzaListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The lambda assignment both stores the prompt callback on the controller and keeps a
        // local reference to pass to start. The controller gets null when main info or its account
        // info is missing.
        ActivityPromptChecker homeTabController = this.homeTabController;
        ActivityPromptChecker.ActivityListener promptCallback =
                homeTabController.listener = this::bindDiscoverAd;
        SessionManager.getInstance().getMainInfo(
                info -> homeTabController.start(promptCallback, info == null ? null : info.accountInfo));

        // Shows the terms dialog until the preference records agreement. An exception from show is
        // swallowed so that the rest of startup continues.
        if (!AppPreferences.getInstance().getBoolean("agreed_to_terms_of_service")) {
            TermsOfServiceDialog dialog = new TermsOfServiceDialog();
            try {
                dialog.show(getSupportFragmentManager(), TermsOfServiceDialog.class.getName());
            } catch (Exception ignored) {
            }
        }

        // The contains check stops this activity from being registered twice if initViews runs
        // again; onDestroy removes it.
        TopActivityManager topActivityManager = TopActivityManager.getInstance();
        if (!topActivityManager.listeners.contains(this)) {
            topActivityManager.listeners.add(this);
        }
    }

    /**
     * Places the activity-entry presenter once the discover and activity-container fragments
     * exist, and quietly returns if the screen is finishing or any of them is missing. It then
     * ties the presenter to the discover card state: isEnabled is true only while that state is
     * NORMAL, and show or hide calls happen only while the pager is on page 0.
     */
    public final void bindDiscoverAd(EntryPresenter presenter) {
        if (isFinishing() || isDestroyed() || binding == null) {
            return;
        }

        if (binding.viewPager.getDiscoverFragment() == null) {
            return;
        }

        if (binding.viewPager.getActivityContainerFragment() == null) {
            return;
        }

        if (binding.viewPager.getActivityContainerFragment().getEntryView() == null) {
            return;
        }

        if (binding.viewPager.getActivityContainerFragment().getEntryView() == null) {
            return;
        }

        if (presenter instanceof EntryPageController) {
            EntryPageController controllerForPlan = (EntryPageController) presenter;
            // Records which pager page was current when the entry was bound.
            controllerForPlan.initFrom = binding.viewPager.getCurrentItem();

            // Status 1 before the balance entry shows anchors the entry in the discover layout, passing
            // null when that fragment has no binding; otherwise it uses the activity container's
            // entry view.
            if (((ActivityState) controllerForPlan.activityInfo).status == 1
                    && !controllerForPlan.activityConfig.hasShowBalanceEntry) {
                ViewDataBinding discoverBinding = binding.viewPager.getDiscoverFragment().binding;
                presenter.show(discoverBinding == null ? null : ((DiscoverLayoutBinding) discoverBinding).entryAnchor,
                        (ViewGroup) binding.getRoot(), null);
            } else {
                presenter.show(binding.viewPager.getActivityContainerFragment().getEntryView(),
                        (ViewGroup) binding.getRoot(), null);
            }
        }

        // Observing with the activity as lifecycle owner removes the observer when the activity is
        // destroyed.
        if (binding.viewPager.getDiscoverFragment().stateLiveData != null) {
            binding.viewPager.getDiscoverFragment().stateLiveData.observe(this, cardState -> {
                presenter.isEnabled = cardState == MatchCardState.NORMAL;

                if (binding.viewPager.getCurrentItem() != 0) {
                    return;
                }

                if (cardState == MatchCardState.NORMAL) {

                    if (homeTabController.entryShown) {
                        EntryPresenter p = TrackerHolder.getPresenter();
                        if (p != null && p.canShow() && p.isShown) {
                            p.show();
                        }
                    }

                } else {

                    if (homeTabController.entryShown) {
                        EntryPresenter p = TrackerHolder.getPresenter();
                        if (p != null && p.canShow() && !p.isShown) {
                            p.hide();
                        }
                    }

                }

            });
        }

    }

    /**
     * Forwards results only to the pager's current fragment; fragments on other tabs never see
     * them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        final Fragment currentFragment = binding.viewPager.getCurrentFragment();
        if (currentFragment == null) {
            return;
        }
        currentFragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // Request codes 1 and 256 are resolved here through PermissionUtils, and every other code
        // is forwarded to the current tab's fragment. super runs afterwards in both cases.
        if (requestCode == 1 || requestCode == 256) {
            boolean enable = PermissionUtils.parsePermissionResult(permissions, grantResults);
            PermissionUtils.onPermissionResult(this, enable, null);

        } else {
            final Fragment currentFragment = binding.viewPager.getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Resets the session visibility flag that onResume clears while the message tab is
        // showing.
        UserSession.getInstance().visible = true;
    }

    /**
     * Back presses are handled in a fixed order. A visible loading view swallows the press; then
     * the entry presenter may consume it; then the current fragment may. After that, any tab other
     * than 0 switches to tab 0, and on tab 0 a second press within 2000 ms exits. For example,
     * presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 show the toast twice.
     */
    @Override
    public void onBackPressed() {

        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            return;
        }

        EntryPresenter p = TrackerHolder.getPresenter();
        boolean needReturn = p != null && p.consumeBackPressed();
        if (needReturn) {
            return;
        }

        Fragment currentFragment = binding.viewPager.getCurrentFragment();
        if (!UIHelper.dispatchBackable(currentFragment)) {
            int currentIndex = binding.bottomBar.getCurrentIndex();
            if (currentIndex != 0) {
                lastBackPressTime = 0;
                binding.bottomBar.checkAt(0);
            } else if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
                NotifyManager.onExit();
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                UIHelper.showToast(getString(R.string.click_again_exit));
            }
        }
    }

    /**
     * Zero makes the next press on tab 0 always show the toast, because the elapsed time is far
     * above 2000 ms.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void onResume() {
        super.onResume();

        // The session flag is false only while the message tab is selected.
        int currentIndex = binding.bottomBar.getCurrentIndex();
        if (currentIndex == HomeViewPager.INDEX_MESSAGE) {
            UserSession.getInstance().visible = false;
        } else {
            UserSession.getInstance().visible = true;
        }

        updateMessageBadge();
        ((BindingFragment)binding.viewPager.getCurrentFragment()).onTabResume();

        binding.noticeView.checkNeedShow();
    }

    @Override
    public void onStart() {
        super.onStart();

        EventLogger.recordPerformance("user_initiative_active");
        // Posting to noticeView defers the restore until after layout. If the purchase launcher
        // has something pending, it is restored at the point that requestReward saved.
        binding.noticeView.post( () -> {
            PurchaseLauncher launcher = PurchaseLauncher.getInstance();
            if (launcher.canRestore()) {
                Point savedPoint = launcher.getSavedPoint();
                launcher.restore(null,savedPoint.x,savedPoint.y);
            }
        });
    }

    /**
     * Fires 1 second after a handled disconnect unless Authenticated or ConnectConflict removes it
     * first. It uses the application context so that the toast does not depend on this activity.
     */
    @Override
    public void run() {
        Toast.makeText(App.instance,
                getResources().getText(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses the registrations made in initViews so that the shared singletons drop their
     * references to this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.noticeView.removeRegister();
            binding.viewPager.removeAllViews();
        }

        if (stanzaListener != null) {
            try {
                XMPPManager.shared().getConnection().removeAsyncStanzaListener(stanzaListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PurchaseLauncher.getInstance().clearPending();

        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback);

        // Nulling the list once it is empty matches its lazy creation in initViews.
        SwipeOutCallback swipeOutCallback = SwipeOutCallback.Holder.INSTANCE;
        List<SwipeOutCallback.Listener> swipeListeners = swipeOutCallback.listeners;
        if (swipeListeners != null) {
            swipeListeners.remove(this);
            if (swipeOutCallback.listeners.size() == 0) {
                swipeOutCallback.listeners = null;
            }
        }

        LikeShipManager.getInstance().removeListener(this);

        NotificationRouter.unregister();

        SessionManager.getInstance().removeMainInfoListener(this);

        OverlayManager.getInstance().clear();

        if (billingTrackHelper != null) {
            PurchaseListenerManager.getInstance().removeListener(billingTrackHelper.listener);
        }

        UIHelper.fixInputMethodManagerLeak(this, true);

        SessionManager.getInstance().removeAccountInfoListener(homeTabController);
        //去除强引用
        homeTabController.listener = null;

        // Drops the shared anchor dialog entries along with the screen.
        CloudAnchorDialogManager.getInstance().anchors.clear();

        TopActivityManager.getInstance().listeners.remove(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleNotificationIntent reads the notification from getIntent()
        setIntent(intent);

        // Re-selects tabs and re-reads pendingNotification from the new intent, then repeats the
        // notification and overlay steps from initViews.
        handleIntent(intent);
        UpgradeIntentService.start(this);

        if (pendingNotification) {
            handleNotificationIntent();
        } else {
            SupportHelper.register(new HomeActivityHolder(this));
            NotificationRouter.register(this);
        }

        OverlayManager.getInstance().attach(this);
    }

    /**
     * Missing tab extras default to 0. For example, first_tab_index=2 and second_tab_index=1
     * select bottom tab 2 and ask the pager for sub-page 1. A null intent selects tab 0 only.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            pendingNotification = NotificationRouter.isNotificationBundle(intent.getExtras());
            int firstTabIndex = intent.getIntExtra("first_tab_index", 0);
            int secondTabIndex = intent.getIntExtra("second_tab_index", 0);
            int selectFrom = intent.getIntExtra("third_tab_index", 0);

            binding.bottomBar.checkAt(firstTabIndex);
            binding.viewPager.setCurrentItem(firstTabIndex, secondTabIndex, selectFrom);
        } else {
            binding.bottomBar.checkAt(0);
        }
    }

    /**
     * Maps the current tab's fragment type to an analytics page name; any other fragment, or none,
     * gives null.
     */
    @Override
    public String getPageName() {
        final Fragment currentFragment = binding.viewPager.getCurrentFragment();
        if (currentFragment instanceof MessagesFragment) {

            return "message";

        } else if (currentFragment instanceof ShowFragment) {

            return "show";

        } else if (currentFragment instanceof MatchDiscoverFragment) {

            return "discovery";

        } else if (currentFragment instanceof NearbyFragment) {

            return "nearby";

        } else {
            return null;
        }

    }

    /**
     * For the message tab, shows the badge on the first tab inside the messages fragment, and
     * shows the bottom-bar badge when there are unread messages or a like-ship selection is
     * active. Failures while looking up the inner tab's badge view are swallowed, so only the
     * inner badge is skipped.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onUnreadCountChanged(int count, int position) {

        if (position == HomeViewPager.INDEX_MESSAGE) {

            hasUnreadMessage = count > 0;

            if (binding != null) {
                if (binding.viewPager.getMessagesFragment() != null) {
                    BindingFragment messagesFragment = binding.viewPager.getMessagesFragment();
                    boolean badgeVisible = hasUnreadMessage;
                    try {
                        View tabAt = ((MessagesFragmentBinding) messagesFragment.binding).tabLayout.getTabAt(0);
                        if (tabAt != null) {
                            ImageView view = (ImageView) tabAt.findViewById(R.id.badge);
                            if (view != null) {
                                view.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            binding.bottomBar.setBadgeShow(position, hasUnreadMessage
                    || LikeShipManager.getInstance().selecting);
        } else {
            binding.bottomBar.setBadgeShow(position, hasUnreadMessage);
        }
    }

    /**
     * ConnectConflict cancels the pending toast and opens the conflict screen.
     * ReconnectNotAuthorized logs out of XMPP and opens login whether the logout succeeds or
     * fails. Disconnected detaches the stanza listener and, at most once every 30 seconds, posts
     * the toast and refreshes maintenance status. Authenticated reattaches the listener and
     * cancels the pending toast.
     */
    @Override
    public void onConnectionState(co.chatsdk.core.events.EventType type) {
        if (type == co.chatsdk.core.events.EventType.ConnectConflict) {
            handler.removeCallbacks(this);

            ConnectConflictActivity.start(this);

        } else if (type == co.chatsdk.core.events.EventType.ReconnectNotAuthorized) {

            // The logout request is bound to this activity's DESTROY event.
            com.trello.rxlifecycle2.LifecycleTransformer request = bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);

            ApiCallback<Void> businessCallback = new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void ignore) {
                    LoginActivity.start(HomeActivity.this, CONNECTION_CONFLICT);
                }

                @Override
                public void onFail(String message) {
                    LoginActivity.start(HomeActivity.this, CONNECTION_CONFLICT);
                }
            };
            addCallback(businessCallback);

            ApiHelper.logoutXMPP(request, businessCallback);

        } else if (type == co.chatsdk.core.events.EventType.Disconnected) {

            if (stanzaListener != null) {
                try {
                    XMPPManager.shared().getConnection().removeAsyncStanzaListener(stanzaListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Because lastDisconnectTime starts at 0, the first disconnect is always handled. For
            // example, with disconnects at t=0, t=20 s and t=31 s, the first and third post the
            // toast and the second is ignored.
            if (System.currentTimeMillis() - lastDisconnectTime > 30 * 1000L) {
                lastDisconnectTime = System.currentTimeMillis();

                handler.postDelayed(this, 1000);
                MaintenanceManager.getInstance().refresh();
            }

        } else if (type == co.chatsdk.core.events.EventType.Authenticated) {

            if (stanzaListener != null) {
                try {
                    XMPPManager.shared().getConnection().addAsyncStanzaListener(stanzaListener,
                            stanzaListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Resetting to 0 makes the next disconnect after a successful login act immediately.
            lastDisconnectTime = 0;
            handler.removeCallbacks(this);
        }
    }

    /**
     * Same rule as the message branch of onUnreadCountChanged: the badge shows for unread messages
     * or an active like-ship selection.
     */
    public final void updateMessageBadge() {
        boolean hasBadge = hasUnreadMessage || LikeShipManager.getInstance().selecting;
        binding.bottomBar.setBadgeShow(HomeViewPager.INDEX_MESSAGE, hasBadge);
    }

    /**
     * Copies any given extras into the launch intent, so they reach handleIntent and the
     * notification check.
     */
    public static void startWithExtras(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startClearTop(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The userName extra makes initViews show the migration success dialog instead of requesting
     * the reward.
     */
    public static void startWithUserAndChannel(Context context, String userName, String channel) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("userName", userName);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    public static void startWithExtrasUserAndChannel(Context context, Bundle bundle, String userName
            , String channel) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("userName", userName);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    /**
     * The three indexes are read back by handleIntent. FLAG_ACTIVITY_NEW_TASK allows launching
     * from a non-activity context.
     */
    public static void startWithTabIndexes(Context context,
                                           int selectPageIndex,
                                           int subPageIndex,
                                           int selectFrom) {

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", selectPageIndex);
        intent.putExtra("second_tab_index", subPageIndex);
        intent.putExtra("third_tab_index", selectFrom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Also used by onMainInfoChanged to reopen the home screen when the account is blocked.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    /**
     * Reads the notification from the current intent, which onNewIntent replaces first. It routes
     * the uid as a system notification; missing extras or a bundle that is not a notification do
     * nothing.
     */
    public final void handleNotificationIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        if (NotificationRouter.isNotificationBundle(bundle)) {
            String uid = bundle.getString("uid");
            NotificationRouter.handleNotification(uid,"system_notification",null);
        }
    }

    /**
     * Created in initViews; onDestroy removes its listener from PurchaseListenerManager.
     */
    public BillingTrackHelper billingTrackHelper;

    /**
     * Item changes from the listener are ignored here; only selection changes affect this screen,
     * through onSelectingChanged.
     */
    @Override
    public void onItemChanged(int i, AnchorConverter anchorConverter) {
    }

    @Override
    public void onItemAdded(AnchorConverter anchorConverter) {
    }

    @Override
    public void onItemRemoved(AnchorConverter anchorConverter) {
    }

    /**
     * Increments the stored home_create_times counter, so a stored 4 becomes 5. It then saves the
     * current purchase point and cancels any pending request before sending a rewardType 2
     * request. The subscription is kept in pendingRequest so that a later clearPending can cancel
     * it.
     */
    public final void requestReward() {
        int clickTimes = AppPreferences.getInstance()
                .getInt("home_create_times");
        clickTimes++;
        AppPreferences.getInstance()
                .setInt("home_create_times", clickTimes);

        PurchaseLauncher launcher = PurchaseLauncher.getInstance();
        launcher.savedPoint = launcher.capturePoint();
        launcher.clearPending();
        RequestParams params = new RequestParams();
        params.put("rewardType", 2);
        launcher.pendingRequest = FileUtils.subscribe(
                ApiProvider.requestReward(params), new RewardCallback(launcher));
    }

    @Override
    public void onSelectingChanged(boolean isSelecting) {
        updateMessageBadge();
    }

    /**
     * Returns true when there is no binding or UIHelper reports that the activity is not valid,
     * and false while the screen is live.
     */
    @Override
    public boolean onConnectionCheck(co.chatsdk.core.events.NetworkEvent event) {
        if (binding == null) {
            return true;
        } else {
            return !UIHelper.isValidActivity(this);
        }
    }

    /**
     * Caches the sensitive info, passing null when the response is null, and copies the swipe-left
     * count into RatingManager when rating info is present. A blocked account notifies each
     * overlay listener, relaunches the home screen and logs the frozen event; otherwise overlays
     * are cleared.
     */
    @Override
    public void onMainInfoChanged(VCProto.MainInfoResponse mainInfoResponse) {
        SensitiveInfoCache.save(mainInfoResponse == null ? null : mainInfoResponse.sensitiveInfo);

        RatingManager ratingManager = RatingManager.SingletonHolder.INSTANCE;
        if (mainInfoResponse != null) {
            VCProto.RatingInfo ratingInfo = mainInfoResponse.ratingInfo;
            if (ratingInfo != null) {
                ratingManager.swipeLimit = ratingInfo.swipeLeftCount;
            }
        }

        OverlayManager overlayManager = OverlayManager.getInstance();
        if (SessionManager.isBlocked()) {
            for (OverlayManager.OverlayListener listener : overlayManager.listeners) {
                if (listener != null) {
                    listener.onAccountFrozen();
                }
            }
            start((Context) this);
            EventLogger.sendEvent("event_user_account_be_frozen_show", EventLogger.newBaseParams());
        } else {
            overlayManager.clear();
        }

        binding.entryView.setVisibility(View.GONE);
    }

    /**
     * Applies only when the event is a PermissionDialogFragment and the discover tab is current.
     * It records that the permission fragment was shown and sends message 10008 to the discover
     * fragment's handler after 2500 ms.
     */
    @Override
    public void onPermissionEvent(Object eventObject) {
        if (eventObject instanceof PermissionDialogFragment) {
            if (binding.viewPager.getCurrentFragment() instanceof MatchDiscoverFragment) {
                AppPreferences.getInstance()
                        .setBoolean("has_show_permission_fragment", true);
                Handler discoverHandler = ((MatchDiscoverFragment) binding.viewPager.getCurrentFragment()).mainHandler;
                discoverHandler.sendMessageDelayed(discoverHandler.obtainMessage(10008), 2500L);
            }
        }
    }

}
