/*
 * Routes callbacks from many unrelated interfaces through one class. Each instance holds a target
 * object and an integer kind. The interface method that gets invoked picks the handler; in accept,
 * apply and subscribe, kind also chooses the branch. Every branch casts target, and often the
 * incoming argument, without checking, so a caller must pair each kind with a target of the
 * matching type or the callback throws ClassCastException when it fires. Most handlers only
 * forward to the target or update the target's fields and views.
 */
package app.dispatch;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import app.analytics.EventLogger;
import app.binding.PaymentHistoryView;
import app.nearby.NearbyFragment;
import app.online.OnlineStatusQuery;
import app.online.OnlineUser;
import app.payment.userinfo.PaymentChannelDialog;
import app.session.SessionManager;
import app.webview.UrlBuilder;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.types.AnchorVideoInfo;
import co.chatsdk.xmpp.XMPPManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.home.FriendRecommendManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.like.RecommendFriendHelper;
import com.lorvavan.chat.module.live.fragment.VideoChatBaseFragment;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.present.BitmapCollector;
import com.lorvavan.chat.module.live.present.RechargeDialogPresenter;
import com.lorvavan.chat.module.live.present.VideoChatPresenter;
import com.lorvavan.chat.module.maintanance.MaintenanceDialogActivity;
import com.lorvavan.chat.module.maintanance.MaintenancePrepareDialogActivity;
import app.match.card.AutoGreetManager;
import app.notify.NotifyManager;
import com.lorvavan.chat.module.notify.NotifyType;
import com.lorvavan.chat.module.paymenthistory.PaymentHistoryActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.aihelp.ui.listener.OnAIHelpInitializedCallback;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

import account.UserSession;
import analytics.AnalyticsConnector;
import analytics.ListenerHandle;
import anchor.AnchorInfoPublisher;
import breadcrumb.BreadcrumbHandler;
import checkout.PaymentPresenter;
import compat.Producer;
import compat.ViewCommand;
import crash.AnalyticsEventListener;
import crash.MediaListener;
import effect.ViewEffects;
import app.analytics.EventLogger;
import friend.RecommendInfo;
import java.util.concurrent.Callable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.notify.ImageLoader;
import inject.Deferred;
import inject.Provider;
import language.LanguageViewModel;
import prefs.AppPreferences;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import receiver.BlockingEventReceiver;
import receiver.BreadcrumbReceiver;
import request.RequestExecutor;
import app.maintenance.MaintenanceManager;
import store.EventStore;
import transport.Encoding;

/**
 * Implements every callback interface at once so one object type can be passed wherever any of
 * them is expected; for a given instance only the methods that match its target's real type can
 * run without a cast failure.
 */
