/*
 * Base screen for a live video call: it inflates the live layout, builds a presenter, registers
 * with the stream manager, session manager, event hub and call manager, and moves the UI through
 * the call's phases. Subclasses supply the blur image URL, the initial switch state, the view
 * setup hooks, the entry config, the presenter and the VIP dialog type, and the lifecycle methods
 * call these hooks in a fixed order. onCreateView creates views and the presenter, and
 * onActivityCreated attaches to LiveStreamManager and loads preferences. onCallConnected starts
 * the timers, the reveal animation, monitoring and the VIP exchange, while hangUp and endCall tear
 * the call down and can finish the activity. onDestroy unregisters the listeners that these steps
 * added.
 */
package com.lorvavan.chat.module.live.fragment;

import static com.lorvavan.chat.utility.AnimUtils.computeTargetX;
import static com.lorvavan.chat.utility.Colors.ofScale;
import static com.lorvavan.chat.utility.Colors.ofTranslationY;
import static com.lorvavan.chat.utility.Colors.fadeTo;
import static com.lorvavan.chat.utility.AnimUtils.getOffset;
import static com.lorvavan.chat.utility.AnimUtils.notifyState;
import static com.lorvavan.chat.utility.Colors.playTogether;
import static com.lorvavan.chat.utility.Colors.fadeVisibility;
import static com.lorvavan.chat.utility.Colors.setTranslation;
import static com.lorvavan.chat.utility.Colors.setVisibleAnimated;
import static com.lorvavan.chat.utility.AnimUtils.updateRipple;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import co.chatsdk.core.session.NM;
import app.binding.AnimatedLayoutBinding;
import app.binding.AskDialogBinding;
import app.binding.ButtonBarBinding;
import app.binding.ViewImageBinding;
import app.binding.RejectDialogBinding;
import app.binding.ViewUserItemBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.message.UserSession;
import app.chat.util.ChatUtils;
import util.Logger;
import app.activity.TrackerHolder;
import entry.EntryModel;
import app.activity.model.EntryType;
import events.EventHub;
import events.EventListener;
import app.notify.ImageLoader;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.message.MessageModel;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import params.EventParams;
import prefs.AppPreferences;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import app.main.core.ui.base.reveal.animation.RevealViewGroup;
import com.social.apprtc.RtcSession;
import app.rx.empty.EmptyErrorConsumer;
import app.rx.empty.EmptyConsumer;
import util.FileUtils;
import io.reactivex.schedulers.Schedulers;
import app.session.MainInfoListener;
import app.session.SessionManager;
import io.reactivex.Single;
import io.reactivex.Single;

import co.chatsdk.core.dao.VideoHistoryInfo;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.dialog.BlockToastHelper;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.display.TransparentActionsActivity;
import com.lorvavan.chat.module.home.VideoCallManager;
import com.lorvavan.chat.module.live.NegativeClickListener;
import com.lorvavan.chat.module.live.PositiveClickListener;
import com.lorvavan.chat.module.live.ImageViewBitmapTarget;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.CameraSwitchHandler;
import com.lorvavan.chat.module.live.ColorCallbackTarget;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.LiveStateListener;
import com.lorvavan.chat.module.live.VisionChangeListener;
import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.RejectedDialogOkListener;
import com.lorvavan.chat.module.live.SnapshotFrameFilter;
import com.lorvavan.chat.module.live.VipChatDialogHelper;
import com.lorvavan.chat.module.live.adapter.MessageTypesAdapter;
import com.lorvavan.chat.module.live.present.BeautyIndexMapper;
import com.lorvavan.chat.module.live.present.StackTracePrinter;
import com.lorvavan.chat.module.live.present.MainInfoCallback;
import com.lorvavan.chat.module.live.present.BeautyListLoader;
import com.lorvavan.chat.module.live.present.RechargeDialogPresenter;
import com.lorvavan.chat.module.live.present.ChatThreadConsumer;
import com.lorvavan.chat.module.live.present.VideoChatPresenter;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.MessageListener;
import app.notify.NotifyManager;
import app.notify.NotifyAction;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.MatchCardListener;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.HideOnEndListener;
import com.lorvavan.chat.utility.LayoutRunnable;
import com.lorvavan.chat.utility.ResultCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.HashMap;

import org.webrtc.CameraVideoCapturer;

