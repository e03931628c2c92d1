/*
 * Drives the caller side of a paid one-to-one video call, from the waiting screen through
 * connection to teardown, with the gifts, coin recharge and VIP subscription offered along the
 * way. onActivityCreated requests the anchor's account while the price is still -1, with a
 * five-second fallback. onLiveModeChanged then checks coins, asks for camera and microphone
 * access, and runs startCall, which sends the P2P call and requests the anchor's status.
 * onCallConnected swaps the preview for local video and builds the BillingFlowController that
 * purchases need. Shared state links these paths: price, BillingStatTracker's 258/257 state, the
 * pending-recharge flags, and isReady, which limits the exit event to one log.
 */
package com.lorvavan.chat.module.live.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import co.chatsdk.core.types.AnchorVideoInfo;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import co.chatsdk.core.types.AnchorState;
import co.chatsdk.core.types.AnchorStatus;
import app.chat.util.ChatUtils;
import app.analytics.EventLogger;
import billing.BillingFlowController;
import billing.RechargeView2;
import app.binding.DialogReminderWhiteBinding;
import app.binding.DialogVideoChatCloseBinding;
import app.binding.DialogVideoVipSubscribeBinding;
import app.binding.DialogVideoVipSubscribeSuccessBinding;
import app.binding.ToastBinding;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.config.AppConstants;
import app.config.RequiredPermissions;
import entry.ClickableEntryModel;
import entry.EntryModel;
import app.notify.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;
import image.ImageLoadCallback;
import app.message.MessageModel;
import app.message.MessageType;
import co.chatsdk.core.session.NM;
import params.EventParams;
import prefs.AppPreferences;
import app.billing.result.SkuType;
import app.util.gift.GiftNameFormatter;
import app.session.AccountInfoListener;
import app.session.BalanceManager;
import app.session.SessionManager;
import app.purchase.placement.Placement;
import sku.SkuRequest;
import io.reactivex.Observable;
import io.reactivex.Observable;
import app.glide.transform.FastBlurTransformation;
import util.FileUtils;