public final class CallbackDispatcher implements ViewCommand, Producer, Deferred.Handler, OnCompleteListener, Consumer, androidx.activity.result.a_2, OnAIHelpInitializedCallback, ObservableOnSubscribe, Runnable, Function {
    /**
     * Chooses the branch in accept (6, 7, 8, 11, 13, 15, 17, 18, otherwise default), apply (0, 1,
     * otherwise default) and subscribe (12, otherwise default); methods without a switch ignore
     * it.
     */
    public final int kind;
    /**
     * Receiver of the callback, cast to a different type in each branch; its meaning depends
     * entirely on kind and on which interface method is called.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a wrong kind and target pairing only shows up
     * later as a ClassCastException inside the callback.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleDrag(View child, ViewCommand.Arguments dragCallback) {
        // Passes the drag handle view held in target, the child and the arguments to its static
        // handler and returns that boolean unchanged.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, child, dragCallback);
    }

    @Override
    public void a(Object result) {
        PaymentChannelDialog dialog =
                (PaymentChannelDialog) target;
        Intent intent = (Intent) result;
        int value = PaymentChannelDialog.defaultValue;
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws when the
        // host has already saved its instance state.
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Registers a Crashlytics analytics listener under "clx", falling back to "crash" with a
     * warning if only that name is accepted. On success it builds the breadcrumb and blocking
     * event receivers and installs them on both listeners; if neither name registers, it logs a
     * warning instead.
     */
    @Override
    public void registerCrashlyticsListener(Provider provider) {
        MediaListener listener = (MediaListener) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        EventLogger eventLogger = new EventLogger(connector, 3);
        AnalyticsEventListener eventListener = new AnalyticsEventListener();
        // A null handle means the connector refused this name, which triggers the fallback
        // registration below.
        ListenerHandle handle = connector.registerListener("clx", eventListener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = connector.registerListener("crash", eventListener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            // Event receiver built on the logger created above, with its timing given in
            // milliseconds.
            BlockingEventReceiver eventReceiver = new BlockingEventReceiver(eventLogger, TimeUnit.MILLISECONDS);
            // Holding the listener's lock makes replaying the pending handlers and installing the
            // new receivers one step with respect to any other code that synchronizes on the same
            // listener.
            synchronized (listener) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) listener.pendingHandlers) {
                    breadcrumbReceiver.register(handler);
                }
                eventListener.breadcrumbReceiver = breadcrumbReceiver;
                eventListener.eventReceiver = eventReceiver;
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.eventReceiver = eventReceiver;
            }
        } else {
            Log.w("FirebaseCrashlytics",
                    "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Cancels the scheduled future whatever the task's outcome; false means a run already in
     * progress is not interrupted.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public void onAIHelpInitialized() {
        HomeActivity activity = (HomeActivity) target;
        // The flag is set before the update call so that updateAiHelpState already sees the helper
        // as initialized.
        activity.aiHelpReady = true;
        activity.updateAiHelpState();
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 6:
                // The error callback may be null; in that case the throwable is dropped.
                if (((RequestExecutor.ErrorCallback) target) != null) {
                    ((RequestExecutor.ErrorCallback) target).onError((Throwable) t);
                }
                break;
            case 7:
                ApiHelper.handleError((ApiCallback) target, (Throwable) t);
                break;
            case 8:
                // Defaults to failed/exception, and only status 1 with payStatus "TXN_SUCCESS"
                // switches to success and refreshes the account info. For example, status 1 with
                // any other payStatus still reports failed/exception, as does a null response.
                String status = "failed";
                String errorType = "exception";
                VCProto.PaymentVerifyResponse verifyResponse = (VCProto.PaymentVerifyResponse) t;
                if (verifyResponse != null) {
                    if (verifyResponse.status == 1 && TextUtils.equals(verifyResponse.payStatus, "TXN_SUCCESS")) {
                        status = "success";
                        errorType = "success";
                        SessionManager.getInstance().updateAccountInfo(verifyResponse.accountInfo);
                    }
                    ((PaymentPresenter.VerifyCallback) target).onResult(status, errorType);
                } else {
                    ((PaymentPresenter.VerifyCallback) target).onResult(status, errorType);
                }
                // The callback's extras are tagged with "from" = "chromeTab" before the result is
                // reported, so the event carries that origin.
                Bundle addMap = ((PaymentPresenter.VerifyCallback) target).extras;
                addMap.putString("from", "chromeTab");
                EventLogger.reportPaymentResult(status, null, addMap, null);
                break;
            case 11:
                ((LanguageViewModel) target).liveData.setValue(null);
                break;
            case 13:
                ((ViewEffects.Effect) t).applyTo(((VideoChatBaseFragment) target).binding.rippleColor);
                break;
            case 15:
                MaintenanceManager statusChecker = (MaintenanceManager) target;
                VCProto.MaintananceStatusResponse response = (VCProto.MaintananceStatusResponse) t;
                // The requested flag is cleared before the response is inspected, so every
                // outcome, null included, lets a new status request go out.
                statusChecker.requested.set(false);
                if (response != null && response.status == 1) {
                    response.toString();
                    // Status 0 does nothing, 1 opens the prepare-for-maintenance dialog and 2
                    // opens the maintenance dialog; other values do nothing. An empty title or
                    // description skips both dialogs.
                    if (response.maintananceStatus != 0) {
                        if (TextUtils.isEmpty(response.description) || TextUtils.isEmpty(response.title)) {
                            break;
                        }
                        if (1 == response.maintananceStatus) {
                            MaintenancePrepareDialogActivity.startPrepareDialog(response.title, response.description);
                        } else if (2 == response.maintananceStatus) {
                            MaintenanceDialogActivity.startMaintenanceDialog(response.title, response.description);
                        }
                    }
                }
                break;
            case 17:
                NearbyFragment nearbyFragment = (NearbyFragment) target;
                VCProto.NearbyResponse nearbyResponse = (VCProto.NearbyResponse) t;
                int i = NearbyFragment.defaultValue;
                // A null nearby response leaves the fragment untouched.
                if (nearbyResponse == null) {
                    break;
                } else {
                    nearbyFragment.showLocation(nearbyResponse);

                    if (nearbyFragment.nearbyLayout != null) {
                        // Posting defers the follow-up work with the same response to the layout's
                        // message queue; it is skipped when the layout is null.
                        nearbyFragment.nearbyLayout.post(new com.facebook.k0_2(7, nearbyFragment, nearbyResponse));
                    }
                }
                break;
            case 18:
                NotifyManager helper = ((NotifyManager) target);
                User user = (User) t;
                // A null user produces no notification. Otherwise the description is formatted
                // with the user's name, and the user's entity id is added under "notify_caller".
                if (user != null) {
                    String callerUserId = user.getEntityID();
                    HashMap<String, String> payload = (HashMap<String, String>) helper.createPayload(App.instance.getResources().getString(com.parau.videochat.R.string.anchor_online_title),
                            NotifyType.XMPP_ACTION_ANCHOR_ONLINE.toString(),
                            App.instance.getResources().getString(com.parau.videochat.R.string.anchor_online_desc, (user.getName())));
                    payload.put("notify_caller", callerUserId);
                    helper.showNotification(payload, false);
                }
                break;
            // Treats t as the failure of the payment history load. While the binding exists, it
            // shows the content area and loads the built URL in the WebView; a build or load
            // exception is printed and the page stays as it was.
            default:
                PaymentHistoryActivity paymentActivity =
                        ((PaymentHistoryActivity) target);
                Throwable throwable = (Throwable) t;
                int value = PaymentHistoryActivity.defaultValue;
                if (paymentActivity.binding != null) {
                    paymentActivity.showContent();
                    WebView webView = ((PaymentHistoryView) paymentActivity.binding).webView;
                    try {
                        String url = UrlBuilder.build(paymentActivity.targetUrl);
                        webView.loadUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Every branch returns its input unchanged, so this acts as a side-effecting step inside a
     * mapping chain.
     */
    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 0:
                ((FriendRecommendManager) target).pendingResponse = (Pair<Integer, String>) t;
                return t;
            case 1:
                RecommendFriendHelper helper =
                        (RecommendFriendHelper) target;
                VCProto.RecommendFriendListResponse response = (VCProto.RecommendFriendListResponse) t;
                // Status -3 is written into the stored recommendation info. For example, with no
                // stored JSON, Gson returns null, setting status throws, the exception is
                // swallowed and the preferences stay as they were.
                if (response.status == -3) {
                    try {
                        String json = AppPreferences.getInstance().getString("friend_recommend_info");
                        RecommendInfo recommendInfo = new Gson().fromJson(json, RecommendInfo.class);
                        recommendInfo.status = -3;
                        AppPreferences.getInstance().putString("friend_recommend_info", new Gson().toJson(recommendInfo));
                    } catch (Exception ignored) {
                    }
                }
                return t;
            default:
                ((AutoGreetManager) target).loadGreetList(null);
                return t;
        }
    }

    /**
     * Opens a transaction on the target database and returns null. As SQLite requires, the caller
     * must later end it, marking it successful first if the work should be kept.
     */
    public Object beginTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        database.beginTransaction();
        return null;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 12:
                // Releases the renderer's resources when one is present.
                SurfaceViewRenderer view1 = (SurfaceViewRenderer) target;
                CameraVideoCapturer capturer = LiveStreamManager.capturer;
                if (view1 != null) {
                    view1.release();
                }
                break;
            default:
                // Hands the list held in target and the emitter to the online status query, which
                // emits on it.
                OnlineStatusQuery.emitJids((List<OnlineUser>) target, (io.reactivex.ObservableEmitter) emitter);
                break;
        }
    }

    /**
     * Prepares the pre-call preview once the call screen is shown and returns at once if the call
     * has already started. A price of -1 skips the coin check; any other price without VIP status
     * or enough coins opens the recharge dialog.
     */
    @Override
    public void run() {
        VideoChatFragment fragment = (VideoChatFragment) target;
        int state = VideoChatFragment.defaultValue;
        if (fragment.callStarted) {
            return;
        }

        if (!LiveHelper.hasVipOrEnoughCoins(fragment.price) && fragment.price != -1) {
            fragment.showRechargeDialog();
        }

        // elapsedRealtime is monotonic, so later durations measured from it are unaffected by wall
        // clock changes.
        fragment.anchorTimestamp = SystemClock.elapsedRealtime();
        fragment.binding.previewContainer.setVisibility(View.VISIBLE);
        fragment.binding.callControls.controlPanel.setVisibility(View.VISIBLE);
        fragment.binding.callControls.controlBackground.setBackgroundColor(Color.TRANSPARENT);
        fragment.binding.callControls.loadingView.setVisibility(View.GONE);
        fragment.binding.previewLayout.placeholderView.setVisibility(View.GONE);
        fragment.binding.previewLayout.maskView.setVisibility(View.GONE);
        // Without a star profile the preview keeps only the visibility changes above.
        if (fragment.starProfile == null) {
            return;
        }

        final AnchorVideoInfo video = fragment.starProfile.getVideo();
        // A profile video whose string passed to prepare is non-empty takes priority over the
        // album images.
        if (video != null && !TextUtils.isEmpty(video.b)) {
            fragment.binding.previewLayout.videoView.setVisibility(View.VISIBLE);
            fragment.binding.previewLayout.videoView.initPlayer();
            fragment.binding.previewLayout.videoView.setLooping(true);
            fragment.binding.previewLayout.videoView.setMute(true);
            fragment.binding.previewLayout.videoView.setOnPreparedListener(fragment);
            fragment.binding.previewLayout.videoView.setOnCompletionListener(fragment);
            fragment.binding.previewLayout.videoView.prepare(video.b);

            // The flag is set just before the check, so start runs whenever the binding is still
            // present.
            fragment.isVideoPlaying = true;
            fragment.binding.surfaceContainer.removeAllViews();

            if (fragment.isVideoPlaying && fragment.binding != null) {
                fragment.binding.previewLayout.videoView.start();
            }
            return;
        }

        // With no video and no albums, the cover image is left as it was.
        List<String> imgs = fragment.starProfile.getAlbums();
        if (imgs == null || imgs.isEmpty()) {
            return;
        }

        int size = 1;
        // Exactly one album image goes straight into the cover view without collecting bitmaps.
        if (imgs.size() == size) {
            ImageLoader.loadInto(fragment.binding.previewLayout.coverImage,
                    imgs.get(0));
        } else {
            // Load up to five album images; the collector reports once all of them have arrived
            VideoChatPresenter presenter = (RechargeDialogPresenter) fragment.presenter;
            com.facebook.login.m_2 onBitmapsReady = new com.facebook.login.m_2(fragment, 20);
            // Caps the loads at five. For example, eight images give count 5 and remaining {5};
            // the one-element array and the bitmap list are shared by every collector, so all of
            // them see the same counter and results.
            int count = Math.min(imgs.size(), 5);
            int[] remaining = {count};
            ArrayList bitmaps = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                String url = imgs.get(index);
                BitmapCollector collector = new BitmapCollector(remaining, onBitmapsReady, bitmaps, url);
                ImageLoader.loadBitmap(presenter.context, url, collector);
            }
        }
    }
}