public abstract class VideoChatBaseFragment extends BaseCallFragment
        implements MatchCardListener, View.OnClickListener,
        SnapshotFrameFilter.FrameFilteredListener, MessageListener, RtcSession.FirstFrameListener,
        CompoundButton.OnCheckedChangeListener, MainInfoListener, VideoCallManager.StartCondition {
    /**
     * Assigned 0 in the static initializer below.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Picks which container shows the remote stream: true puts it in videoWidget and the local
     * preview in videoContainer, and false swaps them. Tapping videoWidget flips it, and
     * switchVideoLayout stores it.
     */
    public boolean blurEnabled = false;

    /**
     * VIP chat dialogs are created lazily in onVipCall and then reused; when one status arrives,
     * the dialog for the other status is dismissed.
     */
    public AlertDialog askDialog;
    public AlertDialog rejectDialog;
    /**
     * Ensures the VIP exchange info goes out at most once through this field; onCallConnected sets
     * it from the feature flag, and onMainInfoChanged sends the exchange later if it was not sent
     * at connect time.
     */
    public boolean vipExchangeSent;
    /**
     * Copied into presenter.maxCount by initPresenter and formatted as the price inside the VIP
     * ask dialog.
     */
    public int defaultPrice = 100;
    public String pendingSid;
    public boolean pendingFlag;

    /**
     * Root binding inflated in onCreateView; most methods dereference it without a check, so they
     * must not run before onCreateView.
     */
    public AnimatedLayoutBinding binding;
    /**
     * storyId and step are read from the arguments in onCreateView and are not used elsewhere in
     * this class.
     */
    public String storyId;
    public int step;
    public VideoChatPresenter presenter;

    /**
     * Stays -1 only when the fragment has no arguments; Bundle.getInt returns 0 for an absent key,
     * and any value other than -1 overwrites presenter.refreshSeconds in initPresenter.
     */
    public int price = -1;
    /**
     * The host activity, if it implements LiveStateListener. It is set in onAttach, cleared in
     * onDetach, and null-checked before each callback.
     */
    public LiveStateListener callListener;
    /**
     * Both flags turn true in onCallConnected. callStarted gates the account refresh in endCall
     * and the continue notification in onStop; connected gates the post-call actions screen and is
     * logged with the exit event.
     */
    public boolean callStarted = false;
    public boolean connected;
    /**
     * When true, endCall opens TransparentActionsActivity after a connected call with an anchor
     * jid.
     */
    public boolean showActions;
    /**
     * Built once and cached by getVideoHistoryInfo.
     */
    public VideoHistoryInfo videoHistory;
    public final Logger logger = new Logger("LBE_D");

    public MessageTypesAdapter giftAdapter;

    public SharedPreferences preferences;
    /**
     * Wall-clock millis of the last startMonitoring call; onFrameFiltered compares against it to
     * space out repeat reports.
     */
    public long lastReportTime = 0L;
    /**
     * Starts as the default ripple color resource, is replaced by any nonzero color taken from the
     * avatar, and is applied to rippleView when the call connects.
     */
    public Integer rippleColor;
    /**
     * Computed in onCallConnected: originalX is slideLayout's laid-out X, and hiddenX is that X
     * moved by one layout width (leftwards, or rightwards in RTL).
     */
    public int originalX;
    public int hiddenX;
    /**
     * Mirrors the video_gift_guide_has_show preference; while false the gift guide text stays
     * visible.
     */
    public boolean guideHasShown;
    public ViewImageBinding emojiBinding;
    /**
     * elapsedRealtime at the moment the fragment attaches to LiveStreamManager in
     * onActivityCreated.
     */
    public long startTime;
    /**
     * Reacts to the emoji panel. Opening it fades the bottom bar out and hides the top layout.
     * Closing restores both only when the change did not come from binding the emoji view.
     */
    public final VisionChangeListener emojiVisionListener = new VisionChangeListener() {
        @Override
        public final void onStateChanged(int state, boolean visible, boolean fromBindEmoji) {
            AnimatedLayoutBinding binding = VideoChatBaseFragment.this.binding;
            if (visible) {
                fadeTo(binding.bottomBar, 0.0F).start();
                setVisibleAnimated(false, binding.topLayout, getOffset(binding, false));
            } else if (!fromBindEmoji) {
                fadeTo(binding.bottomBar, 1.0F).start();
                setVisibleAnimated(true, binding.topLayout, getOffset(binding, true));
            }
            // A binding-driven hide is passed to updateRipple as true, the same as an open panel.
            updateRipple(binding, visible || fromBindEmoji);
            notifyState(binding, visible);
        }
    };
    /**
     * Reacts to the text input panel by moving the bottom bar up to sit over the input, or back to
     * 0 on close. Unlike the emoji and gift listeners it ignores the third flag.
     */
    public final VisionChangeListener inputVisionListener = new VisionChangeListener() {
        @Override
        public final void onStateChanged(int inputHeight, boolean visible, boolean fromBindInput) {
            AnimatedLayoutBinding binding = VideoChatBaseFragment.this.binding;
            if (visible) {
                View inputFrame = binding.inputView.binding.inputContainer;
                // A zero height means the input frame has not been measured yet, so the same work
                // is handed to a pre-draw callback with the captured inputHeight.
                if (inputFrame.getHeight() == 0) {
                    UIHelper.onViewPreDrawCallback(inputFrame, new LayoutRunnable(inputHeight, binding, visible));
                } else {
                    int translationY = computeTargetX(binding, inputHeight);
                    setVisibleAnimated(false, binding.topLayout, getOffset(binding, false));
                    setTranslation(translationY, binding.bottomBar);
                    updateRipple(binding, visible);
                }
            } else {
                // Closing always restores the top layout and clears the bar's translation,
                // whatever triggered the close.
                setVisibleAnimated(true, binding.topLayout, getOffset(binding, true));
                setTranslation(0, binding.bottomBar);
                updateRipple(binding, visible);
            }
            notifyState(binding, visible);
        }
    };
    /**
     * Reacts to the gift panel like the emoji listener, but when the panel opens it also hides the
     * gift guide text together with the top layout.
     */
    public final VisionChangeListener giftVisionListener = new VisionChangeListener() {
        @Override
        public final void onStateChanged(int offset, boolean visible, boolean fromBindGift) {
            AnimatedLayoutBinding binding = VideoChatBaseFragment.this.binding;
            if (visible) {
                setVisibleAnimated(false, binding.topLayout, getOffset(binding, false), binding.tvGiftGuide);
                fadeTo(binding.bottomBar, 0.0F).start();
            } else if (!fromBindGift) {
                setVisibleAnimated(true, binding.topLayout, getOffset(binding, true));
                fadeTo(binding.bottomBar, 1.0F).start();
            }
            updateRipple(binding, visible || fromBindGift);
            notifyState(binding, visible);
        }
    };

    static {

        DEFAULT_FLAG = 0;
    }

    /**
     * Slides slideLayout out to hiddenX only when it sits exactly at originalX, comparing the
     * float X with the int. In any other position the callback is invoked at once with null. On
     * the animated path the callback goes to CallbackAnimatorEndListener.
     */
    public final void animateIfAtOrigin(ResultCallback<Void> callback) {

        if (binding.slideLayout.getX() == originalX) {
            animateX(callback, true);
        } else {
            callback.onResult(null);
        }
    }

    /**
     * Drops the head of presenter.propQueue, then either clears the prop overlay when nothing is
     * left and returns false, or returns whatever playNextProp(true) reports for the next entry.
     * Being static, it takes the fragment explicitly.
     */
    public static boolean advanceQueue(VideoChatBaseFragment fragment) {
        fragment.presenter.propQueue.poll();
        boolean hasMore;
        // With an empty queue, the overlay is hidden and its drawable released, so no stale prop
        // image remains.
        if (fragment.presenter.propQueue.isEmpty()) {
            fragment.binding.propLayout.setVisibility(View.GONE);
            fragment.binding.ivProp.setImageDrawable(null);
            hasMore = false;
        } else {
            hasMore = fragment.presenter.playNextProp(true);
        }
        return hasMore;
    }

    /**
     * URL of the image shown blurred behind the caller info; an empty result skips that load in
     * bindUserProfile.
     */
    public abstract String getBlurImageUrl(UserProfile userProfile);

    /**
     * Initial checked state of sbBlur, applied by initBlurSwitch without firing onCheckedChanged.
     */
    public abstract boolean isBlurChecked();

    /**
     * Called twice in onCreateView, once before tvBlur and once before sbBlur is made visible.
     */
    public abstract void prepareSwitchViews();

    public void initSwitchBox() {
        initBlurSwitch();
    }

    /**
     * setupFloatingView, setupCameraPanel, setupBeautyView and setupGuideText each run in
     * onCreateView just before the base class forces a view VISIBLE or sets the guide text.
     */
    public abstract void setupFloatingView();

    public abstract void setupCameraPanel();

    public abstract void setupBeautyView();

    public abstract void setupGuideText();

    /**
     * Config passed to the chat entry's show call when the call connects.
     */
    public abstract EntryModel createEntryConfig();

    /**
     * The returned RechargeDialogPresenter is stored in the VideoChatPresenter field; onDestroy
     * and onCallConnected cast it back to RechargeDialogPresenter.
     */
    public abstract RechargeDialogPresenter createPresenter();

    /**
     * Creates the presenter and registers it. Its event listener joins EventHub.listeners, and the
     * presenter itself becomes an account listener. The pricing fields are then copied in.
     * onCreateView calls this before bindViewListeners, which needs the presenter.
     */
    public void initPresenter() {
        VideoChatPresenter newPresenter = createPresenter();
        presenter = newPresenter;
        EventHub.getInstance();
        EventListener eventListener = newPresenter.eventListener;
        if (eventListener != null) {
            // Additions and the removal in onDestroy both lock EventHub.class, so the shared list
            // is never changed by two threads at once.
            synchronized (EventHub.class) {
                EventHub.listeners.add(eventListener);
            }
        }
        SessionManager.getInstance().addAccountListener(newPresenter);
        presenter.maxCount = defaultPrice;

        // Example: a "price" argument of 30 sets refreshSeconds to 30, and only the -1 sentinel
        // leaves the presenter's own value.
        if (price != -1) {
            presenter.refreshSeconds = price;
        }
    }

    /**
     * Sends the answer for the current sid; with no call, getCallSid supplies "".
     */
    public void respondVipChat(Boolean invited) {
        XMPPCallManager
                .shared()
                .responseVipChat(getCallSid(), invited);
    }

    /**
     * Animates between originalX and hiddenX over 500 ms. For example, originalX 40 with a 300 px
     * wide layout gives hiddenX -260 in LTR; with toHidden=true the animator runs 40 to -260, and
     * false runs -260 to 40. AlphaSlideUpdateListener receives each animated int.
     */
    public final void animateX(final ResultCallback<Void> callback, boolean toHidden) {

        int finalX = toHidden ? hiddenX : originalX;

        int start = toHidden ? originalX : hiddenX;
        ValueAnimator animator = ValueAnimator.ofInt(start, finalX);
        animator.addUpdateListener(new AlphaSlideUpdateListener(this));
        animator.addListener(new CallbackAnimatorEndListener(callback));
        animator.setDuration(500L);
        animator.start();
    }

    /**
     * Places the local and remote renderers for the requested layout. The videoContainer tag
     * records the last layout applied, and the method returns early when that layout is already in
     * place with children present.
     */
    public final void switchVideoLayout(boolean isVideoCall) {
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }

        // A null tag counts as false, but the early return needs a non-null tag, so the first call
        // always builds the layout.
        Object vm = binding.videoContainer.getTag();
        boolean isVM = false;
        if (vm != null && (Boolean) vm) {
            isVM = true;
        }
        if (vm != null && isVideoCall == isVM && binding.videoContainer.getChildCount() > 0) {
            return;
        }

        blurEnabled = isVideoCall;
        // Both containers are cleared before any renderer is reattached, because Android rejects
        // adding a view that still has a parent.
        binding.videoWidget.removeAllViews();
        binding.videoContainer.removeAllViews();
        binding.videoContainer.setTag(isVideoCall);
        // The local preview goes first into the container opposite the one the remote stream takes
        // next.
        toggleVideoContainers(isVideoCall);

        if (isVideoCall) {
            LiveStreamManager.instance.attachRemoteView(binding.videoWidget, true);
        } else {
            LiveStreamManager.instance.attachRemoteView(binding.videoContainer, false);
        }
    }

    /**
     * Puts the local renderer into videoContainer when isVideoCall is true and into videoWidget
     * otherwise, which is the reverse of the remote placement in switchVideoLayout.
     */
    public void toggleVideoContainers(boolean isVideoCall) {
        LiveStreamManager liveStreamManager = LiveStreamManager.instance;
        if (isVideoCall) {
            liveStreamManager.attachLocalView(binding.videoContainer, false);
        } else {
            liveStreamManager.attachLocalView(binding.videoWidget, true);
        }
    }

    /**
     * Hangs up on the user's side. It marks a request as in progress, tells the peer to terminate
     * the current sid if a call exists, releases call resources, and then runs the shared endCall
     * teardown.
     */
    public final void hangUp() {
        isRequesting.set(true);
        if (call != null) {
            XMPPCallManager.shared().sendRtcTerminate(call.getSid());
        }

        releaseCallResources();
        endCall();
    }

    /**
     * Shared teardown for both local hang-up and remote end. It resets the phase to NORMAL, logs
     * the exit once, cancels the continue notification, broadcasts the end locally, and detaches
     * the renderers. It may also open the post-call actions screen and finish the activity.
     */
    public void endCall() {
        callPhaseLiveData.setValue(CallState.NORMAL);

        initStage = "call_end";
        // getAndSet returns the previous value, so only the first endCall that finds isReady false
        // sends the exit event; later calls skip it.
        if (!isReady.getAndSet(true)) {
            EventLogger.logExitCall(sourceParam, getCallSid(), initStage, connected, eventParams, getRootSource(),
                    anchorInfo);
        }

        // The account info is refreshed only if the call reached the connected state.
        if (callStarted) {
            SessionManager.getInstance().requestAccountInfo(null);
        }

        NotifyManager.getInstance();
        // The id is derived from the action key's hashCode; onStart derives it the same way to
        // cancel the notification.
        int notificationId = NotifyAction.VIDEO_CHAT_CONTINUE.key.hashCode();
        try {
            NotificationManager manager = NotifyManager.getNotificationManager();
            if (manager != null) {
                manager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocalBroadcastManager.getInstance(App.instance)
                .sendBroadcast(new Intent("com.parau.videochat.endVideo"));


        LiveStreamManager liveStreamManager = LiveStreamManager.instance;

        View remoteRenderer = liveStreamManager.remoteRenderer;
        // The remote renderer is pulled out of whichever container holds it, so a later attach can
        // add it again.
        if (remoteRenderer != null && remoteRenderer.getParent() != null) {
            ((ViewGroup) liveStreamManager.remoteRenderer.getParent()).removeView(liveStreamManager.remoteRenderer);
        }


        // Post-call actions apply only when the call actually connected and the contact is an
        // anchor jid.
        boolean destroyed = false;
        if (connected && SessionManager.isAnchorJid(contactJid)) {
            destroyed = true;
        }

        if (destroyed && getActivity() != null) {
            Bundle extra = new Bundle();
            // Example: with showActions true after a connected anchor call,
            // TransparentActionsActivity starts with Actions=2 and a bundle holding target_jid,
            // source and root.
            if (showActions) {
                extra.putString("target_jid", contactJid);
                extra.putString("source", sourceParam);
                extra.putString("root", getRootSource());
                Context activity = getActivity();
                Intent intent = new Intent(activity, TransparentActionsActivity.class);
                intent.putExtra("Actions", 2);
                intent.putExtra("extra", extra);
                activity.startActivity(intent);
            }
        }

        // These flags were set in onCreateView from the initial state, CALL and RING respectively;
        // only in those cases does ending the call also release the preview and finish the
        // activity.
        if (isPaused || isStopped) {
            // Removal uses the same lock as the addition in onActivityCreated.
            synchronized (liveStreamManager.captureCallbacks) {
                liveStreamManager.captureCallbacks.remove(this);
            }

            // The local renderer is removed only when it is this fragment's videoContainer that
            // holds it, so a renderer attached elsewhere is left in place.
            ViewGroup localContainer = binding.videoContainer;
            if (localContainer != null) {
                View lr = liveStreamManager.localRenderer;
                if (lr != null && lr.getParent() == localContainer) {
                    localContainer.removeView(liveStreamManager.localRenderer);
                }
            }
            View localRenderer = liveStreamManager.localRenderer;
            if (localRenderer != null && localRenderer.getParent() == null) {
                // Reschedule the delayed release of the detached local renderer
                Handler handler = liveStreamManager.handler;
                // Any pending 1002 is removed before sending, so exactly one stays queued and its
                // 1500 ms delay restarts from now.
                if (handler.hasMessages(1002)) {
                    handler.removeMessages(1002);
                }
                handler.sendMessageDelayed(handler.obtainMessage(1002), 1500);
            }

            // The activity is finished only while it is still alive.
            if (LiveHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    }

    /**
     * Inflates the layout and reads the arguments. It then runs the subclass hooks, configures the
     * gift message list, and restores the initial call state. The presenter is created next, after
     * which the listeners are wired and the saved beauty index and main info are requested.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        if (getArguments() != null) {
            storyId = getArguments().getString("story_id");
            step = getArguments().getInt("step");
            price = getArguments().getInt("price");
        }

        binding.initBinding();

        // Each subclass hook runs before the following setVisibility, so tvBlur, sbBlur, ivGift,
        // ivMenu and ivMore end up VISIBLE whatever the hook did to them.
        prepareSwitchViews();
        binding.tvBlur.setVisibility(View.VISIBLE);
        prepareSwitchViews();
        binding.sbBlur.setVisibility(View.VISIBLE);
        setupCameraPanel();
        binding.ivGift.setVisibility(View.VISIBLE);
        setupFloatingView();
        binding.ivMenu.setVisibility(View.VISIBLE);
        setupBeautyView();
        binding.ivMore.setVisibility(View.VISIBLE);


        // The guide stays visible until the user has opened the gift menu once, which onClick
        // records in this preference.
        guideHasShown = AppPreferences.getInstance().getBoolean("video_gift_guide_has_show");
        binding.tvGiftGuide.setVisibility(guideHasShown ? View.GONE : View.VISIBLE);
        setupGuideText();
        binding.tvGiftGuide.setText(R.string.guide_send_gift);
        binding.rvMessages.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        // 6 dp is converted to pixels and used for both spacing values of the message list.
        int itemSpace = DimenUtils.dpToPxInt(getActivity(), 6);
        binding.rvMessages.addItemDecoration(new SpacingItemDecoration(itemSpace, itemSpace));
        giftAdapter = new MessageTypesAdapter();
        binding.rvMessages.setAdapter(giftAdapter);


        // From here on the arguments bundle is dereferenced without a check, so the fragment must
        // be created with arguments carrying the initial CallState under EXTRA_CONVER_STATE.
        sourceParam = LiveHelper.getSourceFromBundle(getArguments());

        callPhaseLiveData.setValue((CallState) getArguments().getSerializable("EXTRA_CONVER_STATE"));

        // isPaused is true when the call opened in CALL and isStopped when it opened in RING.
        // endCall reads both flags, and getVideoHistoryInfo reads isPaused.
        isPaused = callPhaseLiveData.getValue() == CallState.CALL;
        isStopped = callPhaseLiveData.getValue() == CallState.RING;

        rippleColor = getResources().getColor(R.color.ripple_color_default);

        // initSwitchBox registers this fragment on the blur switch. initPresenter must come before
        // bindViewListeners, which hands the presenter to the input and emoji views.
        initSwitchBox();
        initPresenter();
        bindViewListeners();
        VideoChatPresenter currentPresenter = presenter;
        // The key string is mapped through BeautyIndexMapper and delivered to BeautyListLoader.
        // The subscription is stored in presenter.disposables, which onDestroy disposes.
        Observable beautyIndex = Observable.just("selected_beauty_index");
        BeautyIndexMapper mapper = new BeautyIndexMapper();
        currentPresenter.disposables.add(FileUtils.observe(new io.reactivex.internal.operators.observable.ObservableMap<>(beautyIndex, mapper),
                new BeautyListLoader(currentPresenter), new EmptyErrorConsumer()));
        // The main info request reports back through MainInfoCallback bound to the presenter.
        SessionManager.getInstance().getMainInfo(new MainInfoCallback(currentPresenter));

        return binding.getRoot();
    }

    public abstract String prepareCallRecord();

    public abstract VipChatDialogHelper.VipMsgType getVipChatType();

    /**
     * Requires onCreateView to have created the presenter. It also loads the preferences that
     * onCallConnected and onFrameFiltered read, so those methods depend on this step having run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.targetJid = contactJid;

        LiveStreamManager liveStreamManager = LiveStreamManager.instance;
        // The capture callback list is shared with the stream manager, so the change is made under
        // its lock, as in endCall.
        synchronized (liveStreamManager.captureCallbacks) {
            liveStreamManager.captureCallbacks.add(this);
        }

        // startTime and preferences are set here after registration, so they are not available
        // before this point.
        liveStreamManager.listeners.add(this);
        startTime = SystemClock.elapsedRealtime();
        preferences = AppPreferences.getInstance().preferences;
    }


    /**
     * Routes the button clicks and videoWidget taps to onClick. The presenter receives text input
     * events and emoji clicks, and the three panel listeners drive the layout. The fragment also
     * registers as a main info listener and a start condition.
     */
    public void bindViewListeners() {
        binding.ivGift.setOnClickListener(this);
        binding.ivEmoji.setOnClickListener(this);
        binding.ivReport.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivCameraSwitch.setOnClickListener(this);
        binding.inputView.setInputTextEventsListener(presenter);
        binding.emojiView.setOnVisionChangeListener(emojiVisionListener);
        binding.inputView.setOnVisionChangeListener(inputVisionListener);
        binding.videoWidget.setOnClickListener(this);
        binding.emojiView.setOnItemClickListener(presenter.emojiClickListener);
        binding.emojiView.setFragmentManager(getChildFragmentManager());
        binding.giftView.setFragmentManager(getChildFragmentManager());
        binding.giftView.setOnVisionChangeListener(giftVisionListener);
        binding.giftView.isVideoView(true);
        SessionManager.getInstance().addMainInfoListener(VideoChatBaseFragment.this);
        VideoCallManager.getInstance().addCondition(this);
    }

    /**
     * Loads the chat thread for jid on the io scheduler, delivers it on the main thread to
     * ChatThreadConsumer, and passes errors to StackTracePrinter. It does nothing if the presenter
     * is missing or the jid is empty.
     */
    public final void loadUserInfo(String jid) {
        if (presenter != null && !TextUtils.isEmpty(jid)) {
            VideoChatPresenter currentPresenter = presenter;
            Single userSingle = NM.thread().loadThread(jid).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            SingleSource source = new io.reactivex.internal.operators.single.SingleObserveOn<>(userSingle, mainScheduler);
            ChatThreadConsumer onLoaded = new ChatThreadConsumer(currentPresenter);
            StackTracePrinter onError = new StackTracePrinter();
            source.subscribe(new ConsumerSingleObserver<>(onLoaded, onError));
        }
    }

    /**
     * Releases what the earlier lifecycle steps set up: the panel views, the presenter's queues,
     * disposables, handler messages and registrations, the floating view, the local preview, and
     * the fragment's own listener entries.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.inputView.destroy();
            binding.giftView.destroy();
        }
        if (presenter != null) {
            // Every presenter comes from createPresenter, which returns a RechargeDialogPresenter,
            // so this cast matches it.
            VideoChatPresenter detached = (RechargeDialogPresenter) presenter;
            detached.propQueue.clear();
            detached.emojiQueue.clear();
            detached.propsByPath.clear();
            // Disposing clears pending Rx work, including the beauty index load started in
            // onCreateView.
            LiveHelper.disposeAll(detached.disposables);
            // Messages 1 and 2 are removed from the presenter's handler so none is delivered after
            // teardown.
            Handler handler = detached.handler;
            handler.removeMessages(1);
            SessionManager.getInstance().removeAccountListener(detached);
            EventHub.getInstance();
            EventListener eventListener = detached.eventListener;
            if (eventListener != null) {
                synchronized (EventHub.class) {
                    EventHub.listeners.remove(eventListener);
                }
            }
            // Clears the presenter's registration with the chat dispatcher and resets the current
            // thread in UserSession.
            UserSession.getInstance().getDispatcher().listeners.remove(detached);
            UserSession.getInstance().currentThread = null;
            handler.removeMessages(2);
        }

        if (binding != null) {
            binding.floatView.stopFloat();
        }

        // These calls undo the registrations made in onActivityCreated and bindViewListeners.
        LiveStreamManager liveStreamManager = LiveStreamManager.instance;
        liveStreamManager.removeLocalView();
        liveStreamManager.listeners.remove(this);
        liveStreamManager.removeCaptureListener(this);
        SessionManager.getInstance().removeMainInfoListener(VideoChatBaseFragment.this);
        UIHelper.fixInputMethodManagerLeak(getActivity());
        VideoCallManager.getInstance().conditions.remove(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement LiveStateListener leaves callListener null, and every use
        // checks for that.
        if (context instanceof LiveStateListener) {
            callListener = (LiveStateListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        callListener = null;
    }

    /**
     * Fills the caller card from profile. A null profile yields an empty name and skips the avatar
     * and country. IncomingCallFragment skips the chat thread load.
     */
    @Override
    public void bindUserProfile(UserProfile profile) {
        if (profile != null && !(this instanceof IncomingCallFragment)) {
            loadUserInfo(profile.getJId());
        }
        binding.callerInfo.tvName.setText(profile == null ? "" : profile.getName());
        RoundedImageView avatarView = binding.ivAvatar;
        if (profile != null && !TextUtils.isEmpty(profile.getAvatarUrl())) {
            ((RequestBuilder) Glide.with(avatarView).load(profile.getAvatarUrl())
                    .placeholder(R.drawable.ic_empty_conversation)).into(avatarView);
        }
        FragmentActivity activity = getActivity();
        String blurUrl = getBlurImageUrl(profile);
        ImageView blurView = binding.callerInfo.ivBlurBg;
        // The blurred background is loaded only when the subclass returns a non-empty URL.
        if (!TextUtils.isEmpty(blurUrl)) {
            ImageLoader.loadBlurred(activity, blurUrl, 8, new ImageViewBitmapTarget(activity, blurView));
        }
        FragmentActivity colorActivity = getActivity();
        String avatarUrl;
        if (profile == null) {
            avatarUrl = null;
        } else {
            avatarUrl = profile.getAvatarUrl();
        }
        // Only a nonzero color replaces rippleColor, so a failed extraction keeps the previous
        // value.
        ResultCallback<Integer> colorCallback = new ResultCallback<Integer>() {
            @Override
            public final void onResult(Integer color) {
                if (color != null && color.intValue() != 0) {
                    VideoChatBaseFragment.this.rippleColor = color;
                }
            }
        };
        // An empty avatar URL reports 0, which the callback ignores, so rippleColor stays at its
        // resource default.
        if (TextUtils.isEmpty(avatarUrl)) {
            colorCallback.onResult(0);
        } else {
            ImageLoader.loadBitmap(colorActivity, avatarUrl, new ColorCallbackTarget(colorCallback));
        }
        // The country row is only ever shown here; without a country code it keeps whatever
        // visibility it already had.
        if (profile != null && !TextUtils.isEmpty(profile.getCountryCode())) {
            binding.callerInfo.llCountry.setVisibility(View.VISIBLE);
            binding.callerInfo.tvCountry.setText(Logger.getCountryName(profile.getCountryCode()));
            binding.callerInfo.ivFlag.setImageResource(ChatUtils.getCountryFlagRes(profile.getCountryCode()));
        }
    }

    /**
     * Tells the host activity, if it listens, that the call view is ready, through its onRelease.
     */
    @Override
    public final void onCallViewReady() {
        if (callListener != null) {
            callListener.onRelease();
        }
    }

    /**
     * Moves the UI into conversation mode. It records the start, starts the timer and recharge
     * check, and hides slideLayout off screen. While the activity is alive it also plays the
     * reveal, scale and ripple animations. It then stops the ringtone, starts optional report
     * monitoring and the VIP exchange, shows the chat entry, and may start the free-call
     * countdown.
     */
    @Override
    public void onCallConnected() {
        callStarted = true;
        connected = true;

        initStage = "call_connected";
        callPhaseLiveData.setValue(CallState.CONVERSATION);
        // The layout is reapplied with the current mode; switchVideoLayout returns early if
        // nothing needs to change.
        switchVideoLayout(blurEnabled);
        fadeVisibility(binding.tvCallTime, true);
        binding.tvCallTime.setVisibility(View.VISIBLE);

        if (callListener != null) {
            callListener.onStart();
        }

        // The first call here builds and caches the history record, fixing its jid, user id and
        // type.
        getVideoHistoryInfo()
                .setVideoStartTime(System.currentTimeMillis());

        // The presenter's timer is based on elapsedRealtime taken at connect time, then refreshed
        // at once and checked for the recharge dialog.
        RechargeDialogPresenter timerPresenter = (RechargeDialogPresenter) presenter;
        timerPresenter.startTime = SystemClock.elapsedRealtime();
        timerPresenter.updateTimer();
        timerPresenter.showRechargeDialogIfNeeded();

        binding.rippleView.setRippleColor(rippleColor);
        binding.rippleView.initView();

        int offsetX = binding.slideLayout.getWidth();
        originalX = (int) binding.slideLayout.getX();
        // Example: X 40 with width 300 gives hiddenX -260 in LTR and 340 in RTL, and the layout
        // jumps there at once, ready for animateX.
        hiddenX = originalX + (DimenUtils.isRtl() ? offsetX : -offsetX);
        binding.slideLayout.setX(hiddenX);

        final AnimatedLayoutBinding rippleLayer = binding;
        if (LiveHelper.isActivityAlive(getActivity())) {
            final int[] viewLocation = new int[2];
            rippleLayer.ivAvatar.getLocationInWindow(viewLocation);

            // Vertical target of the ripple: 40% of the screen height minus half the avatar ripple
            // height. For example, a 2000 px screen and a 200 px dimen give 800 - 100 = 700.
            int containerTranslationY2 = UIHelper.getScreenHeight(0.4F) -
                    (int) (App.instance.getResources()
                            .getDimensionPixelSize(R.dimen.avatar_ripple_height) / 2 + 0.5);

            // Horizontal center of the avatar in window coordinates, truncated to int. For
            // example, a width of 120 at x 50 gives 60 + 0.5 + 50 = 110.5, which becomes 110.
            int centerX = (int) (rippleLayer.ivAvatar.getWidth() / 2 + 0.5 + viewLocation[0]);
            int centerY = UIHelper.getScreenHeight(0.4F);
            ViewUserItemBinding callerInfo = rippleLayer.callerInfo;
            // The caller card scales through 1, 0.8 and 0 over 600 ms.
            final ObjectAnimator scaleAnimator = ofScale(callerInfo.getRoot(),
                    600, new AccelerateDecelerateInterpolator(), 1.0f, 0.8f, 0.0f);
            // The circular reveal shrinks from a radius of the full screen height down to 60 dp,
            // centered on the avatar at 40% of the screen height.
            float startRadius = UIHelper.getScreenHeight();
            float endRadius = DimenUtils.dpToPx(App.instance, 60f);
            final View revealView = callerInfo.revealView;
            // The reveal view's parent must be a RevealViewGroup, otherwise an
            // IllegalArgumentException is thrown.
            if (!(revealView.getParent() instanceof RevealViewGroup)) {
                throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
            }
            ((RevealViewGroup) revealView.getParent()).getViewRevealManager();
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, startRadius, endRadius);

            View rippleView = rippleLayer.rippleView;
            ObjectAnimator translationAnimator = ofTranslationY(rippleView,
                    600,
                    new AccelerateDecelerateInterpolator(),
                    rippleView.getTranslationY(),
                    containerTranslationY2);
            circularReveal.addListener(new HideOnEndListener(rippleLayer));
            circularReveal.setDuration(600);
            // All three animations use 600 ms and start together; HideOnEndListener is attached to
            // the reveal alone.
            playTogether(circularReveal, scaleAnimator, translationAnimator).start();
        }

        LiveHelper.stopRingtone();
        // The report monitor query runs only when the stored status is exactly "on"; the default
        // "off" skips it.
        if ("on".equals(preferences.getString("report_monitor_status", "off"))) {
            EmptyErrorConsumer errorMap = new EmptyErrorConsumer();
            EmptyCallback emptyFun = new EmptyCallback();

            FileUtils.subscribe(NM.push().getQueryReportMonitorIQ().toObservable(), new EmptyConsumer<>(), errorMap, emptyFun);
        }

        // The flag records whether the exchange went out now, so onMainInfoChanged can send it
        // later if the feature turns on after connect.
        vipExchangeSent = LiveHelper.isVipChatEnabled();

        if (vipExchangeSent) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }

        // The entry is shown only when the controller exists, an entry of the chat type exists,
        // and it reports canShow.
        EntryType ENTRY_TYPE_CHAT = EntryType.ENTRY_TYPE_CHAT;
        boolean canShow = TrackerHolder.activityController != null && TrackerHolder.activityController.getEntry(ENTRY_TYPE_CHAT) != null && TrackerHolder.activityController.getEntry(ENTRY_TYPE_CHAT).canShow();
        if (canShow && (ViewGroup) binding.getRoot() != null) {
            TrackerHolder.activityController.getEntry(ENTRY_TYPE_CHAT).show(
                    (ViewGroup) binding.getRoot(),
                    null,
                    createEntryConfig()
            );
        }
        if (SessionManager.getInstance().hasCachedFlag()) {
            CountDownView countdownView = binding.countDownView;
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfoResponse;
            // Without main info the fallback of 60 gives 60 * 1000 = 60000; otherwise
            // userFreeCallTime is multiplied by 1000.
            countdownView.start((mainInfo == null ? 60 : mainInfo.userFreeCallTime) * 1000);
        }
    }

    /**
     * Runs when the peer or the stack ends the call. The host is told to stop, then the shared
     * teardown runs; the reason is not used.
     */
    @Override
    public void onCallEnded(String reason) {
        if (callListener != null) {
            callListener.onStop();
        }
        endCall();
    }

    /**
     * This fragment never blocks VideoCallManager's start conditions.
     */
    @Override
    public final boolean isSatisfied() {
        return true;
    }

    /**
     * Handles a VIP chat status for the current call. Statuses are ignored unless the feature is
     * enabled, a status is present, and the sender equals the non-empty sid of the active call.
     * The dialog work is posted to the main handler with zero delay.
     */
    @Override
    public final void onVipCall(String sender, final Call.VipCallStatus status) {

        if (!LiveHelper.isVipChatEnabled()) {
            return;
        }

        if (status == null) {
            return;
        }

        final Call call = this.call;
        if (call == null) {
            return;
        }

        if (TextUtils.isEmpty(call.getSid()) || !TextUtils.equals(call.getSid(), sender)) {
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                AlertDialog dialog = null;
                VideoChatBaseFragment chatFragment = VideoChatBaseFragment.this;
                // Branches on the status constant's position: 0 shows the ask dialog, 1 dismisses
                // both dialogs, 2 shows the rejected dialog, and any other position does nothing.
                switch (status.ordinal()) {
                    case 1:
                        LiveHelper.dismissDialogsSafely(null, chatFragment.rejectDialog, chatFragment.askDialog);
                        break;
                    case 2: {
                        LiveHelper.dismissDialogsSafely(null, chatFragment.askDialog);
                        // The rejected dialog is built once and reused. If the activity is gone,
                        // the dialog stays null, nothing is shown, and the next status 2 tries
                        // again.
                        if (chatFragment.rejectDialog == null) {
                            FragmentActivity activity = chatFragment.getActivity();
                            final String source = chatFragment.sourceParam;
                            chatFragment.prepareCallRecord();
                            final String targetJid = chatFragment.contactJid;

                            AlertDialog rejected;
                            if (activity == null || !LiveHelper.isActivityAlive(activity)) {
                                rejected = null;
                            } else {
                                RejectDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_private_chat_reject, null, false);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                                builder.setView(dialogBinding.getRoot());
                                // The dialog cannot be cancelled, so it closes only through
                                // RejectedDialogOkListener on the OK button.
                                builder.setCancelable(false);
                                rejected = builder.create();
                                VipChatDialogHelper.setupFullScreenDialog(rejected);
                                SpannableStringBuilder contentText = VipChatDialogHelper.buildQuotedText(R.string.vip_chat_content_rejected);
                                dialogBinding.tvContent.setText(contentText);
                                RejectedDialogOkListener l = new RejectedDialogOkListener(targetJid, source, rejected);
                                dialogBinding.btnOk.setOnClickListener(l);
                            }
                            chatFragment.rejectDialog = rejected;
                        }

                        Dialog shown = chatFragment.rejectDialog;
                        if (shown != null) {
                            shown.show();
                            EventLogger.logEventWithSourceAndTarget("event_vip_chat_rejected_dialog_show", chatFragment.contactJid, chatFragment.sourceParam);
                        }
                        break;
                    }
                    case 0: {
                        LiveHelper.dismissDialogsSafely(null, chatFragment.rejectDialog);
                        // The ask dialog is cached the same way; it stays null if the activity is
                        // gone or the type matches no case.
                        if (chatFragment.askDialog == null) {
                            FragmentActivity activity = chatFragment.getActivity();
                            VipChatDialogHelper.VipMsgType type = chatFragment.getVipChatType();
                            final String source = chatFragment.sourceParam;
                            chatFragment.prepareCallRecord();
                            final String targetJid = chatFragment.contactJid;
                            BooleanCallbackAdapter adapter = new BooleanCallbackAdapter(chatFragment);
                            int dialogPrice = chatFragment.defaultPrice;
                            buildDialog:
                            {
                                if (activity != null && LiveHelper.isActivityAlive(activity)) {
                                    AskDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                                            R.layout.dialog_private_chat, null, false);
                                    SpannableStringBuilder title = VipChatDialogHelper.buildQuotedText(R.string.vip_chat_title);
                                    // Example: defaultPrice 100 is formatted with
                                    // video_chat_price, and that text is then highlighted inside
                                    // the content string.
                                    String priceText = activity.getString(R.string.video_chat_price,
                                            Integer.valueOf(dialogPrice));
                                    String okEvent = "event_vip_chat_invite_dialog_click_ok";
                                    String cancelEvent;
                                    String positiveText;
                                    String negativeText;
                                    CharSequence content;
                                    String description;
                                    // The two SEND types get invite and cancel buttons and keep
                                    // the invite ok event. The two RECEIVE types get accept and
                                    // reject buttons with the ask events. The USER and ANCHOR
                                    // types differ only in their price and description strings.
                                    switch (type) {
                                        case USER_SEND:
                                            positiveText = activity.getString(R.string.invite);
                                            negativeText = activity.getString(R.string.cancel);
                                            content = VipChatDialogHelper.highlightText(activity,
                                                    activity.getString(R.string.tv_hot_chat_user_price, priceText), priceText);
                                            description = activity.getString(R.string.tv_hot_chat_user_send);
                                            cancelEvent = "event_vip_chat_invite_dialog_click_cancel";
                                            break;
                                        case ANCHOR_SEND:
                                            positiveText = activity.getString(R.string.invite);
                                            negativeText = activity.getString(R.string.cancel);
                                            content = VipChatDialogHelper.highlightText(activity,
                                                    activity.getString(R.string.tv_hot_chat_anchor_price, priceText), priceText);
                                            description = activity.getString(R.string.tv_hot_chat_anchor_send);
                                            cancelEvent = "event_vip_chat_invite_dialog_click_cancel";
                                            break;
                                        case USER_RECEIVE:
                                            cancelEvent = "event_vip_chat_ask_dialog_click_reject";
                                            positiveText = activity.getString(R.string.accept);
                                            negativeText = activity.getString(R.string.reject);
                                            content = VipChatDialogHelper.highlightText(activity,
                                                    activity.getString(R.string.tv_hot_chat_user_price, priceText), priceText);
                                            description = activity.getString(R.string.tv_hot_chat_user_receive);
                                            okEvent = "event_vip_chat_ask_dialog_click_accept";
                                            break;
                                        case ANCHOR_RECEIVE:
                                            cancelEvent = "event_vip_chat_ask_dialog_click_reject";
                                            positiveText = activity.getString(R.string.accept);
                                            negativeText = activity.getString(R.string.reject);
                                            content = VipChatDialogHelper.highlightText(activity,
                                                    activity.getString(R.string.tv_hot_chat_anchor_price, priceText), priceText);
                                            description = activity.getString(R.string.tv_hot_chat_anchor_receive);
                                            okEvent = "event_vip_chat_ask_dialog_click_accept";
                                            break;
                                        // An unknown type leaves the labeled block with dialog set
                                        // to null, skipping the builder.
                                        default:
                                            dialog = null;
                                            break buildDialog;
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                                    builder.setView(dialogBinding.getRoot());
                                    builder.setCancelable(false);
                                    dialog = builder.create();
                                    VipChatDialogHelper.setupFullScreenDialog(dialog);
                                    dialogBinding.setTitle(title);
                                    dialogBinding.setContent(content);
                                    dialogBinding.setDescription(description);
                                    ButtonBarBinding buttonBar = dialogBinding.buttonBar;
                                    buttonBar.setNegativeText(negativeText);
                                    buttonBar.setPositiveText(positiveText);
                                    // Each button listener receives its event name, target,
                                    // source, the adapter wrapping this fragment, and the dialog.
                                    PositiveClickListener okListener = new PositiveClickListener(okEvent,
                                            targetJid, source, adapter, dialog);
                                    buttonBar.btnPositive.setOnClickListener(okListener);
                                    NegativeClickListener cancelListener = new NegativeClickListener(cancelEvent,
                                            targetJid, source, adapter, dialog);
                                    buttonBar.btnNegative.setOnClickListener(cancelListener);
                                }
                            }
                            chatFragment.askDialog = dialog;
                        }

                        Dialog shown = chatFragment.askDialog;
                        if (shown != null) {
                            shown.show();
                            EventLogger.logEventWithSourceAndTarget("event_vip_chat_ask_dialog_show", chatFragment.contactJid, chatFragment.sourceParam);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        LiveHelper.getMainHandler().removeCallbacks(runnable);
        LiveHelper.getMainHandler().postDelayed(runnable, 0L);
    }

    /**
     * Logs whether this client and the target support VIP chat, as "true" or "false" strings; the
     * sid is not used.
     */
    @Override
    public final void onVipCallInfo(String sid, boolean targetSupported) {
        String targetJid = contactJid;
        String source = sourceParam;
        boolean supported = LiveHelper.isVipChatEnabled();
        EventParams params = EventLogger.createBaseParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("is_target_support", String.valueOf(targetSupported));
        params.put("is_support", String.valueOf(supported));
        EventLogger.sendEvent("event_vip_chat_support_check", params);
    }

    /**
     * Runs on each filtered frame to start and repeat the stream monitoring during a conversation.
     * It needs either the report_monitor_status in the fragment's preferences or the app-wide
     * main_monitor_status to be "on".
     */
    @Override
    public final void onFrameFiltered() {
        if (callPhaseLiveData.getValue() != CallState.CONVERSATION) {
            return;
        }
        if (!("on".equals(preferences.getString("report_monitor_status", "off")) ||
                "on".equals(AppPreferences.getInstance().getString("main_monitor_status")))) {
            return;
        }
        int startInterval;
        int intervalInSecond;
        // The main monitor settings take priority and are read as ints. Otherwise the string
        // settings are parsed, falling back to 10 and 30 seconds when a value is not a number.
        if ("on".equals(AppPreferences.getInstance().getString("main_monitor_status"))) {
            startInterval = AppPreferences.getInstance().getInt("main_monitor_firstframe");
            intervalInSecond = AppPreferences.getInstance().getInt("main_monitor_interval");
        } else {
            try {
                startInterval = Integer.valueOf(preferences.getString("report_monitor_firstframe", "10"));
            } catch (Exception e) {
                e.printStackTrace();
                startInterval = 10;
            }
            try {
                intervalInSecond = Integer.valueOf(preferences.getString("report_monitor_interval", "30"));
            } catch (Exception e) {
                e.printStackTrace();
                intervalInSecond = 30;
            }
        }

        // Repeat branch: once monitoring has started, a frame arriving more than intervalInSecond
        // seconds after the last report starts it again. For example, with an interval of 30 and
        // the last report at T, the next start happens on the first frame after T + 30000 ms.
        if (isReconnecting &&
                System.currentTimeMillis() - lastReportTime > intervalInSecond * 1000 &&
                remoteUser != null) {
            // A failure to read the client ip is reported with an empty string rather than
            // aborting the report.
            String ip;
            try {
                ip = SessionManager
                        .getInstance()
                        .getMainInfoCopy().clientIp;
            } catch (Exception e) {
                e.printStackTrace();
                ip = "";
            }
            LiveStreamManager
                    .instance
                    .startMonitoring(
                            remoteUser.getEntityID(),
                            ip,
                            null
                    );
            lastReportTime = System.currentTimeMillis();
        }

        // First-start branch: monitoring begins on the first frame at least startInterval seconds
        // after callStartTime, for example 10 s with the defaults. The flag is set first, so the
        // repeat branch can only fire on later frames.
        long successTime = System.currentTimeMillis() - callStartTime;
        if (!isReconnecting &&
                successTime >= startInterval * 1000 &&
                remoteUser != null) {
            isReconnecting = true;
            String ip = "";
            try {
                ip = SessionManager.getInstance().getMainInfoCopy().clientIp;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LiveStreamManager
                        .instance
                        .startMonitoring(
                                remoteUser.getEntityID(),
                                ip,
                                null
                        );
                lastReportTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the VIP exchange info once, if the feature becomes enabled after connect time.
     */
    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse info) {
        if (!vipExchangeSent && LiveHelper.isVipChatEnabled()) {
            vipExchangeSent = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }
    }

    @Override
    public final void onCallTerminate(String callSid, long terminateBy, String userJid, String message, long callDuration) {
        super.onCallTerminate(callSid, terminateBy, userJid, message, callDuration);
    }

    /**
     * Dispatches the taps on the buttons this fragment registered for.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera_switch: {
                VideoChatPresenter switchPresenter = presenter;
                // The presenter's loading flag stops a second camera switch while one is in
                // progress, and a failure is reported to BeautyListLoader instead.
                if (switchPresenter.loading.getAndSet(true)) {
                    break;
                }
                LiveStreamManager liveStreamManager = LiveStreamManager.instance;
                BeautyListLoader switchCallback = new BeautyListLoader(switchPresenter);
                CameraVideoCapturer capturer = LiveStreamManager.videoCapturer;
                if (capturer == null) {
                    switchCallback.onFailure(new Exception("No camera is open so far, so cannot switch the camera"));
                    break;
                }
                // The stream manager's flag is set before switchCamera, and CameraSwitchHandler
                // receives both the manager and the callback.
                if (liveStreamManager.isSwitchingCamera) {
                    switchCallback.onFailure(new Exception("Camera is switching."));
                    break;
                }
                liveStreamManager.isSwitchingCamera = true;
                capturer.switchCamera(new CameraSwitchHandler(liveStreamManager, switchCallback));
                break;
            }
            // Tapping the label or the switch flips sbBlur, and the change reaches
            // onCheckedChanged through the listener set by initBlurSwitch.
            case R.id.sb_blur:
            case R.id.tv_blur:
                binding.sbBlur.setChecked(!binding.sbBlur.isChecked());
                break;
            case R.id.iv_emoji:
                binding.emojiView.showView();
                break;
            case R.id.iv_gift:
                // The first gift menu open stores the preference, so the guide stays hidden from
                // the next onCreateView onward.
                if (!guideHasShown) {
                    guideHasShown = true;
                    AppPreferences.getInstance().putBoolean("video_gift_guide_has_show", true);
                }
                binding.giftView.showView();
                EventParams params = EventLogger.createBaseParams();
                VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
                // is_user is "false" only when the cached user info exists with role 1; a missing
                // user info counts as a user.
                params.put("is_user", String.valueOf(!(userInfo != null && userInfo.role == 1)));
                EventLogger.sendEvent("event_video_chat_click_gift_menu", params);
                break;
            // Each tap swaps which container holds the remote and local streams.
            case R.id.video_widget:
                blurEnabled = !blurEnabled;
                switchVideoLayout(blurEnabled);
                break;
            case R.id.iv_message:
                binding.inputView.showView();
                break;
            case R.id.iv_report:
                // A blocked contact gets a toast and no report dialog.
                if (BlockToastHelper.toastIfBlocked(contactJid)) {
                    return;
                }
                ReportDialogFragment
                        .newInstance(contactJid, "star_video")
                        .show(getFragmentManager(), "ReportFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Empty in the base class; subclasses can override it to react to sbBlur changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


    /**
     * Restores the video layout when the fragment is visible, reapplies the saved beauty setting,
     * and cancels the continue notification that onStop may have posted.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!isHidden()) {
            switchVideoLayout(blurEnabled);
        }

        presenter.applySavedBeauty();

        NotifyManager.getInstance();
        int notificationId = NotifyAction.VIDEO_CHAT_CONTINUE.key.hashCode();
        try {
            NotificationManager manager = NotifyManager.getNotificationManager();
            if (manager != null) {
                manager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When leaving the foreground after the call started, posts a notification to continue the
     * call, titled with the remote user's name; it is skipped if the name or contactJid is empty.
     * The ringtone is stopped in every case.
     */
    @Override
    public final void onStop() {
        super.onStop();

        if (callStarted &&
                remoteUser != null) {
            NotifyManager.getInstance();
            String name = remoteUser.getName();
            String caller = contactJid;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(caller)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("notify_title", name);
                map.put("notify_caller", caller);
                map.put("notify_context",
                        App.instance.getResources().getString(R.string.notification_video_chat_desc));
                map.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.key);
                NotifyManager.getInstance().buildAndShow(map,
                        BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher),
                        false);
            }
        }

        LiveHelper.stopRingtone();
    }

    @Override
    public final void onRtcConnected(String sid) {
    }

    /**
     * Posts StopRippleRunnable to the main handler and starts the floating view once the first
     * remote frame is drawn.
     */
    @Override
    public void onFirstFrameRendered() {
        StopRippleRunnable stopRippleRunnable = new StopRippleRunnable(this);
        LiveHelper.getMainHandler().removeCallbacks(stopRippleRunnable);
        LiveHelper.getMainHandler().postDelayed(stopRippleRunnable, 0L);

        binding.floatView.startFloat();
    }

    /**
     * Appends the message and scrolls to it. For example, with 3 items present the new one is
     * inserted and scrolled to at index 3.
     */
    @Override
    public void onEvent(MessageModel giftModel) {
        giftAdapter.items.add(giftModel);
        giftAdapter.notifyItemInserted(giftAdapter.getItemCount() - 1);
        binding.rvMessages.smoothScrollToPosition(giftAdapter.getItemCount() - 1);
    }

    /**
     * The checked listener is removed while the initial state is applied, so setting it does not
     * run onCheckedChanged, and is then reattached.
     */
    public final void initBlurSwitch() {
        binding.tvBlur.setOnClickListener(this);
        binding.sbBlur.setOnCheckedChangeListener(null);
        binding.sbBlur.setCheckedImmediately(isBlurChecked());
        binding.sbBlur.setOnCheckedChangeListener(this);
    }

    /**
     * Returns "" when there is no call, so callers can pass the sid without a null check.
     */
    public final String getCallSid() {
        if (call != null) {
            return call.getSid();
        }
        return "";
    }

    /**
     * Built on first use and cached, so the values read then stay fixed. The video type is 2 when
     * the call opened in CALL and 1 otherwise, and the user id is 0 when there is no remote user.
     */
    public final VideoHistoryInfo getVideoHistoryInfo() {
        if (videoHistory == null) {
            videoHistory = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(contactJid)
                    .withUserId(remoteUser == null ? 0L : remoteUser.getId().longValue())
                    .withVideoType(isPaused ? 2 : 1)
                    .build();
        }
        return videoHistory;
    }

}