import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.coin.LiveRechargeDialogFragment;
import com.lorvavan.chat.module.billing.ui.coin.RechargeCallback;
import com.lorvavan.chat.module.billing.util.BillingClientManager;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.billing.util.VipSuccessAnimator;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.module.dialog.CountDownActivity;
import com.lorvavan.chat.module.live.BillingDialogClickListener;
import com.lorvavan.chat.module.live.BillingDismissClickListener;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.CloudAnchorDialogManager;
import com.lorvavan.chat.module.live.CloudAnchorsResultConsumer;
import com.lorvavan.chat.module.live.DialogDismissListener;
import com.lorvavan.chat.module.live.DismissCallbackClickListener;
import com.lorvavan.chat.module.live.DismissClickListener;
import com.lorvavan.chat.module.live.DismissRunnableClickListener;
import com.lorvavan.chat.module.live.ErrorResetConsumer;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.VisionChangeListener;
import com.lorvavan.chat.module.live.LiveStreamManager;
import app.camera.monitor.SubscribeItemAdapter;
import multitype.MultiTypeAdapter;
import com.lorvavan.chat.module.live.VideoHistoryNotifier;
import com.lorvavan.chat.module.live.VipChatDialogHelper;
import com.lorvavan.chat.module.live.VipLearnMoreListener;
import com.lorvavan.chat.module.live.present.BitmapCollector;
import com.lorvavan.chat.module.live.present.RechargeDialogPresenter;
import com.lorvavan.chat.module.live.view.AbsWidgetView;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.GiftsView;
import com.lorvavan.chat.module.live.view.RechargeView;
import com.lorvavan.chat.module.notify.NotifyHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.lorvavan.chat.utility.CameraChecker;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.AnimUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.RunnableOnEndListener;
import com.lorvavan.chat.utility.TranslationYListener;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.ResultCallback;
import com.lorvavan.chat.utility.AudioPlayer;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoChatFragment extends VideoChatBaseFragment implements RechargeView2, AppPreferences.ConfigListener,
        CountDownView.CountDownListener, BlockDialogManager.ManagerListener,
        BillingStatTracker.Listener, AccountInfoListener,
        MediaPlayer2.OnCompletionListener, MediaPlayer2.OnPreparedListener {
    public static final int DEFAULT_STATE2 = 0;
    public static final int defaultValue = 0;
    public UserProfile starProfile;
    public AlertDialog vipDialog;
    public AlertDialog vipSuccessDialog;

    /**
     * Holds every animator started by slideWaitingPanel; stopVideoPlayback cancels them but does
     * not clear the list.
     */
    public final ArrayList animators = new ArrayList<>();
    /**
     * Set true when showAnchorPreview starts the preview video. While it is set, onPause, onResume
     * and onCompletion pause or restart the waiting layout's video. stopVideoPlayback clears it.
     */
    public boolean isVideoPlaying;
    /**
     * Filled by onSkuListLoaded and copied into the VIP dialog's adapter when that dialog is first
     * built.
     */
    public final ArrayList subscribeSkus = new ArrayList<>();
    /**
     * Set when respondVipChat finds too few coins; onChange clears it and calls
     * respondVipChat(TRUE) again after the account updates.
     */
    public boolean rechargePending;
    /**
     * Set by rechargeListener.onClose in state 258 and consumed by onResume, which retries the
     * coin check.
     */
    public boolean pendingRecharge;
    /**
     * Created in onCallConnected and released in onDestroy. It is null before connection, so coin
     * purchases are ignored until then.
     */
    public BillingFlowController callSession;
    /**
     * Read from the extra_cloud_anchors argument. It turns on the cloud anchor fetch in startCall
     * and the anchor dialogs in onCallEnded and cancelCall.
     */
    public boolean useExtraAnchors;
    /**
     * elapsedRealtime when the anchor preview appeared; cancelCall reports the seconds since then.
     */
    public long anchorTimestamp;
    /**
     * Once true, an unaffordable price in onLiveModeChanged finishes the screen instead of
     * offering recharge again.
     */
    public boolean retryOnResume;
    /**
     * Holds startCall while the camera and audio permission request is out.
     */
    public Runnable permissionCallback;
    /**
     * The latest demand-gift message from onEvent; GiftPurchaseCallback marks it replied.
     */
    public DemandGiftMessage currentPrompt;
    /**
     * VIP status captured in onActivityCreated; onChange compares against it to show the success
     * dialog on a change.
     */
    public boolean wasVip;

    /**
     * Receives the connecting-stage recharge dialog's outcome. A successful recharge re-runs the
     * price and permission check through reconnectCall; closing the dialog either defers to the
     * countdown and the onResume retry, or finishes the screen.
     */
    public final RechargeCallback rechargeListener = new RechargeCallback() {
        @Override
        public final void onResult(boolean success) {
            if (success) {
                reconnectCall();
            }
        }

        @Override
        public final void onClose() {
            if (!LiveHelper.isActivityAlive(getActivity())) {
                return;
            }
            // State 258 is set when the recharge view becomes visible or a subscription purchase
            // starts. In that state the screen stays open and onResume retries instead of
            // finishing.
            if (BillingStatTracker.getInstance().state == 258) {
                BillingClientManager manager = BillingClientManager.getInstance();
                FragmentActivity activity = getActivity();
                String root = getRootSource();
                String story = storyId;
                String stepValue = String.valueOf(step);
                // The countdown page opens only for non-VIP users while BillingClientManager
                // allows it; the state is set to 257 either way.
                if (!SessionManager.isVipUser() && manager.canShowCountDown()) {
                    BillingStatTracker.getInstance().setState(257);
                    CountDownActivity.launchWithStory(activity, root, story, stepValue);
                }
                // onResume consumes this flag and sets retryOnResume, so a balance that is still
                // short then finishes the screen.
                pendingRecharge = true;
                BillingStatTracker.getInstance().setState(257);
            } else {
                // Outside state 258 the screen finishes after 200 ms through finishRunnable, which
                // records no_enough_coins.
                mainHandler.postDelayed(finishRunnable, 200L);
            }
        }
    };

    public final Runnable finishRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!LiveHelper.isActivityAlive(getActivity())) {
                return;
            }
            // Stored in eventParams, which the exit event logged from onDestroy or cancelCall
            // carries.
            eventParams.put("error_reason", "no_enough_coins");
            getActivity().finish();
        }
    };

    public final Runnable retryRunnable = new Runnable() {
        @Override
        public final void run() {
            showRechargeDialog();
        }
    };

    public final void showRechargeDialog() {
        // initStage travels with the exit event and records that the call stopped at the recharge
        // step.
        initStage = "recharge";
        String jid = contactJid;
        // The source gets a prefix: a sourceParam of x gives connecting_x.
        String source = String.format(Locale.US, "connecting_%s", sourceParam);
        String root = getRootSource();
        LiveRechargeDialogFragment dialog = new LiveRechargeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("EXTRA_JID", jid);
        bundle.putString("root", root);
        bundle.putString("step", String.valueOf(step));
        bundle.putString("story_id", storyId);
        bundle.putInt("price", price);
        dialog.setArguments(bundle);
        dialog.listener = rechargeListener;

        // Showing is skipped when the fragment is not attached, because getChildFragmentManager
        // requires an attached fragment.
        if (isAdded()) {
            dialog.show(getChildFragmentManager(), "tag_video_chat");
        }
    }

    public final CompoundButton.OnCheckedChangeListener blurListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Saves the choice under blur_switcher, the key read by isBlurChecked,
            // toggleVideoContainers and onCallConnected.
            AppPreferences.getInstance().putBoolean("blur_switcher", checked);

            String starId = contactJid;
            EventParams b = EventLogger.newParams();
            b.put("star_jid", starId);
            b.put("blur_status", String.valueOf(checked));
            EventLogger.logEvent("event_video_blur_status", b);

            VideoChatFragment f = VideoChatFragment.this;
            f.binding.connectingLayout.sbConnectingBlur.setCheckedImmediatelyNoEvent(AppPreferences.getInstance().getBoolean("blur_switcher"));

            // Only turning blur on shows the tip toast.
            if (!checked) {
                return;
            }
            LBEToast.makeText(f.getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
        }
    };

    public final VisionChangeListener visionChangeListener = new VisionChangeListener() {
        @Override
        public final void onStateChanged(int state, boolean visible, boolean animated) {
            // Opening the recharge view moves BillingStatTracker to 258, the state that
            // rechargeListener.onClose and onBillingStateChanged check.
            if (visible) {
                BillingStatTracker.getInstance().setState(258);
            }

            VideoChatFragment f = VideoChatFragment.this;
            if (visible) {
                // While the recharge view is visible, the top controls fade out and the bottom
                // controls hide; closing the view restores both.
                Colors.fadeTo(f.binding.topControls, 0.0f).start();
                Colors.setVisibleAnimated(false, f.binding.bottomControls, AnimUtils.resolveTint(f.binding, false));
            } else {
                Colors.fadeTo(f.binding.topControls, 1.0f).start();
                Colors.setVisibleAnimated(true, f.binding.bottomControls, AnimUtils.resolveTint(f.binding, true));
            }

            AnimUtils.toggleTopControls(f.binding, visible);
            AnimUtils.toggleBottomControls(f.binding, visible);
        }
    };

    public final OnItemClickListener coinItemClickListener = new OnItemClickListener() {
        public long lastClickTime = 0;

        @Override
        public final void onItemClick(Object obj) {
            SkuItem skuItem = (SkuItem) obj;
            // A click within one second of the last accepted one is dropped, and Math.abs also
            // drops it if the clock moved back. Example: after a click accepted at 5000 ms, a
            // click at 5600 ms is ignored and one at 6100 ms goes through.
            if (Math.abs(System.currentTimeMillis() - lastClickTime) < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            VideoChatFragment f = VideoChatFragment.this;
            // callSession exists only after onCallConnected, so coin purchases made before
            // connection do nothing.
            if (f.callSession == null) {
                return;
            }
            skuItem.setSkuPlacement(Placement.COINS_STORE);
            f.callSession.purchase(skuItem);
        }
    };

    public final ResultCallback giftRechargeClickListener = new ResultCallback() {
        @Override
        public final void onResult(Object obj) {
            Boolean isRecharge = (Boolean) obj;
            VideoChatFragment f = VideoChatFragment.this;
            // When the gifts view's hideView returns false, the recharge view opens at once.
            // Otherwise opening is left to the RechargeResultCallback handed to it.
            if (!f.binding.giftsView.hideView(new RechargeResultCallback(f, "gift_recharge", null), true)) {
                f.showRechargeView(null, "gift_recharge");
            }
        }
    };

    public final OnItemClickListener giftItemClickListener = new OnItemClickListener() {
        @Override
        public final void onItemClick(Object obj) {
            VCProto.VPBProp prop = (VCProto.VPBProp) obj;
            sendGift(VideoChatFragment.this, prop, "gift_button");
        }
    };

    /**
     * Routes a gift choice. VIP-only gifts from non-VIP users open the subscription dialog. Other
     * gifts are sent when affordable, with the anchor's demanded gift going through
     * animateIfAtOrigin; an unaffordable gift opens recharge with a RechargeCoinsCallback.
     */
    public static void sendGift(VideoChatFragment videoChatFragment, VCProto.VPBProp prop, String source) {
        boolean hasVip = false;

        // Gifts with obtain method 1 are reserved for VIP users.
        if (prop.obtainMethod == 1) {
            // Missing account info or a missing user account counts as non-VIP.
            VCProto.AccountInfo info = SessionManager.getInstance().getAccountInfoCopy();
            if (info != null && info.userAccount != null && info.userAccount.isVip == true) {
                hasVip = true;
            }
        } else {
            hasVip = true;
        }

        if (hasVip) {
            if (LiveHelper.hasEnoughBalance(prop.gemsPrice)) {
                // pendingSid holds the id of the gift the anchor last demanded (set in onEvent).
                // That gift goes through CallStartCallback instead of a plain prop message.
                if (TextUtils.equals(prop.id, videoChatFragment.pendingSid)) {
                    videoChatFragment.animateIfAtOrigin(new CallStartCallback(videoChatFragment, prop, source));
                } else {
                    String sid = videoChatFragment.getCallSid();
                    String callSource = videoChatFragment.call != null ? videoChatFragment.call.getCallSource() : "";
                    videoChatFragment.presenter.sendPropMessage(prop, sid, callSource, source);
                }
                // The gifts panel closes after every affordable send, demanded or not.
                videoChatFragment.binding.giftsView.hideView();
                EventLogger.logGiftEvent(prop, "event_send_gift", videoChatFragment.contactJid);
            } else {
                RechargeCoinsCallback rechargeCoinsCallback = new RechargeCoinsCallback(videoChatFragment, prop);
                // Follows the same hide-then-recharge pattern as giftRechargeClickListener, with
                // rechargeCoinsCallback, built for this prop, handed to whichever path opens
                // recharge.
                if (!videoChatFragment.binding.giftsView.hideView(new RechargeResultCallback(videoChatFragment, "gift_recharge_insufficient", rechargeCoinsCallback), true)) {
                    videoChatFragment.showRechargeView(rechargeCoinsCallback, "gift_recharge_insufficient");
                }
                EventLogger.logGiftEvent(prop, "event_click_gift_insufficient", videoChatFragment.contactJid);
            }
            return;
        }

        // The subscription dialog is built once and cached in vipDialog; later VIP-only gift
        // clicks reuse it.
        if (videoChatFragment.vipDialog == null) {
            FragmentActivity activity = videoChatFragment.getActivity();
            VideoChatFragment f = videoChatFragment;

            ArrayList list = f.subscribeSkus;
            String root = f.getRootSource();

            DialogVideoVipSubscribeBinding bind = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.dialog_video_vip_subscribe, null, false);
            // The adapter gets a copy of subscribeSkus, so SKUs loaded after the dialog is first
            // built never reach it.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new ArrayList(list));
            multiTypeAdapter.register(SkuItem.class, new SubscribeItemAdapter(f.subscribeItemClickListener));

            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.VideoVipSubscribeDialog);

            builder1.setView(bind.getRoot());
            // Back presses and outside taps do not dismiss the dialog; the close button carries a
            // BillingDialogClickListener.
            builder1.setCancelable(false);

            AlertDialog dialog = builder1.create();
            RecyclerView recyclerView = bind.rvSubscribe;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(multiTypeAdapter);

            BillingDialogClickListener billingDialogClickListener = new BillingDialogClickListener(dialog);
            bind.ivClose.setOnClickListener(billingDialogClickListener);

            TextView textView = bind.tvLearnMore;
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView.setOnClickListener(new VipLearnMoreListener(activity, root));
            videoChatFragment.vipDialog = dialog;
        }

        // The dialog is shown, and logged with the gift's title, on every VIP-only click by a
        // non-VIP user.
        videoChatFragment.vipDialog.show();
        Map<String, Object> logParams = EventLogger.createBaseParams();
        logParams.put("gift_name", prop.title);
        EventLogger.sendEvent("event_video_vip_dialog_show", logParams);
    }

    public final OnItemClickListener subscribeItemClickListener = new OnItemClickListener() {
        public long lastClickTime = 0;

        @Override
        public final void onItemClick(Object obj) {
            SkuItem skuItem = (SkuItem) obj;
            // Uses the same one-second debounce as coin clicks.
            if (Math.abs(System.currentTimeMillis() - lastClickTime) < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            VideoChatFragment f = VideoChatFragment.this;
            if (!LiveHelper.isActivityAlive(f.getActivity())) {
                return;
            }

            FragmentActivity activity = f.getActivity();
            String title = skuItem.getTitle();
            // A centered toast shows the chosen SKU's title before the purchase starts.
            ToastBinding bind = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.toast, null));
            bind.setTitle(title);
            Toast toast = new Toast(activity);
            toast.setView(bind.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

            // Setting 258 before purchasing makes the 258 checks in onBillingStateChanged and
            // rechargeListener.onClose match.
            BillingStatTracker.getInstance().setState(258);
            skuItem.setSkuPlacement(Placement.SUBSCRIBE);
            f.callSession.purchase(skuItem);
        }
    };

    /**
     * The emoji unlock click: the deal request's reply consumers reach the fragment through it.
     */
    public abstract class DealHolder implements OnItemClickListener {
        public final VideoChatFragment fragment = VideoChatFragment.this;
    }

    public final OnItemClickListener unlockEmojiClickListener = new DealHolder() {
        @Override
        public final void onItemClick(Object obj) {
            VCProto.MaterialCategory category = (VCProto.MaterialCategory) obj;

            VideoChatFragment f = VideoChatFragment.this;
            int priceToUnlock = category.price;

            // checkCoinsOrRecharge returns true when it showed the short-of-coins dialog, and then
            // no deal is requested. Example: a price of 50 with a balance of 20 stops here; a
            // balance of 80 continues.
            if (f.checkCoinsOrRecharge(priceToUnlock, "unlock_emoji")) {
                return;
            }

            RequestParams p = RequestParams.create().put("action", AppConstants.LEVEL_HIGH).put("id", String.valueOf(category.categoryId));
            // The request's disposable joins activeCallIds. Replies go to DealResponseConsumer and
            // errors to DealErrorConsumer, each built on this holder.
            f.activeCallIds.add(FileUtils.subscribeWithComplete(ApiProvider.requestVpbDeal(p),
                    new DealResponseConsumer(this), new DealErrorConsumer(this), new EmptyCompletionAction()));
        }
    };

    /**
     * Opens the recharge view after asking the input, gifts and emoji panels to hide.
     */
    public final void showWidgetsOrRecharge(final String source) {
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }

        ResultCallback cb = new ResultCallback() {
            @Override
            public final void onResult(Object obj) {
                Boolean success = (Boolean) obj;
                showRechargeView(null, source);
            }
        };

        AbsWidgetView[] widgets = {
                binding.inputView,
                binding.giftsView,
                binding.emojiView
        };

        boolean atLeastOneShown = false;
        for (AbsWidgetView widget : widgets) {
            // Every widget is asked, even after one returns true, so all open panels close. Each
            // one gets cb, which opens recharge with this source.
            boolean result = widget.hideView(cb, true);
            if (result) {
                atLeastOneShown = true;
            }
        }

        // If no hideView call returned true, the recharge view opens directly here.
        if (!atLeastOneShown) {
            showRechargeView(null, source);
        }
    }

    public final void showRechargeView(ResultCallback callback, String source) {
        // The billing-show event is logged only when showView returns true, with the balance at
        // that moment, for example source menu and my_coins 120.
        boolean isAnyOpen = binding.rechargeView.showView(callback);
        if (isAnyOpen) {
            long balance = BalanceManager.getGemsBalance();

            EventParams b = EventLogger.newParams();
            b.put("source", source);
            b.put("my_coins", balance);
            EventLogger.logEvent("event_video_billing_show", b);
        }
    }

    /**
     * reconnectCall and retryAfterRecharge both re-run onLiveModeChanged(false). With enough coins
     * the call starts. Without enough, only retryOnResume can act, finishing the screen, because
     * showRecharge is false.
     */
    public void reconnectCall() {
        onLiveModeChanged(false);
    }

    public void retryAfterRecharge() {
        onLiveModeChanged(false);
    }

    public final Runnable connectTimeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!LiveHelper.isActivityAlive(getActivity())) {
                return;
            }

            // anchorInfo is logged both as the reason text and as the status, together with the
            // seconds since startTime and since connectStartTime.
            EventLogger.logUserConnectFailed(
                    contactJid, String.valueOf(anchorInfo),
                    LiveHelper.getElapsedSeconds(startTime),
                    getArguments() == null ? "star_video" : getArguments().getString("source"),
                    LiveHelper.getElapsedSeconds(connectStartTime), anchorInfo, getRootSource());

            FragmentActivity activity = getActivity();
            // Offline anchors get star_is_offline; any other status, including null, gets
            // host_is_busy.
            int resId = anchorInfo == AnchorState.offline ?
                    R.string.star_is_offline : R.string.host_is_busy;
            LBEToast.makeText(activity, resId, Toast.LENGTH_SHORT).show();

            // Call resources are released and the call ended before the activity finishes.
            releaseCallResources();
            endCall();
            if (LiveHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    };

    public final Runnable waitTimeoutRunnable = () -> {
        // No price arrived in time: it falls back to 30, as a failed price request does.
        if (price == -1) {
            price = 30;
        }
        // onLiveModeChanged sets pendingFlag when it returned early for lack of a price. The retry
        // here then runs with the fallback of 30 if no price came.
        if (pendingFlag) {
            onLiveModeChanged(false);
        }
    };

    /**
     * The panel moves from its current Y to 120 dp over 200 ms. When it ends, the anchor preview
     * shows, and the animator is kept in animators.
     */
    public final void slideWaitingPanel() {
        // Example: a container at Y 900 px on a density-3 screen slides to 360 px.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(binding.panel.container.getY(), DimenUtils.dpToPx(120));
        ofFloat.addUpdateListener(new TranslationYListener(binding));
        ofFloat.addListener(new RunnableOnEndListener(this::showAnchorPreview));
        ofFloat.setDuration(200);
        ofFloat.start();
        // Kept so stopVideoPlayback can cancel the slide if the call connects or the fragment is
        // destroyed while it runs.
        animators.add(ofFloat);
    }

    /**
     * Shows the anchor's preview while the call waits: the preview video, muted and looping, or
     * else the album images.
     */
    public final void showAnchorPreview() {
        // Does nothing once callStarted is set.
        if (callStarted) {
            return;
        }

        // An unknown price (-1) skips the coin check. The preview still shows while the recharge
        // dialog is open.
        if (!LiveHelper.hasVipOrEnoughCoins(price) && price != -1) {
            showRechargeDialog();
        }

        // cancelCall measures the user's wait from this moment for the cloud anchor dialog.
        anchorTimestamp = SystemClock.elapsedRealtime();
        binding.previewContainer.setVisibility(View.VISIBLE);
        binding.callControls.controlPanel.setVisibility(View.VISIBLE);
        binding.callControls.controlBackground.setBackgroundColor(Color.TRANSPARENT);
        binding.callControls.loadingView.setVisibility(View.GONE);
        binding.previewLayout.placeholderView.setVisibility(View.GONE);
        binding.previewLayout.maskView.setVisibility(View.GONE);
        // Without a star profile, nothing is loaded into the preview.
        if (starProfile == null) {
            return;
        }

        final AnchorVideoInfo video = starProfile.getVideo();
        if (video != null && !TextUtils.isEmpty(video.videoUrl)) {
            binding.previewLayout.videoView.setVisibility(View.VISIBLE);
            binding.previewLayout.videoView.initPlayer();
            binding.previewLayout.videoView.setLooping(true);
            binding.previewLayout.videoView.setMute(true);
            binding.previewLayout.videoView.setOnPreparedListener(this);
            binding.previewLayout.videoView.setOnCompletionListener(this);
            binding.previewLayout.videoView.prepare(video.videoUrl);

            isVideoPlaying = true;
            // The surface container is emptied before the preview video starts.
            binding.surfaceContainer.removeAllViews();
            binding.previewLayout.videoView.start();
            return;
        }

        List<String> imgs = starProfile.getAlbums();
        // A profile with no video and no album images leaves the preview without content.
        if (imgs == null || imgs.isEmpty()) {
            return;
        }

        if (imgs.size() == 1) {
            ImageLoader.loadInto(binding.previewLayout.coverImage, imgs.get(0));
        } else {
            // Load up to five album images; the first one that arrived shows once all of them
            // have ended.
            int count = Math.min(imgs.size(), 5);
            // A one-element array lets every collector share and decrement the same counter.
            int[] remaining = {count};
            ArrayList bitmaps = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                String url = imgs.get(index);
                // Guards against binding being null by the time the bitmaps arrive.
                BitmapCollector collector = new BitmapCollector(remaining, loaded -> {
                    if (binding != null && !((List) loaded).isEmpty()) {
                        binding.previewLayout.coverImage.setImageBitmap((Bitmap) ((List) loaded).get(0));
                    }
                }, bitmaps, url);
                ImageLoader.loadBitmap(presenter.context, url, collector);
            }
        }
    }

    @Override
    public final void prepareSwitchViews() {

    }

    @Override
    public final EntryModel createEntryConfig() {
        return new ClickableEntryModel() {
            @Override
            public final void onEntryShow() {
            }

            @Override
            public final void onEntryClick(String id) {
                VCProto.VPBProp prop = LiveHelper.findPropById(id);
                EventLogger.logActivitySuspendClick(prop, "video", contactJid);
                if (prop == null) {
                    return;
                }
                sendGift(VideoChatFragment.this, prop, "activity_entrance");
            }

            public final int getEntryType() {
                return 0;
            }
        };
    }

    @Override
    public final String getBlurImageUrl(UserProfile userProfile) {
        // Returns null when the profile or its album list is missing or empty; otherwise returns
        // the first album URL.
        if (userProfile == null || userProfile.getAlbums() == null || userProfile.getAlbums().size() <= 0) {
            return null;
        }
        return (String) userProfile.getAlbums().get(0);
    }

    @Override
    public final void setupCameraPanel() {

    }

    @Override
    public final void setupBeautyView() {

    }

    @Override
    public final void setupFloatingView() {

    }

    @Override
    public final void setupGuideText() {

    }

    @Override
    public final String getTargetJid() {
        return contactJid;
    }

    @Override
    public final void bindViewListeners() {
        super.bindViewListeners();
        // The recharge button, widget item clicks and the recharge view's visibility changes all
        // route into this fragment.
        binding.ivRecharge.setOnClickListener(this);
        binding.giftsView.setOnItemClickListener(giftItemClickListener);
        binding.rechargeView.setOnItemClickListener(coinItemClickListener);
        binding.emojiView.setOnUnlockClickListener(unlockEmojiClickListener);
        binding.rechargeView.setOnVisionChangeListener(visionChangeListener);
    }

    @Override
    public final boolean onBackPressed() {
        if (binding == null) {
            return false;
        }
        AbsWidgetView[] widgetViews = {binding.inputView, binding.giftsView, binding.emojiView, binding.rechargeView};
        boolean hidden = false;
        // There is no early exit: each of the four widgets is told to hide, so several open panels
        // close in one back press.
        for (int i = 0; i < 4; i++) {
            boolean result = widgetViews[i].hideView(null, false);
            if (result) {
                hidden = true;
            }
        }
        // True when at least one hideView call returned true.
        return hidden;
    }

    @Override
    public void initSwitchBox() {
        initBlurSwitch();
        boolean flag = shouldAutoStartCall();
        // When the call starts automatically, the waiting layout replaces the connecting layout
        // and the panel slide runs.
        if (flag) {
            binding.waitingLayout.getRoot().setVisibility(View.VISIBLE);
            binding.waitingLayout.getRoot().setOnClickListener(new CoinShopClickListener(0));
            binding.connectingLayout.getRoot().setVisibility(View.GONE);
            binding.connectingBackground.setVisibility(View.GONE);
            if (getContext() != null) {
                Context context = getContext();
                AnchorBitmapTarget target = new AnchorBitmapTarget(this);
                Glide.with(context).asBitmap().load(R.drawable.bg_waiting).apply(ImageLoader.defaultOptions())
                        .transform(new FastBlurTransformation(4, 5)).into(target);
            }
            // Posted so the slide reads the container's Y after the layout pass.
            binding.getRoot().post(this::slideWaitingPanel);
        }
        binding.ivClose.setOnClickListener(this);
        binding.connectingLayout.sbConnectingBlur.setCheckedImmediatelyNoEvent(AppPreferences.getInstance().getBoolean("blur_switcher"));
        binding.giftsView.setOnRechargeClickListener(giftRechargeClickListener);
        AppPreferences.getInstance().addListener(this);
        binding.countDownView.setCountDownListener(this);
        // Without arguments, useExtraAnchors stays false.
        if (getArguments() != null) {
            boolean cloudAnchors = getArguments().getBoolean("extra_cloud_anchors");
            useExtraAnchors = cloudAnchors;
        }
    }

    @Override
    public final boolean isBlurChecked() {
        return AppPreferences.getInstance().getBoolean("blur_switcher");
    }

    @Override
    public final void onSkuListLoaded(Map<Integer, List<SkuItem>> map) {
        // A missing or empty list leaves the current coin SKUs in the recharge view.
        List<SkuItem> l = map.get(Placement.COINS_STORE.value);
        if (l != null && !l.isEmpty()) {
            binding.rechargeView.reloadData(l);
        }

        // The same applies to subscription SKUs; a non-empty list replaces the old ones.
        l = map.get(Placement.SUBSCRIBE.value);
        if (l != null && !l.isEmpty()) {
            subscribeSkus.clear();
            subscribeSkus.addAll(l);
        }
    }

    @Override
    public final void onIabVerified(VCProto.IABVerifyResponse response, boolean verified, SkuType type, com.android.billingclient.api.Purchase purchase) {

    }

    @Override
    public final void respondVipChat(Boolean bool) {
        if (bool) {
            // The coins needed are refreshSeconds plus maxCount. With 60 and 10, the balance must
            // be at least 70; a balance of 0 or a sum of 0 counts as short.
            int refreshSeconds = presenter.refreshSeconds;
            int sec = refreshSeconds + presenter.maxCount;
            long gemsBalance = BalanceManager.getGemsBalance();
            boolean enough = gemsBalance > 0L && sec > 0 && gemsBalance >= sec;
            if (!enough) {
                // rechargePending makes onChange call respondVipChat(TRUE) again after the next
                // account update.
                rechargePending = true;
                int refreshSeconds2 = presenter.refreshSeconds;
                int sec2 = refreshSeconds2 + presenter.maxCount;
                // The return value is ignored; the short-of-coins dialog shows when the activity
                // is alive.
                checkCoinsOrRecharge(sec2, "vip_chat_insufficient");
                return;
            }
        }
        // A false answer, or a true one with enough coins, goes to the base handling.
        super.respondVipChat(bool);
    }

    @Override
    public final void toggleVideoContainers(boolean localMain) {
        boolean blurOn = AppPreferences.getInstance().getBoolean("blur_switcher");
        // The avatar overlay applies only when blur is on and the activity is alive; otherwise the
        // base layout is used.
        if (blurOn && LiveHelper.isActivityAlive(getActivity())) {
            ViewGroup container;
            if (localMain) {
                container = this.binding.primaryVideoContainer;
            } else {
                container = this.binding.secondaryVideoContainer;
            }
            LiveStreamManager streamManager = LiveStreamManager.instance;
            // The local renderer is removed only if it sits in the chosen container.
            if (container != null) {
                View view = streamManager.localRenderer;
                if (view != null && view.getParent() == container) {
                    container.removeView(streamManager.localRenderer);
                }
            }
            // A full-size, center-cropped ImageView shows the current user's avatar, fading in, in
            // place of the local video.
            final ImageView blurView = new ImageView(getActivity());
            blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            blurView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            FragmentActivity activity = getActivity();
            String avatarUrl = LiveHelper.getCurrentUserAvatar();

            ImageLoadCallback<Bitmap> imageProviderCallback = new ImageLoadCallback<Bitmap>() {
                @Override
                public final void onLoaded(Bitmap bitmap) {
                    LiveHelper.showImageWithFadeIn(blurView, bitmap, bitmap);
                }
            };
            ImageLoader.loadBitmap(activity, avatarUrl, imageProviderCallback);
            // The view is added before its bitmap arrives; the callback fills it in later.
            container.addView(blurView);
        } else {
            super.toggleVideoContainers(localMain);
        }
    }

    @Override
    public void onCallConnected() {
        // Once connected, blur can no longer be changed from the connecting layout.
        if (binding != null) {
            binding.connectingLayout.tvConnectingBlur.setEnabled(false);
            binding.connectingLayout.sbConnectingBlur.setEnabled(false);
        }

        // While isVideoPlaying is set, the local view is first prepared in the secondary
        // container.
        if (isVideoPlaying) {
            LiveStreamManager.instance.prepareLocalView(binding.secondaryVideoContainer, true);
        }
        // Stops the waiting animations and video before the live views are attached.
        stopVideoPlayback();
        if (LiveHelper.isActivityAlive(getActivity())) {
            // blurEnabled picks the layout: local video goes in the secondary container with blur
            // and in the primary one without.
            toggleVideoContainers(blurEnabled);
            if (blurEnabled) {
                LiveStreamManager.instance.attachLocalView(binding.secondaryVideoContainer, true);
            } else {
                LiveStreamManager.instance.attachLocalView(binding.primaryVideoContainer, false);
            }
        }
        boolean checked = AppPreferences.getInstance().getBoolean("blur_switcher");
        // Tells the peer that blur is on when the stored switch is set and the call has not ended.
        if (checked && call != null && !call.isCallEnded()) {
            XMPPCallManager.shared().sendBlur(call.getSid(), true);
        }
        super.onCallConnected();
        // The billing controller is built after the base connection handling, and only while the
        // fragment has a context and is attached. Coin and subscription purchases go through it.
        if (getContext() != null && isAdded()) {
            SkuRequest.Params params = new SkuRequest.Params();
            params.placement = "video_chat";
            params.root = getRootSource();
            params.storyId = storyId;
            params.step = String.valueOf(step);
            params.pageName = getContext().getClass().getSimpleName();
            SkuRequest skuRequest = new SkuRequest(params);
            BillingFlowController.BillingFlowBuilder builder = new BillingFlowController.BillingFlowBuilder();
            builder.context = getContext();
            builder.view = this;
            builder.fragmentManager = getChildFragmentManager();
            builder.skuRequest = skuRequest;
            BillingFlowController controller = new BillingFlowController(builder);
            callSession = controller;
            controller.start();
        }
    }

    public final void stopVideoPlayback() {
        // Cancels each animator the list holds without clearing the list.
        Iterator iterator = animators.iterator();
        while (iterator.hasNext()) {
            ValueAnimator valueAnimator = (ValueAnimator) iterator.next();
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
        boolean playing = isVideoPlaying;
        if (playing && binding != null) {
            // stopPlayback failures are ignored so the release below still runs.
            try {
                binding.waitingLayout.videoView.stopPlayback();
            } catch (Exception ignored) {

            }
        }
        // Cleared so onResume, onPause and onCompletion no longer restart or pause the waiting
        // video.
        isVideoPlaying = false;
        if (binding != null) {
            // The waiting video's listeners are detached before release, and its child views are
            // removed.
            binding.waitingLayout.getRoot().setVisibility(View.GONE);
            binding.waitingLayout.videoView.setOnPreparedListener(null);
            binding.waitingLayout.videoView.setOnCompletionListener(null);
            binding.waitingLayout.videoView.release();
            binding.waitingLayout.videoView.removeAllViews();
        }
    }

    @Override
    public final void bindUserProfile(UserProfile profile) {
        super.bindUserProfile(profile);
        if (profile == null) {
            return;
        }
        // Kept for showAnchorPreview and for the notification name and avatar set in onCallEnded.
        this.starProfile = profile;
        ImageLoader.load(binding.waitingLayout.ivAvatar, profile.getAvatarUrl());
        if (getContext() != null) {
            // The avatar bitmap also fills the waiting background. The binding check covers a
            // callback that arrives after the views are gone.
            ImageLoader.loadBitmap(getContext(), this.starProfile.getAvatarUrl(), new ImageLoadCallback<Bitmap>() {
                @Override
                public final void onLoaded(Bitmap bitmap) {
                    VideoChatFragment f = VideoChatFragment.this;
                    if (f.binding != null) {
                        f.binding.waitingLayout.ivBackground.setImageBitmap(bitmap);
                    }
                }
            });
        }
        // The talent text and tag fade in only when the profile has a talent.
        if (!TextUtils.isEmpty(profile.getTalent())) {
            Colors.fadeVisibility(binding.connectingLayout.tvTalent, true, 4);
            Colors.fadeVisibility(binding.connectingLayout.talentTag, true, 4);
            binding.connectingLayout.tvTalent.setText(profile.getTalent());
        }
    }

    @Override
    public final void onCallEnded(String reason) {
        boolean success = false;
        // Only a call that never started logs a connect failure and may offer the cloud anchor
        // dialog.
        if (!callStarted) {
            if (starProfile != null) {
                SessionManager.getInstance().notifyManager.avatarUrl = starProfile.getAvatarUrl();
                SessionManager.getInstance().notifyManager.name = starProfile.getName();
            }
            // local_timeout and rejected map to different dialog keys built from sourceParam. Here
            // -1 is passed where cancelCall passes the seconds since the preview appeared.
            if (TextUtils.equals(reason, "local_timeout") && useExtraAnchors) {
                CloudAnchorDialogManager manager = CloudAnchorDialogManager.getInstance();
                success = manager.showAnchorDialog(-1L, CloudAnchorDialogManager.formatKey("source_time_out_", sourceParam),
                        contactJid, getRootSource());
            } else if (TextUtils.equals(reason, "rejected") && useExtraAnchors) {
                CloudAnchorDialogManager manager2 = CloudAnchorDialogManager.getInstance();
                success = manager2.showAnchorDialog(-1L, CloudAnchorDialogManager.formatKey("source_anchor_busy_", sourceParam),
                        contactJid, getRootSource());
            }

            EventLogger.logUserConnectFailed(contactJid, reason, LiveHelper.getElapsedSeconds(startTime),
                    getArguments() == null ? "star_video" : getArguments().getString("source"),
                    LiveHelper.getElapsedSeconds(connectStartTime), anchorInfo, getRootSource());
        }
        // A shown anchor dialog replaces both the toast and the rating request.
        if (LiveHelper.isActivityAlive(getActivity()) && !success) {
            if (TextUtils.equals(reason, "rejected")) {
                showHostBusyToast();
            } else {
                LBEToast.makeText(getActivity(), R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
            }
            // Only timeouts and rejections ask for a rating.
            if (TextUtils.equals(reason, "local_timeout") || TextUtils.equals(reason, "rejected")) {
                NotifyHelper.showRatingRequest(getActivity());
            }
        }
        super.onCallEnded(reason);
    }

    public void showHostBusyToast() {
        LBEToast.makeText(getActivity(), R.string.host_is_busy, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void endCall() {
        super.endCall();
        // A started call is saved as type 1 and callStarted is reset. A call that never started is
        // saved as type 3, with its start time set to now so its duration is near zero. cancelCall
        // uses type 4.
        if (callStarted) {
            callStarted = false;
            getVideoHistoryInfo().setVideoType(1);
        } else {
            getVideoHistoryInfo().setVideoType(3);
            getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        }
        // The countdown is detached and cancelled so it no longer calls back into this fragment
        // after the call ends.
        if (binding != null) {
            binding.countDownView.setCountDownListener(null);
            binding.countDownView.cancel();
        }

        getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        VideoHistoryNotifier.INSTANCE.saveHistory(getVideoHistoryInfo());
    }

    @Override
    public final void onEvent(MessageModel messageModel) {
        // A demand-gift message becomes the current prompt, and pendingSid takes its gift id, so
        // sendGift routes that gift through CallStartCallback.
        if (messageModel.type == MessageType.ReceivedDemandGift) {
            currentPrompt = (DemandGiftMessage) messageModel;
            pendingSid = currentPrompt.giftId;
            VCProto.VPBProp findProp = LiveHelper.findPropById(pendingSid);
            // An unknown gift id is logged as not_found and no prompt is shown; currentPrompt and
            // pendingSid stay set.
            if (findProp == null) {
                EventLogger.logVideoChatGiftShow(currentPrompt, contactJid, false, "not_found");
                return;
            }

            CharSequence text = LiveHelper.getCurrentSessionId();
            // The text from getCurrentSessionId is used only when it is present and the prop is
            // current; otherwise the generic demand description is used.
            if (text == null || !LiveHelper.isCurrentProp(findProp)) {
                text = App.instance.getString(R.string.gift_demand_desc);
            }

            binding.tvDemandDesc.setText(text);
            DemandGiftMessage demandMessage = currentPrompt;
            // Title and price are copied from the prop onto the message model.
            demandMessage.title = findProp.title;
            demandMessage.price = findProp.gemsPrice;
            // Each demand installs a new GiftClickListener bound to this prop.
            binding.demandGiftView.setOnClickListener(new GiftClickListener(this, findProp));
            EventLogger.logVideoChatGiftShow(currentPrompt, contactJid, true, "");
            String imageData = GiftNameFormatter.format(findProp);
            // When the view sits at originalX, the image load goes through AvatarLoadCallback via
            // animateIfAtOrigin. Otherwise the image loads now and animateX runs.
            if (binding.demandGiftView.getX() == originalX) {
                animateIfAtOrigin(new AvatarLoadCallback(this, imageData));
                return;
            }
            ImageLoader.load(binding.ivDemandGift, imageData);
            animateX(null, false);
            return;
        }
        super.onEvent(messageModel);
    }

    /**
     * Returns true when it showed the short-of-coins dialog, and false when coins suffice or the
     * activity is gone.
     */
    public final boolean checkCoinsOrRecharge(int coins, final String source) {
        long balance = BalanceManager.getGemsBalance();
        // Enough means a positive balance that covers a positive price. A price of 30 with a
        // balance of 50 passes; a price of 30 with a balance of 20, or a price of 0, shows the
        // dialog.
        boolean noMoney = !(balance > 0L && coins > 0 && balance >= coins);
        if (!noMoney || !LiveHelper.isActivityAlive(getActivity())) {
            return false;
        }
        FragmentActivity activity = getActivity();
        // Confirming dismisses the dialog and runs showWidgetsOrRecharge with this source;
        // cancelling only dismisses it.
        Runnable reloadCallback = new Runnable() {
            @Override
            public final void run() {
                showWidgetsOrRecharge(source);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
        DialogReminderWhiteBinding bind = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_reminder_white, null, false);
        builder.setView(bind.getRoot());
        AlertDialog dialog = builder.create();
        DismissCallbackClickListener dismissCallbackClickListener =
                new DismissCallbackClickListener(dialog, reloadCallback);
        bind.tvConfirm.setOnClickListener(dismissCallbackClickListener);

        DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog);
        bind.tvCancel.setOnClickListener(dialogDismissListener);
        // Back presses and outside taps do not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.show();
        return true;
    }

    @Override
    public final void onLiveModeChanged(boolean showRecharge) {
        int callPrice = price;
        boolean noPrice = false;
        // -1 marks a price that is not known yet. pendingFlag records that this call must be
        // repeated, which waitTimeoutRunnable does.
        if (callPrice == -1) {
            noPrice = true;
        }
        pendingFlag = noPrice;
        if (noPrice) {
            return;
        }
        // VIP status or enough coins for the price lets the call start.
        if (LiveHelper.hasVipOrEnoughCoins(callPrice)) {
            Runnable dialogShowCallback = this::startCall;
            // Saved so onRequestPermissionsResult can start the call once both permissions are
            // granted.
            permissionCallback = dialogShowCallback;
            Context context = presenter.context;
            // A missing permission or an unavailable camera triggers the request with code 0
            // instead of starting; the start then waits for the result.
            if (!PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)
                    || !PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)
                    || !CameraChecker.isAvailable(context)) {
                Context cxt = presenter.context;
                if (cxt != null) {
                    String[] permissions = RequiredPermissions.getRequiredPermissions(cxt);
                    // presenter.context is cast to Activity for the request.
                    ActivityCompat.requestPermissions((Activity) cxt, permissions, 0);
                }
                return;
            }
            dialogShowCallback.run();
        } else if (retryOnResume) {
            // After a return from recharge (retryOnResume), a balance that is still short finishes
            // the screen after 200 ms.
            mainHandler.postDelayed(finishRunnable, 200L);
        } else if (showRecharge) {
            // Otherwise the recharge dialog opens after 200 ms, but only when the caller asked for
            // it; with neither flag, nothing happens.
            mainHandler.postDelayed(retryRunnable, 200L);
        }
    }

    @Override
    public final void onBillingStateChanged() {
        // Reacts to the same 258 state that rechargeListener.onClose checks, but launches the
        // countdown page without story data.
        if (BillingStatTracker.getInstance().state == 258) {
            BillingClientManager manager = BillingClientManager.getInstance();
            FragmentActivity activity = getActivity();
            String root = getRootSource();
            if (!SessionManager.isVipUser() && manager.canShowCountDown()) {
                // Set to 257 before launching, so this check does not match again until something
                // sets 258.
                BillingStatTracker.getInstance().setState(257);
                CountDownActivity.launch(activity, root, true);
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer2 mediaPlayer2) {
        // Restarts the waiting video on completion while isVideoPlaying is set.
        if (isVideoPlaying && binding != null) {
            binding.waitingLayout.videoView.start();
        }
    }

    @Override
    public final void onConfigurationChange(AppPreferences.ConfigEvent<?> event) {
        String str = event.key;
        // Only the blur_switcher key refreshes the switch.
        if (str.equals("blur_switcher")) {
            initBlurSwitch();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // With no price yet, the five-second fallback is scheduled and the anchor's account is
        // fetched, bound to end at DESTROY.
        if (price == -1) {
            long delay = TimeUnit.SECONDS.toMillis(5L);
            binding.getRoot().postDelayed(waitTimeoutRunnable, delay);
            // An empty jid skips the fetch, leaving only the fallback.
            if (!TextUtils.isEmpty(contactJid)) {
                ChatUtils.fetchAnchorAccount(contactJid, FileUtils.bindUntil(lifecycleSubject, FragmentEvent.DESTROY),
                        new AnchorInfoCallback(this));
            }
        }
        // The connecting layout's action becomes a hang-up, which onClick routes to cancelCall.
        binding.connectingLayout.tvAction.setText(R.string.cancel);
        binding.connectingLayout.ivAction.setImageResource(R.drawable.ic_hangup);
        binding.connectingLayout.ivAction.setOnClickListener(this);
        binding.connectingLayout.tvAction.setOnClickListener(this);
        binding.connectingLayout.tvConnectingBlur.setOnClickListener(this);
        binding.connectingLayout.sbConnectingBlur.setOnCheckedChangeListener(blurListener);
        if (shouldAutoStartCall()) {
            String jid = contactJid;
            String source = getArguments() == null ? "star_video" : getArguments().getString("source");
            String root = getRootSource();
            EventParams b = EventLogger.createBaseParams();
            b.put("star_jid", jid);
            b.put("source", source);
            b.put("root", root);
            EventLogger.logEvent("event_user_connect_page", b);
        }
        // These listener registrations are undone in onDestroy.
        BlockDialogManager.getInstance().listeners.add(this);
        BillingStatTracker.getInstance().addListener(this);
        // wasVip records VIP status at the start, so onChange shows the success dialog only on a
        // change.
        wasVip = BalanceManager.isVip();
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the waiting video and animators and removes the pending connect timeout before the
        // rest of the teardown.
        stopVideoPlayback();
        LiveHelper.getMainHandler().removeCallbacks(connectTimeoutRunnable);
        AppPreferences.getInstance().removeListener(this);
        // callSession is null when the call never connected.
        if (callSession != null) {
            callSession.release();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(finishRunnable);
            mainHandler.removeCallbacks(retryRunnable);
        }
        BlockDialogManager.getInstance().removeListener(this);
        releaseCallResources();
        BillingStatTracker.getInstance().removeListener(this);
        SessionManager.getInstance().removeAccountInfoListener(this);
        // isReady.getAndSet(true) lets only the first of cancelCall and onDestroy log the exit
        // event.
        if (!isReady.getAndSet(true)) {
            EventLogger.logExitCall(sourceParam, getCallSid(), initStage, connected, eventParams, getRootSource(), anchorInfo);
        }
        BillingClientManager.getInstance().release();
    }

    @Override
    public final void onFirstFrameRendered() {
        super.onFirstFrameRendered();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the waiting video while the fragment is paused; onResume restarts it.
        if (isVideoPlaying && binding != null) {
            binding.waitingLayout.videoView.pause();
        }
    }

    @Override
    public final void onPrepared(MediaPlayer2 mediaPlayer2) {

    }

    /**
     * Handles the camera and audio request. Any result with fewer than two entries, such as an
     * interrupted request, finishes the screen. Both must be PERMISSION_GRANTED to run the
     * saved start action.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Its own request has code 0; the ring page's, which LiveActivity hands here too, starts the call itself.
        if (requestCode != 0) {
            return;
        }
        if (permissions.length < 2 || grantResults.length < 2) {
            finishActivitySafely();
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // permissionCallback holds startCall when onLiveModeChanged requested the permissions;
            // when it is null, nothing runs.
            if (permissionCallback != null) {
                permissionCallback.run();
            }
        } else if (PermissionUtils.showSettingsDialog((AppCompatActivity) getActivity(),
                PermissionUtils.getDeniedPermissions(permissions, grantResults), new PermissionUtils.PermissionCallback() {
            @Override
            public final void onCancel() {
                finishActivitySafely();
            }

            @Override
            public final void onSettingsOpened() {
                finishActivitySafely();
            }
        })) {
            // If showSettingsDialog returns true, the screen finishes at once; its callbacks also
            // finish the screen on cancel or after settings open.
            finishActivitySafely();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVideoPlaying && binding != null) {
            binding.waitingLayout.videoView.start();
        }
        // pendingRecharge comes from rechargeListener.onClose. The retry runs once, and
        // retryOnResume makes a still-short balance finish the screen.
        if (pendingRecharge) {
            pendingRecharge = false;
            retryOnResume = true;
            retryAfterRecharge();
        }
    }

    @Override
    public final void onUpdateIce(String sid) {
        super.onUpdateIce(sid);
        // Posted to mainHandler so the view work runs on its thread.
        mainHandler.post(this::stopVideoPlayback);
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        boolean shouldShowSuccess = false;
        // Success shows when the user was not VIP at the start and is VIP now or, failing that,
        // has a lifetime VIP account.
        if (!wasVip) {
            if (!app.session.BalanceManager.isVip()) {
                VCProto.UserAccount userAccount = BalanceManager.getUserAccount();
                boolean notLifetimeVip = userAccount == null || !userAccount.isLifetimeVip;
                if (!notLifetimeVip) {
                    shouldShowSuccess = true;
                }
            } else {
                shouldShowSuccess = true;
            }
        }
        if (shouldShowSuccess) {
            wasVip = true;
        }
        // Both the recharge view and the gifts view show the new balance.
        RechargeView rechargeView = binding.rechargeView;
        long gemsBalance = BalanceManager.getGemsBalance();
        rechargeView.updateCoins(gemsBalance, true);
        GiftsView giftsView = binding.giftsView;
        long gemsBalance2 = BalanceManager.getGemsBalance();
        giftsView.updateCoins(gemsBalance2, true);
        int refreshSeconds = presenter.refreshSeconds;
        int affordableCount;
        // affordableCount is how many refreshSeconds periods the balance covers: 250 gems at 60
        // gives 4. A zero period counts as unlimited and a zero balance as none.
        if (refreshSeconds == 0) {
            affordableCount = Integer.MAX_VALUE;
        } else {
            long gemsBalance3 = BalanceManager.getGemsBalance();
            if (gemsBalance3 != 0) {
                affordableCount = (int) (gemsBalance3 / refreshSeconds);
            } else {
                affordableCount = 0;
            }
        }
        boolean hasCachedFlag = SessionManager.getInstance().hasCachedFlag();
        // The timer turns on with the cached flag or more than three periods, so 4 qualifies and 3
        // does not. The countdown view is cancelled only when the cached flag is absent.
        boolean enableTimer = hasCachedFlag || affordableCount > 3L;
        if (enableTimer) {
            presenter.timerEnabled = true;
            boolean hasCachedFlag2 = SessionManager.getInstance().hasCachedFlag();
            if (!hasCachedFlag2) {
                binding.countDownView.cancel();
            }
        }
        // Retries a VIP chat reply that respondVipChat held back for lack of coins.
        if (rechargePending) {
            rechargePending = false;
            respondVipChat(Boolean.TRUE);
        }
        // Shown once, when VIP becomes active during the call.
        if (shouldShowSuccess) {
            // Built once and cached in vipSuccessDialog; the state returns to 257 after showing.
            if (vipSuccessDialog == null) {
                FragmentActivity activity = getActivity();
                DialogVideoVipSubscribeSuccessBinding bind = DataBindingUtil.inflate(LayoutInflater.from(activity),
                        R.layout.dialog_video_vip_subscribe_success, null, false);
                VipSuccessAnimator successAnimator = new VipSuccessAnimator();
                successAnimator.play(bind.animationView);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                builder.setView(bind.getRoot());
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(App.instance.getResources().getColor(R.color.black_alpha_80)));
                }

                BillingDismissClickListener onClickListener = new BillingDismissClickListener(dialog, successAnimator, activity);
                bind.tvOk.setOnClickListener(onClickListener);
                vipSuccessDialog = dialog;
            }
            vipSuccessDialog.show();
            BillingStatTracker.getInstance().setState(257);
        }
    }

    @Override
    public final void onCallBlur(String sid, boolean blurred) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        AppPreferences.getInstance().putBoolean("blur_switcher", isCheck);
        String jid = contactJid;
        EventParams b = EventLogger.newParams();
        b.put("star_jid", jid);
        b.put("blur_status", String.valueOf(isCheck));
        EventLogger.logEvent("event_video_blur_status", b);

        // Turning blur on shows the tip; turning it off reapplies the saved beauty settings.
        if (isCheck) {
            LBEToast.makeText(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
        } else {
            presenter.applySavedBeauty();
        }
        initBlurSwitch();
        // The peer is told the new blur state while the call is live.
        if (call != null && !call.isCallEnded()) {
            XMPPCallManager.shared().sendBlur(call.getSid(), isCheck);
        }
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }
        // The local video then moves as it does in onCallConnected.
        toggleVideoContainers(blurEnabled);
        if (blurEnabled) {
            LiveStreamManager.instance.attachLocalView(binding.secondaryVideoContainer, true);
        } else {
            LiveStreamManager.instance.attachLocalView(binding.primaryVideoContainer, false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action:
            case R.id.tv_action:
                cancelCall();
                break;
            case R.id.iv_close: {
                FragmentActivity activity = getActivity();
                // HangUpTask runs only if the user confirms the close dialog.
                HangUpTask closeAction = new HangUpTask(this);
                if (!LiveHelper.isActivityAlive(activity)) {
                    break;
                }
                DialogVideoChatCloseBinding bind = DataBindingUtil.inflate(LayoutInflater.from(activity),
                        R.layout.dialog_video_chat_close, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                builder.setView(bind.getRoot());
                AlertDialog dialog = builder.create();
                DismissRunnableClickListener confirmListener = new DismissRunnableClickListener(dialog, closeAction);
                bind.tvConfirm.setOnClickListener(confirmListener);
                DismissClickListener cancelListener = new DismissClickListener(dialog);
                bind.tvCancel.setOnClickListener(cancelListener);
                // Outside taps cancel the close dialog without hanging up.
                dialog.setCanceledOnTouchOutside(true);
                // A BadTokenException, thrown when the window is no longer valid, is ignored so
                // the click does nothing.
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }
            case R.id.iv_recharge:
                showRechargeView(null, "menu");
                break;
            case R.id.sb_connecting_blur:
            case R.id.tv_connecting_blur:
                SwitchBox switchBox = binding.connectingLayout.sbConnectingBlur;
                // Both the switch and its label flip the switch's checked state.
                switchBox.setChecked(!switchBox.isChecked());
                break;
            default:
                break;
        }
        // The base class sees every click, including the ones handled here.
        super.onClick(view);
    }

    public final void cancelCall() {
        if (call != null) {
            // isPaused sends a call cancel and isStopped sends a reject, each with its own
            // error_reason; with neither flag set, nothing is sent.
            if (isPaused) {
                XMPPCallManager.shared().sendCallCancel(call.getSid());
                eventParams.put("error_reason", "self_cancel");
            } else if (isStopped) {
                XMPPCallManager.shared().sendCallReject(call.getSid());
                eventParams.put("error_reason", "self_reject");
            }
        }
        // Saved as type 4 with equal start and end times.
        getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        getVideoHistoryInfo().setVideoEndTime(System.currentTimeMillis());
        getVideoHistoryInfo().setVideoType(4);
        VideoHistoryNotifier.INSTANCE.saveHistory(getVideoHistoryInfo());

        long elapsedSeconds = LiveHelper.getElapsedSeconds(connectStartTime);
        String starId = contactJid;
        long duration = LiveHelper.getElapsedSeconds(startTime);
        AnchorState info = anchorInfo;
        String source = getRootSource();
        String param = sourceParam;
        EventParams b = EventLogger.newParams();
        b.put("star_jid", starId);
        b.put("wait_time_millis", duration);
        b.put("real_connecting_time", elapsedSeconds);
        b.put("anchor_status", EventLogger.anchorStatusToString(info));
        b.put("source", param);
        b.put("root", source);
        EventLogger.logEvent("event_user_connect_click_cancel", b);

        // Shares isReady with onDestroy so the exit event is logged once.
        if (!isReady.getAndSet(true)) {
            EventLogger.logExitCall(sourceParam, getCallSid(), initStage, connected, eventParams, getRootSource(), anchorInfo);
        }
        // Reports the seconds waited since the preview appeared.
        if (useExtraAnchors) {
            CloudAnchorDialogManager manager = CloudAnchorDialogManager.getInstance();
            String key = CloudAnchorDialogManager.formatKey("source_user_cancel_", sourceParam);
            manager.showAnchorDialog(LiveHelper.getElapsedSeconds(anchorTimestamp), key, contactJid, getRootSource());
        }
        mainHandler.removeCallbacks(connectTimeoutRunnable);
        if (LiveHelper.isActivityAlive(getActivity())) {
            getActivity().finish();
        }
        // The app's call state returns to NORMAL after leaving.
        App.instance.appState.setCallState(CallState.NORMAL);
    }

    @Override
    public final RechargeDialogPresenter createPresenter() {
        return new RechargeDialogPresenter(getActivity(), this);
    }

    public boolean isNormalMode() {
        // WaitModeFragment subclasses count as not normal, so startCall plays no ringtone for
        // them.
        return !(this instanceof WaitModeFragment);
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        callPhaseLiveData.setValue(CallState.CALL);
    }

    public void startCall() {
        // The ringtone plays only in normal mode and when AudioPlayer is not already playing.
        MediaPlayer mediaPlayer = AudioPlayer.getInstance().mediaPlayer;
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            boolean needRing = isNormalMode();
            if (needRing) {
                LiveHelper.playRingtone();
            }
        }
        if (useExtraAnchors) {
            CloudAnchorDialogManager manager = CloudAnchorDialogManager.getInstance();
            String rootSource = getRootSource();
            // loading.getAndSet(true) lets only one request start until loading is reset. The list
            // is cleared before fetching 40 anchors, and ErrorResetConsumer receives failures.
            if (!manager.loading.getAndSet(true)) {
                manager.anchors.clear();
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
                // Missing main info sends an empty client IP.
                String ip = mainInfo == null ? "" : mainInfo.clientIp;
                co.chatsdk.core.handlers.PushService app = NM.push();
                String pkgName = "com.parau.videochat";
                int number = 40;
                FileUtils.subscribe(app.getExtraAnchors(ip, pkgName, number),
                        new CloudAnchorsResultConsumer(manager, rootSource), new ErrorResetConsumer(manager));
            }
        }
        startTime = SystemClock.elapsedRealtime();
        AnchorState info = anchorInfo;
        AtomicBoolean atomicBoolean = isRequesting;

        // The P2P call is sent only when isRequesting is false, a call exists and the anchor is
        // not known to be offline; every other case logs Failure.
        if (!atomicBoolean.get()) {
            if (call != null) {
                if (info != AnchorState.offline) {
                    call.setCallStartTime(System.currentTimeMillis());
                    initStage = "start_call";
                    EventLogger.logP2PCall("Success", atomicBoolean.get(), call, info, getRootSource(), sourceParam);
                    connectStartTime = SystemClock.elapsedRealtime();
                    SessionManager instance = SessionManager.getInstance();
                    boolean hasCached = instance.hasCachedFlag();
                    // The cached session flag marks the call as special.
                    call.setSpecialCall(hasCached);
                    XMPPCallManager.shared().sendP2pCall(call);
                    // Attribution is reported only when sight is disabled.
                    if (!SessionManager.isSightEnabled()) {
                        LiveHelper.reportAttribution(contactJid, UIHelper.getRoot(getContext()), sourceParam);
                    }
                } else {
                    EventLogger.logP2PCall("Failure", atomicBoolean.get(), call, info, getRootSource(), sourceParam);
                    this.anchorInfo = info;
                    if (LiveHelper.isActivityAlive(getActivity())) {
                        // The offline notice appears no earlier than two seconds after the start.
                        long elapsed = SystemClock.elapsedRealtime() - startTime;
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        long l = 2;
                        long millis = timeUnit.toMillis(l);
                        // startTime was set just above, so elapsed is near 0 and the delay near
                        // 2000 ms; an elapsed time of 500 ms would give 1500 ms.
                        long max = 0;
                        if (elapsed < millis) {
                            max = Math.max(0L, timeUnit.toMillis(l) - elapsed);
                        }

                        // Any earlier connect timeout is removed before this one is posted.
                        Runnable runnable = connectTimeoutRunnable;
                        if (runnable != null) {
                            LiveHelper.getMainHandler().removeCallbacks(runnable);
                            LiveHelper.getMainHandler().postDelayed(runnable, max);
                        }
                    }
                }
            } else {
                EventLogger.logP2PCall("Failure", atomicBoolean.get(), call, info, getRootSource(), sourceParam);
            }
        } else {
            EventLogger.logP2PCall("Failure", atomicBoolean.get(), call, info, getRootSource(), sourceParam);
        }
        // Whatever the branch above, the anchor's current status is requested and stored in
        // anchorInfo.
        Observable statusCall = NM.push().getAnchorStatus(Collections.singletonList(contactJid));

        io.reactivex.functions.Function function = new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) throws Exception {
                List list = (List) obj;
                // The mapper returns the status of the entry matching contactJid, or null for a
                // missing, empty or non-matching list. RxJava 2 turns a null map result into an
                // error, which ErrorConsumer drops, leaving anchorInfo unchanged.
                if (list == null) {
                    return null;
                } else if (list.size() <= 0) {
                    return null;
                }

                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    AnchorStatus starItem = (AnchorStatus) iterator.next();
                    if (TextUtils.equals(starItem.jid, contactJid)) {
                        return starItem.status;
                    }
                }
                return null;
            }
        };
        Observable mappedObs = new io.reactivex.internal.operators.observable.ObservableMap<>(statusCall, function);

        io.reactivex.functions.Consumer statusConsumer = new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                AnchorState anchorStatus = (AnchorState) obj;
                anchorInfo = anchorStatus;
            }
        };
        io.reactivex.functions.Consumer err = new ErrorConsumer();
        // The subscription ends at the fragment's DESTROY event.
        FileUtils.subscribeInScope(mappedObs, FileUtils.bindUntil(lifecycleSubject, FragmentEvent.DESTROY), statusConsumer, err);
    }

    @Override
    public final void onClosed() {
        String jid = contactJid;
        long duration = LiveHelper.getElapsedSeconds(presenter.startTime);

        EventParams b = EventLogger.newParams();
        b.putAll(EventLogger.commonParams());
        b.put("target_jid", jid);
        b.put("duration", duration);
        EventLogger.logEvent("event_video_chat_user_blocked", b);

        // block becomes the exit reason, and hangUp then ends the call.
        eventParams.put("error_reason", "block");
        hangUp();
    }

    @Override
    public final VipChatDialogHelper.VipMsgType getVipChatType() {
        return VipChatDialogHelper.VipMsgType.USER_RECEIVE;
    }

    /** Makes sure the call's history record exists before a dialog ends the call; gives the call's sid. */
    @Override
    public final String prepareCallRecord() {
        getVideoHistoryInfo();
        return getCallSid();
    }
}
