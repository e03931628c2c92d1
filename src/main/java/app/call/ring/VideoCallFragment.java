/*
 * Runs the video-call screen. onCreateView inflates the layout, reads the story, step and price
 * arguments and the call mode, then builds the AlbumLoader presenter and wires the panels to it.
 * onCallReady switches the UI to conversation mode, starts the presenter's timer and monitor, and
 * plays a reveal animation from the avatar. CameraPreviewManager.INSTANCE is state shared with
 * other components: this fragment moves the local and remote renderers between videoContainer and
 * videoWidget, and it registers itself as a filter listener and callback, which onDestroy undoes.
 * Gift effects and emojis play one at a time from the presenter's queues, and each finished
 * animation polls the next one. VIP-chat status events are posted to the main thread, where they
 * open or close the ask and reject dialogs; each dialog is built once and cached on the fragment.
 */
package app.call.ring;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import co.chatsdk.core.dao.VideoHistoryInfo;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import f.g.b.r.w;
import f.n.c.a;

import app.main.core.common.image.glide.ImageRequests;
import app.rx.empty.EmptyAction;
import app.rx.empty.EmptyConsumer;
import app.rx.empty.EmptyErrorConsumer;
import prefs.AppPreferences;
import app.main.core.constant.AppConstants;
import app.binding.AnimatedLayoutBinding;
import app.binding.DialogPrivateChatBinding;
import app.binding.DialogPrivateChatRejectBinding;
import app.main.core.databinding.EmojiPanelBinding;
import app.main.core.databinding.ViewImageBinding;
import app.main.core.module.activity.TrackerHolder;
import app.activity.config.EntryPresenter;
import app.activity.model.EntryType;
import app.analytics.EventLogger;
import app.main.core.module.call.AlbumCoverCallback;
import app.main.core.module.call.AskAcceptListener;
import app.main.core.module.call.AskRejectListener;
import app.main.core.module.call.AvatarLoadCallback;
import app.camera.monitor.CallController;
import com.lorvavan.chat.module.live.CallState;
import app.camera.monitor.CameraPreviewManager;
import app.camera.monitor.CameraSwitchCallback;
import app.main.core.module.call.RejectDialogListener;
import app.main.core.module.call.SwipeOutCallback;
import com.lorvavan.chat.module.live.VisionChangeListener;
import app.camera.monitor.FilterCompleteListener;
import app.chat.bubble.ChatMessageAdapter;
import app.main.core.module.call.presenter.AlbumLoader;
import app.main.core.module.call.presenter.BeautyIndexConsumer;
import app.main.core.module.call.presenter.BeautyIndexMapper;
import app.main.core.module.call.presenter.CallData;
import app.main.core.module.call.presenter.CameraSwitchResult;
import app.main.core.module.call.presenter.MainInfoCallback;
import app.main.core.module.call.presenter.ProfileConsumer;
import app.main.core.module.call.presenter.ProfileErrorConsumer;
import app.main.core.module.call.view.CallStateListener;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.data.gift.EmojiEvent;
import app.main.core.module.data.gift.EmojiItem;
import app.main.core.module.data.gift.GiftItem;
import app.main.core.module.data.repository.UserRepository;
import app.main.core.module.home.HomeDialogManager;
import app.session.MainInfoListener;
import app.session.SessionManager;
import app.notify.ImageLoader;
import util.FileUtils;
import app.main.core.module.notify.NotifyAction;
import app.notify.NotifyManager;
import app.popup.ui.ReportDialog;
import app.chat.util.ChatUtils;
import app.chat.util.MaterialManager;
import app.ui.dialog.Validator;
import app.main.core.ui.base.adapter.multitype.MultiTypeAdapter;
import app.main.core.ui.base.reveal.animation.RevealViewGroup;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.ResultCallback;
import app.main.core.utils.RevealEndListener;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.AnimUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.VideoCapturer;

/**
 * Abstract base for the video-call screen. initPresenter, onCallReady and showAskDialog's callback
 * cast this to VideoChatFragment, so a concrete subclass must be that type or those calls throw
 * ClassCastException.
 */
public abstract class VideoCallFragment extends CallFragment implements Validator, View.OnClickListener, FilterCompleteListener, CallStateListener, a.e_2, CompoundButton.OnCheckedChangeListener, MainInfoListener, HomeDialogManager.HomeDialogListener {
    /**
     * Created in initPresenter as an AlbumLoader, which onCallReady relies on when it casts back.
     * It also receives message-panel input and emoji-panel clicks.
     */
    public CallData presenter;
    /**
     * Inflated in onCreateView; nearly every method dereferences it, so they may only run after
     * the view has been created.
     */
    public AnimatedLayoutBinding binding;
    /**
     * Built lazily by getVideoHistoryInfo; read it through that method rather than directly.
     */
    public VideoHistoryInfo videoHistoryInfo;
    /**
     * Set in onAttach only when the host activity implements CallController, and cleared in
     * onDetach, so every use is guarded by a null check.
     */
    public CallController callListener;
    /**
     * Starts as the default ripple colour from resources. bindProfile replaces it with any
     * non-zero colour derived from the avatar, and onCallReady applies it to the ripple view.
     */
    public Integer rippleColor;
    /**
     * Holds the value last passed to updateVideoLayout as isLocalFull: true puts the local
     * renderer in videoContainer and the remote renderer in videoWidget, false swaps them. Taps on
     * videoWidget flip it.
     */
    public boolean isSpeakerOn = false;
    public ViewImageBinding emojiBinding;
    /**
     * Obtained in onActivityCreated; onCallReady and onFiltered read the report-monitor keys from
     * it, so both depend on onActivityCreated having run.
     */
    public SharedPreferences prefs;
    /**
     * Monotonic clock reading taken in onActivityCreated, unaffected by wall-clock changes.
     */
    public long callStartTime;
    /**
     * Compared by isCurrentUser with TextUtils.equals, so two nulls count as equal.
     */
    public String currentJid;
    public boolean extraFlag;

    /**
     * @param text 要显示的文字
     */
    @Override
    public void setStatusText(String text) {
        binding.tvStatus.setText(text);
    }

    /**
     * Returns step as decimal text; it is "0" when the arguments lacked "step", because getInt
     * defaults to zero.
     */
    public String getStepText() {
        return String.valueOf(step);
    }

    /**
     * Set by onCallReady and never cleared here. endCall uses it to decide on refreshing account
     * info, and onStop uses it to decide on posting the continue-call notification.
     */
    public boolean callStarted = false;

    @Override
    public void onCallReady() {
   int b2 = this.logger.b;
        // Both flags stay true for the rest of the fragment's life; endCall passes callConnected
        // into its call-end log event.
        callStarted = true;
        callConnected = true;
        state = "call_connected";
        // CONVERSATION mode is the only mode in which onFiltered sends monitor reports.
        callModeHolder.setMode(CallState.CONVERSATION);
        // updateVideoLayout returns early when the container already shows this layout, so calling
        // it again here is cheap.
        updateVideoLayout(isSpeakerOn);
        Colors.fadeVisibility(binding.tvStatus, true, View.GONE);
        binding.tvStatus.setVisibility(View.VISIBLE);
        if (callListener != null) {
            callListener.onConnected();
        }
        // Creates the history record if needed, capturing the current remoteJid, callUser and
        // isPaused, and stamps the wall-clock start.
        getVideoHistoryInfo().setVideoStartTime(System.currentTimeMillis());
        AlbumLoader loader = (AlbumLoader) presenter;
        // The presenter's start time comes from the monotonic clock and is set before its timer
        // and monitor are started.
        loader.startTime = SystemClock.elapsedRealtime();
        loader.startTimer();
        loader.startMonitor();
        binding.rippleView.setRippleColor(rippleColor);
        binding.rippleView.initView();
        // The panel's laid-out X becomes shownX, and hiddenX is one panel width beyond it: to the
        // right in RTL, to the left otherwise. Example: X 40 and width 200 give hiddenX -160 in
        // LTR and 240 in RTL. The panel is then parked at hiddenX.
        int width = binding.switchPanel.getWidth();
        shownX = (int) binding.switchPanel.getX();
        hiddenX = DimenUtils.isRtl() ? shownX + width : shownX - width;
        binding.switchPanel.setX(hiddenX);
        FragmentActivity activity = getActivity();
        AnimatedLayoutBinding revealBinding = binding;
        // The reveal animation is skipped entirely when the activity is no longer alive.
        if (ChatUtils.isActivityAlive(activity)) {
            // 从头像位置展开的揭示动画
            int[] location = new int[2];
            revealBinding.ivAvatar.getLocationInWindow(location);
            // Vertical target for the ripple: 40% of screen height minus half the ripple height.
            // Example: screen 2000 px and ripple 300 px give 800 - 150 = 650.
            int rippleTargetY = UIHelper.getScreenHeight(0.4F) - (int) (App.instance.getResources()
                    .getDimensionPixelSize(R.dimen.avatar_ripple_height) / 2 + 0.5);
            double avatarLeft = location[0];
            // Reveal centre X is the avatar's left edge in window coordinates plus half its width.
            // Example: left 100 and width 120 give 160.
            int centerX = (int) (revealBinding.ivAvatar.getWidth() / 2 + 0.5 + avatarLeft);
            // Reveal centre Y is the same 40% height line that the ripple target is measured from.
            int centerY = UIHelper.getScreenHeight(0.4F);
            // Fades the caller-info root from alpha 1 through 0.8 to 0 over 600 ms.
            ObjectAnimator infoAnimator = Colors.ofAlpha(revealBinding.callerInfo.e, 600,
                    new AccelerateDecelerateInterpolator(), null, 1.0F, 0.8F, 0.0F);
            View revealLayer = revealBinding.callerInfo.revealLayer;
            // The start radius (screen height) is larger than the end radius (60 dp), so the
            // circular reveal shrinks revealLayer down to a small circle around the centre point.
            float startRadius = UIHelper.getScreenHeight();
            float endRadius = DimenUtils.dp2px(App.instance, 60.0F);
            // Checked before the reveal animator is created; a revealLayer whose parent is not a
            // RevealViewGroup throws IllegalArgumentException and aborts the rest of onCallReady.
            if (!(revealLayer.getParent() instanceof RevealViewGroup)) {
                throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
            }
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(revealLayer, centerX, centerY,
                    startRadius, endRadius);
            ObjectAnimator rippleAnimator = Colors.ofTranslationY(revealBinding.rippleView, 600,
                    new AccelerateDecelerateInterpolator(), null, revealBinding.rippleView.getTranslationY(),
                    rippleTargetY);
            revealAnimator.addListener(new RevealEndListener(revealBinding));
            revealAnimator.setDuration(600);
            // Reveal, fade and ripple movement all start together and share the 600 ms duration.
            Colors.playTogether(revealAnimator, infoAnimator, rippleAnimator).start();
        }
        ChatUtils.stopRingtone();
        // When the report monitor is on, a report-monitor query is requested; its values, errors
        // and completion are all discarded.
        if ("on".equals(prefs.getString("report_monitor_status", "off"))) {
            Observable queryReportMonitorIQObservable = NM.push().getQueryReportMonitorIQ().toObservable();
            EmptyErrorConsumer errorConsumer = new EmptyErrorConsumer();
            EmptyAction completeAction = new EmptyAction() {

                @Override
                public void run() throws Exception {

                }
            };
            FileUtils.subscribeWithAction(queryReportMonitorIQObservable, new EmptyConsumer(), errorConsumer,
                    completeAction);
        }

        // vipExchangeSent is shared with onMainInfoChanged. If VIP chat is not enabled yet,
        // onMainInfoChanged sends the exchange info later, and the flag keeps it to one send.
        vipExchangeSent = ChatUtils.isVipChatEnabled();
        if (vipExchangeSent) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }

        // The chat entry is shown only when that entry type is enabled and the root view exists;
        // the callback receives this fragment cast to VideoChatFragment.
        if (TrackerHolder.isEntryEnabled(EntryType.ENTRY_TYPE_CHAT) && null != binding.e) {
            EntryPresenter entryPresenter = TrackerHolder.registry.getEntry(EntryType.ENTRY_TYPE_CHAT);
            entryPresenter.show((ViewGroup) binding.e, null, new ChatEntryCallback((VideoChatFragment) this));
        }
    }

    /**
     * Returns an empty string rather than null when no call is set, so loggers and XMPP sends
     * always get a string.
     */
    public String getCallSource() {
        return call == null ? "" : call.getCallSource();
    }

    public String getCallSid() {
        return call == null ? "" : call.getSid();
    }

    /**
     * Built once. Values captured on the first call are kept even if remoteJid, callUser or
     * isPaused change later. The video type is 2 when the mode at creation was CALL and 1
     * otherwise, and the user id is 0 when callUser is null.
     */
    public VideoHistoryInfo getVideoHistoryInfo() {
        if (videoHistoryInfo == null) {
            videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(remoteJid)
                    .withUserId(callUser == null ? 0L : callUser.getId())
                    .withVideoType(isPaused ? 2 : 1)
                    .build();
        }
        return videoHistoryInfo;
    }

    /**
     * Reads presenter fields, so onCreateView calls it after initPresenter. Clicks on the buttons
     * and on videoWidget all arrive at onClick, and each panel's visibility changes go to one of
     * the three listeners below. The SessionManager and HomeDialogManager registrations are
     * removed in onDestroy.
     */
    public void bindListeners() {
        binding.ivGift.setOnClickListener(this);
        binding.ivEmoji.setOnClickListener(this);
        binding.ivReport.setOnClickListener(this);
        binding.ivMessage.setOnClickListener(this);
        binding.ivCameraSwitch.setOnClickListener(this);
        binding.messagePanel.setInputTextEventsListener(presenter);
        binding.emojiPanel.setOnVisionChangeListener(localVisionListener);
        binding.messagePanel.setOnVisionChangeListener(remoteVisionListener);
        binding.videoWidget.setOnClickListener(this);
        binding.emojiPanel.setOnItemClickListener(presenter.emojiClickListener);
        binding.emojiPanel.setFragmentManager(getChildFragmentManager());
        binding.giftPanel.setFragmentManager(getChildFragmentManager());
        binding.giftPanel.setOnVisionChangeListener(blurVisionListener);
        binding.giftPanel.isVideoView(true);
        SessionManager.getInstance().addMainInfoListener(this);

        HomeDialogManager homeDialogManager = HomeDialogManager.getInstance();
        // The contains check prevents a second registration if bindListeners runs more than once
        // on this instance.
        if (!homeDialogManager.listeners.contains(this)) {
            homeDialogManager.listeners.add(this);
        }
    }

    @Override
    public void refreshPreview() {
        // Re-attaches only the local renderer, using the current isSpeakerOn; the remote renderer
        // stays where it is.
        showPreviewLayer(isSpeakerOn);
    }

    /**
     * Forwards emoji-panel visibility changes to AnimUtils, passing isShow and ignoring the
     * visibility argument.
     */
    public VisionChangeListener localVisionListener = new VisionChangeListener() {

        @Override
        public void onVisionChanged(boolean isFront, boolean isShow, int visibility) {

            AnimUtils.applyEmojiPanelVision(binding, isFront, isShow);

        }
    };


    /**
     * Forwards message-panel visibility changes to AnimUtils, passing the visibility value instead
     * of isShow.
     */
    public VisionChangeListener remoteVisionListener = new VisionChangeListener() {

        @Override
        public void onVisionChanged(boolean isFront, boolean isShow, int visibility) {

            AnimUtils.applyMessagePanelVision(binding, isFront, visibility);

        }
    };
    /**
     * Forwards gift-panel visibility changes to AnimUtils, passing isShow.
     */
    public VisionChangeListener blurVisionListener = new VisionChangeListener() {
        @Override
        public void onVisionChanged(boolean isFront, boolean isShow, int visibility) {
            AnimUtils.applyGiftPanelVision(binding, isFront, isShow);
        }
    };

    /**
     * The presenter's material and main-info listeners are registered here, in addition to the
     * fragment's own listeners added in bindListeners.
     */
    public void initPresenter() {
        VideoChatFragment chatFragment = (VideoChatFragment) this;
        presenter = new AlbumLoader(chatFragment.getActivity(), chatFragment);
        MaterialManager.getInstance().addListener(presenter.materialListener);
        SessionManager.getInstance().addMainInfoListener(presenter);

        presenter.defaultPrice = defaultPrice;
        // price stays -1 only when onCreateView found no arguments bundle. getInt returns 0 for a
        // missing key, so a bundle without "price" copies 0 to the presenter.
        if (price != -1) {
            presenter.price = price;
        }
    }

    public void setupViews() {
        setupBlurSwitch();
    }

    public void hangUp() {
        // isBusy is set before anything else. The terminate message is sent only when a call
        // object exists, and the call is released before endCall resets the UI state.
        isBusy.set(true);

        if (call != null) {
            XMPPCallManager.shared().sendRtcTerminate(call.getSid());
        }
     releaseCall();  endCall();
    }

    public void setupBlurSwitch() {
        binding.tvBlur.setOnClickListener(this);
        // The listener is removed before the saved state is restored, so setCheckedImmediately
        // does not fire onCheckedChanged; it is reattached afterwards.
        binding.sbBlur.setOnCheckedChangeListener(null);
        binding.sbBlur.setCheckedImmediately(AppPreferences.getInstance().getBoolean("blur_switcher"));
        binding.sbBlur.setOnCheckedChangeListener(this);
    }

    public boolean callConnected;

    @Override
    public void onRtcConnected(String sid) {
    }

    public void endCall() {
        callModeHolder.setMode(CallState.NORMAL);
        state = "call_end";
        // isRinging.getAndSet(true) lets the end event be logged only once, even when endCall is
        // reached from several paths, such as onCallFailed followed by hangUp.
        if (!isRinging.getAndSet(true)) {
            EventLogger.logCallEnd(sourceName, getCallSid(),
                    state, callConnected, eventParams, getRootSource(), anchorState);
        }
        if (callStarted) {
            // Account info is refreshed only for calls that reached onCallReady.
            SessionManager.getInstance().fetchAccountInfo(null);
        }

        NotifyManager.getInstance().cancelVideoChatNotification();
        // Announces the end of the call to in-process receivers through a local broadcast.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance).a(new Intent("com.example.videochat.endVideo"));

        CameraPreviewManager manager = CameraPreviewManager.INSTANCE;

        // The remote renderer is detached from whatever parent holds it, so the shared manager
        // does not leave it inside this fragment's views.
        if (manager.remoteRenderer != null && manager.remoteRenderer.getParent() != null) {
            ((ViewGroup) manager.remoteRenderer.getParent()).removeView(manager.remoteRenderer);
        }

        // isPaused and isStopped were fixed from the mode at creation (CALL or RING); only in
        // those cases is the local renderer released and the activity finished.
        if (this.isPaused || this.isStopped) {
            CameraPreviewManager.INSTANCE.removeFilterListener(this);
            CameraPreviewManager manager1 = CameraPreviewManager.INSTANCE;
            ViewGroup localContainer = binding.videoContainer;
            // The local renderer is removed only when it sits in this fragment's container, so a
            // renderer attached elsewhere is left alone.
            if (localContainer != null && manager1.localRenderer != null && manager1.localRenderer.getParent() == localContainer) {
                localContainer.removeView(manager1.localRenderer);
            }
            // Any pending message 1002 is removed before a new one is queued 1500 ms out, so
            // repeated calls keep only one pending message and restart its delay.
            if (manager1.localRenderer != null && manager1.localRenderer.getParent() == null) {
                if (manager1.handler.hasMessages(1002)) {
                    manager1.handler.removeMessages(1002);
                }
                manager1.handler.sendMessageDelayed(manager1.handler.obtainMessage(1002), 1500);
            }

            if (ChatUtils.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void bindProfile(UserProfile profile) {
        // With shouldShowProfile returning true here, every non-null profile triggers a fresh
        // profile fetch for its JID.
        if (profile != null && shouldShowProfile()) {
            loadProfile(profile.getJId());
        }

        // A null profile clears the name; the avatar, cover and country row are then left
        // unchanged.
        binding.callerInfo.tvName.setText(profile == null ? "" : profile.getName());

        // loading avatar
        RoundedImageView avatarView = binding.ivAvatar;
        // Glide loads the avatar only when a URL is present, using the empty-conversation drawable
        // as placeholder.
        if (profile != null && !TextUtils.isEmpty(profile.getAvatarUrl())) {
            ((ImageRequests) com.bumptech.glide.Glide.c(avatarView.getContext()).a(avatarView)).a_6(profile.getAvatarUrl())
                    .b_4(R.drawable.ic_empty_conversation).a(avatarView);
        }

        // loading album
        FragmentActivity activity = getActivity();
        String albumUrl = null;
        // Only the first album entry is used, and the cover is loaded blurred through ImageLoader.
        if (profile != null && profile.getAlbums() != null && profile.getAlbums().size() > 0) {
            albumUrl = (String) profile.getAlbums().get(0);
        }
        ImageView cover = binding.callerInfo.ivCover;
        if (!TextUtils.isEmpty(albumUrl)) {
            ImageLoader.loadBlurredImage(activity, albumUrl, 8, new AlbumCoverCallback(activity, cover));
        }

        // 根据头像获取波纹的背景色
        ResultCallback<Integer> callback = new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                // A null or zero result keeps the existing colour, so the onResult(0) call for a
                // missing avatar leaves the default ripple colour in place.
                if (result != null && result != 0) {
                    rippleColor = result;
                }
            }
        };

        String avatarUrl = profile == null ? null : profile.getAvatarUrl();
        if (TextUtils.isEmpty(avatarUrl)) {
            callback.onResult(0);
        } else {
            ImageLoader.loadImage(activity, avatarUrl, new AvatarLoadCallback(callback));
        }

        // The country row is only ever made visible here, never hidden, so it keeps any earlier
        // visible state.
        if (profile != null && !TextUtils.isEmpty(profile.getCountryCode())) {
            binding.callerInfo.llCountry.setVisibility(View.VISIBLE);
            binding.callerInfo.tvCountry.setText(ChatUtils.getCountryDialCode(profile.getCountryCode()));
            binding.callerInfo.ivFlag.setImageResource(ChatUtils.getCountryFlagRes(profile.getCountryCode()));
        }
    }

    @Override
    public void showEmojiList(List<EmojiItem> emojiGiftList) {
        binding.emojiPanel.reload(emojiGiftList);
    }

    @Override
    public void reloadGifts(List<GiftItem> gifts) {
        binding.giftPanel.reload(gifts);
    }

    public MultiTypeAdapter messageAdapter;

    @Override
    public List<Object> getAdapterItems() {
        // Returns the adapter's live list, not a copy, so changes made through it affect the
        // displayed messages.
        return messageAdapter.items;
    }

    @Override
    public void addMessage(CallEvent message) {
        // The message is appended to the adapter's list before the adapter is notified with a();
        // the view then scrolls toward position a() minus one.
        messageAdapter.items.add(message);
        messageAdapter.c(messageAdapter.a());
        binding.rvMessages.smoothScrollToPosition(messageAdapter.a() - 1);
    }

    @Override
    public void updateMessage(CallEvent message) {
        // indexOf uses equals, so an equal event replaces the first match and only that position
        // is refreshed. An event with no match is ignored, not added.
        int index = messageAdapter.items.indexOf(message);
        if (index >= 0) {
            messageAdapter.items.set(index, message);
            messageAdapter.c(index);
        }
    }

    /**
     * 根据状态确定在UI上显示本地视频还是对端视频
     *
     * @param isLocalFull true表示本地在全屏显示
     */
    public void updateVideoLayout(boolean isLocalFull) {
        if (!ChatUtils.isActivityAlive(getActivity())) {
            return;
        }
        // The container's tag records the layout last applied. Example: tag true, isLocalFull true
        // and a renderer still in the container means nothing to do; if the container has been
        // emptied, the layout is rebuilt even though the tag matches.
        boolean targetFull = binding.videoContainer.getTag() != null && (boolean) binding.videoContainer.getTag();
        if (binding.videoContainer.getTag() != null && isLocalFull == targetFull && binding.videoContainer.getChildCount() > 0) {
            return;
        }
        isSpeakerOn = isLocalFull;

        // Both views are cleared and the tag is stored before anything is attached, so the local
        // and remote renderers always end up in opposite views.
        binding.videoWidget.removeAllViews();

        binding.videoContainer.removeAllViews();
        binding.videoContainer.setTag(isLocalFull);

        showPreviewLayer(isLocalFull);

        updateOverlay(isLocalFull);
    }

    public void showPreviewLayer(boolean isRemoteFullScreen) {
        // true attaches the local renderer to videoContainer with a false flag; false attaches it
        // to videoWidget with a true flag.
        if (isRemoteFullScreen) {
            CameraPreviewManager.INSTANCE.attachLocalRenderer(binding.videoContainer, false);
        } else {
            CameraPreviewManager.INSTANCE.attachLocalRenderer(binding.videoWidget, true);
        }
    }

    public void updateOverlay(boolean isRemoteFullScreen) {
        // Mirrors showPreviewLayer for the remote renderer: true sends it to videoWidget, false to
        // videoContainer.
        if (isRemoteFullScreen) {
            CameraPreviewManager.INSTANCE.attachRemoteRenderer(binding.videoWidget, true);
        } else {
            CameraPreviewManager.INSTANCE.attachRemoteRenderer(binding.videoContainer, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the presenter created in onCreateView. The filter listener and callback
        // registrations are removed in onDestroy.
        presenter.jid = remoteJid;
        CameraPreviewManager.INSTANCE.addFilterListener(this);
        CameraPreviewManager.INSTANCE.callbacks.add(this);
        callStartTime = SystemClock.elapsedRealtime();

        prefs = e.a.a.l.a.b.a();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallController) {
            callListener = (CallController) context;
        }
    }

    @Override
    public void onCallTerminate(String callSid, long nowDuration, String reason, String reasonText, long extras) {
        super.onCallTerminate(callSid, nowDuration, reason, reasonText, extras);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                // Reporting is skipped when w.b returns true for remoteJid.
                if (w.b(remoteJid)) {
                    return;
                }
                ReportDialog.newInstance(remoteJid, "star_video").show(getFragmentManager(), "ReportFragment");
                break;
            case R.id.iv_emoji:
                binding.emojiPanel.showView();
                break;
            case R.id.iv_gift:
                // The guide flag is persisted on the first tap only; later taps just open the
                // panel.
                if (!giftGuideShown) {
                    giftGuideShown = true;
                    AppPreferences.getInstance().putBoolean("video_gift_guide_has_show", true);
                }
                binding.giftPanel.showView();
                Map<String, Object> params = EventLogger.newParams();
                // is_user is logged as the opposite of ChatUtils.isSpecialRole.
                boolean isUser = !ChatUtils.isSpecialRole();
                params.put("is_user", String.valueOf(isUser));
                EventLogger.sendEvent("event_video_chat_click_gift_menu", params);
                break;
            case R.id.iv_camera_switch: {
                CallData callData = presenter;
                // getAndSet(true) makes taps during a switch a no-op, until something resets the
                // presenter's switchingCamera flag.
                if (callData.switchingCamera.getAndSet(true)) {
                    break;
                }
                CameraPreviewManager manager = CameraPreviewManager.INSTANCE;
                f.n.b.a<Boolean> switchCallback = new CameraSwitchResult(callData);
                VideoCapturer capturer = CameraPreviewManager.videoCapturer;
                // With no capturer open, or with the manager already switching, the failure is
                // reported through the CameraSwitchResult callback instead of switching.
                if (capturer == null) {
                    switchCallback.onFailure(new Exception("No camera is open so far, so cannot switch the camera"));
                    break;
                }
                if (manager.isSwitching) {
                    switchCallback.onFailure(new Exception("Camera is switching."));
                    break;
                }
                // manager.isSwitching is raised before the asynchronous switchCamera call, so an
                // overlapping request takes the failure path above.
                if (capturer instanceof CameraVideoCapturer) {
                    manager.isSwitching = true;
                    ((CameraVideoCapturer) capturer).switchCamera(new CameraSwitchCallback(manager, switchCallback));
                }
                break;
            }
            case R.id.iv_message:
                binding.messagePanel.showView();
                break;
            // Both the label and the switch toggle the switch; setChecked then fires
            // onCheckedChanged through the listener attached in setupBlurSwitch.
            case R.id.tv_blur:
                // pass down
            case R.id.sb_blur:
                binding.sbBlur.setChecked(!binding.sbBlur.isChecked());
                break;
            case R.id.video_widget:
                // Flips isSpeakerOn and passes the new value, so each tap on the small video swaps
                // which stream fills the screen.
                updateVideoLayout(isSpeakerOn = !isSpeakerOn);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (AnimatedLayoutBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        // Without an arguments bundle, storyId, step and price keep their field defaults.
        if (getArguments() != null) {
            storyId = getArguments().getString("story_id");
            step = getArguments().getInt("step");
            price = getArguments().getInt("price");
        }

        // These controls are forced visible regardless of the layout's own defaults.
        binding.tvBlur.setVisibility(View.VISIBLE);
        binding.sbBlur.setVisibility(View.VISIBLE);
        binding.ivGift.setVisibility(View.VISIBLE);
        binding.extraButton.setVisibility(View.VISIBLE);
        binding.moreButton.setVisibility(View.VISIBLE);

        // The gift guide stays visible until the gift button is tapped once. That flag is
        // persisted in AppPreferences.
        giftGuideShown = AppPreferences.getInstance().getBoolean("video_gift_guide_has_show");
        binding.tvGiftGuide.setVisibility(giftGuideShown ? View.GONE : View.VISIBLE);
        binding.tvGiftGuide.setText(R.string.guide_send_gift);

        binding.rvMessages.setLayoutManager(UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));

        int space = DimenUtils.dp2px(getActivity(), 6);
        binding.rvMessages.addItemDecoration(new SpaceItemDecoration(space, space));

        messageAdapter = new ChatMessageAdapter();
        binding.rvMessages.setAdapter(messageAdapter);
        sourceName = ChatUtils.getSourceFromBundle(getArguments());
        // The conversation mode comes from the arguments. isPaused marks CALL and isStopped marks
        // RING; endCall and getVideoHistoryInfo rely on both later.
        callModeHolder.setMode((CallState) getArguments().getSerializable("EXTRA_CONVER_STATE"));
        isPaused = callModeHolder.getMode() == CallState.CALL;
        isStopped = callModeHolder.getMode() == CallState.RING;
        rippleColor = getResources().getColor(R.color.ripple_color_default);
        // Order matters: setupViews needs the binding, and bindListeners reads presenter fields
        // that initPresenter creates.
        setupViews();
        initPresenter();
        bindListeners();
        CallData callData = presenter;
        // Maps the single key "selected_beauty_index" through the presenter's mapper and consumer;
        // the presenter's disposables hold the subscription.
        callData.disposables.add(FileUtils.subscribe(Observable.just("selected_beauty_index").map(new BeautyIndexMapper(callData)),
                new BeautyIndexConsumer(callData), new EmptyErrorConsumer()));
        SessionManager.getInstance().getMainInfo(new MainInfoCallback(callData));
        // Returns the binding's root view as the fragment's view.
        return this.binding.e;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding can be null if the view was never created, so each binding use here is guarded.
        if (null != binding) {
            binding.messagePanel.destroy();
            binding.giftPanel.destroy();
        }

        if (presenter != null) {
            presenter.destroy();
        }

        //release float window
        if (null != binding) {
            binding.floatView.stopFloat();
        }

        // Releases the shared preview and then drops every registration this fragment made with
        // CameraPreviewManager, SessionManager and HomeDialogManager.
        CameraPreviewManager.INSTANCE.releasePreview();

        CameraPreviewManager.INSTANCE.callbacks.remove(this);
        CameraPreviewManager.INSTANCE.removeFilterListener(this);

        SessionManager.getInstance().removeMainInfoListener(this);
        UIHelper.fixInputMethodManagerLeak(getActivity());
        HomeDialogManager.getInstance().listeners.remove(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener set in onAttach, so later callbacks skip notifying the host.
        callListener = null;
    }

    @Override
    public void onFirstFrameRendered() {
        // Hides the ripple through a posted task with zero delay and starts the float view that
        // onDestroy stops.
        ChatUtils.postDelayedSafely(new HideRippleTask(this), 0L);
        binding.floatView.startFloat();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden fragment skips relayout. updateVideoLayout is a no-op when the layout is
        // already applied.
        if (!isHidden()) {
            updateVideoLayout(isSpeakerOn);

            if (CameraPreviewManager.INSTANCE.rtcSession != null && CameraPreviewManager.INSTANCE.rtcSession.i != null) {
                CameraPreviewManager.INSTANCE.rtcSession.n.a(CameraPreviewManager.INSTANCE.rtcSession.i);
            }
        }
        // The presenter refreshes its state on every start, and any continue-call notification is
        // removed now that the screen is visible.
        presenter.refreshState();

        NotifyManager.getInstance().cancelVideoChatNotification();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving a started call posts a notification with the caller's name and JID and a
        // continue action; onStart cancels it on return. Nothing is posted when the name or
        // remoteJid is empty.
        if (callStarted && callUser != null) {
            NotifyManager notifyManager = NotifyManager.getInstance();
            String name = callUser.getName();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(remoteJid)) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("notify_title", name);
                extras.put("notify_caller", remoteJid);
                extras.put("notify_context",
                        App.instance.getResources().getString(R.string.notification_video_chat_desc));
                extras.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.key);
                notifyManager.showNotification(extras,
                        BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher), false);
            }
        }
        ChatUtils.stopRingtone();
    }

    @Override
    public void onCallFailed(String errorReason) {
        // The host is told about the failure before endCall resets state and may finish the
        // activity.
        if (callListener != null) {
            callListener.onFailed();
        }
        endCall();
    }

    public String storyId;
    public int step;
    /**
     * -1 stands for "not supplied"; initPresenter copies only other values to the presenter.
     */
    public int price = -1;
    /**
     * Price shown in the VIP ask dialog and given to the presenter as its default.
     */
    public int defaultPrice = 100;
    /**
     * Guards the exchange-info send shared by onCallReady and onMainInfoChanged.
     */
    public boolean vipExchangeSent = false;
    /**
     * Last support flag reported by onVipCallInfo for the other side.
     */
    public boolean targetSupportsVip = false;
    /**
     * Cleared when a VIP status event closes or rejects the request.
     */
    public boolean vipCallPending;
    public boolean giftGuideShown;
    /**
     * Cached dialogs: each is built once by its show method and reused on later calls.
     */
    public AlertDialog askDialog;
    public AlertDialog rejectDialog;
    public f.h.a.a.a logger = new f.h.a.a.a("LBE_D");

    @SuppressLint("CheckResult")
    @Override
    public boolean playEffect(f.h.b.a.a.c.a option) {
        // Returns false only when the activity is gone. Otherwise playback is started
        // asynchronously and true is returned straight away.
        if (!ChatUtils.isActivityAlive(getActivity())) {
            return false;
        }
        FragmentActivity activity = getActivity();
        new f.h.b.a.a.a(activity).a(option,
                new f.h.b.a.a.d.a() {
                    @Override
                    public void a() {
                        // When this callback fires, the queue is advanced; if no further effect
                        // starts, the message list fades back in.
                        if (!pollNextEffect(VideoCallFragment.this)) {
                            Colors.fadeVisibility(binding.rvMessages, true, View.GONE);
                        }
                    }

                    @Override
                    public void a(f.h.b.a.a.e.a tracker) {
                        // On this callback the message list is hidden and the effect layer shown
                        // before the tracker starts. The tracker's own completion advances the
                        // queue the same way as the callback above.
                        Colors.fadeVisibility(binding.rvMessages, false, View.GONE);
                        Colors.fadeVisibility(binding.effectLayout, true, View.GONE);
                        tracker.a(new f.h.b.a.a.e.b() {

                            @Override
                            public void a() {
                                if (!pollNextEffect(VideoCallFragment.this)) {
                                    Colors.fadeVisibility(binding.rvMessages, true, View.GONE);
                                }
                            }
                        });
                        tracker.start();
                    }
                }
        ).a(layer -> layer.a(binding.ivEffect), throwable -> {
        });
        return true;
    }

    /**
     * 移除已播放的特效，队列里还有特效时播放下一个
     */
    public static boolean pollNextEffect(VideoCallFragment tracker) {
        // Removes the head of the queue, which is the effect just played. Example: with [A, B],
        // A's end leaves [B] and B is played; with [A], the queue becomes empty, the layer is
        // hidden and its drawable cleared, and false is returned.
        boolean isNeedPollAnother = false;

        tracker.presenter.effectQueue.poll();
        if (tracker.presenter.effectQueue.isEmpty()) {
            tracker.binding.effectLayout.setVisibility(View.GONE);
            tracker.binding.ivEffect.setImageDrawable(null);
        } else {
            isNeedPollAnother = tracker.presenter.playNextEffect(true);
        }

        return isNeedPollAnother;
    }

    /**
     * 显示表情
     */
    @Override
    public boolean showEmoji(EmojiEvent emoji) {
        // A null event returns false and shows nothing.
        if (emoji == null) return false;

        // The emoji view is inflated once and reused. Its bottom margin is the emoji panel's
        // container height, or 224 dp when that height is zero, for example when the panel has not
        // been laid out.
        if (emojiBinding == null) {
            emojiBinding = (ViewImageBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_image_view, binding.emojiAnimContainer, true);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emojiBinding.imageContainer.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            params.width = getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            int ytPos = ((EmojiPanelBinding) binding.emojiPanel.binding).emojiContainer.getHeight();
            params.bottomMargin = Math.abs(ytPos) > 0 ? ytPos : DimenUtils.dp2px(App.instance, 224);   // 高度为0时使用默认高度
            emojiBinding.imageContainer.setLayoutParams(params);
            emojiBinding.imageContainer.setTag(AppConstants.EMOJI_VIEW_TAG);
        }
        Object tag;
        if (binding.emojiAnimContainer.getChildCount() > 0) {
            tag = binding.emojiAnimContainer.getChildAt(0).getTag();
        } else {
            tag = null;
        }
        // The container is rebuilt only when its first child is not the tagged emoji view, so
        // repeated emojis reuse the view already attached.
        if (!(tag instanceof Integer && tag == AppConstants.EMOJI_VIEW_TAG)) {
            binding.emojiAnimContainer.removeAllViews();
            binding.emojiAnimContainer.addView(emojiBinding.e);
        }
        binding.emojiAnimContainer.setVisibility(View.VISIBLE);
        UIHelper.loadUrlOrPathImage(emojiBinding.ivImage, emoji.material.thumbUrl, emoji.path);
        // After the 600 ms pop-up, the emoji just shown is removed from the queue. The container
        // is hidden when no next emoji starts.
        Colors.popUpAnimator(emojiBinding.e, 600L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                presenter.emojiQueue.poll();
                if (!presenter.playNextEmoji(true)) {
                    binding.emojiAnimContainer.setVisibility(View.GONE);
                }
            }
        }).start();
        return true;
    }

    /**
     * Wall-clock time of the last monitor report; zero makes the first interval check pass
     * immediately.
     */
    public long lastMonitorTime = 0;

    @Override
    public void onFiltered() {
        // Runs only in CONVERSATION mode and only when either the report monitor or the main
        // monitor is switched on.
        if (this.callModeHolder.getMode() == CallState.CONVERSATION
                && ("on".equals(prefs.getString("report_monitor_status", "off"))
                || "on".equals(AppPreferences.getInstance().getString("main_monitor_status")))) {

            int firstFrame = 10;
            int interval = 30;
            // Main-monitor settings take priority and are read as ints. Otherwise the
            // report-monitor strings are parsed, and a parse failure keeps the default of 10 or 30
            // seconds.
            if ("on".equals(AppPreferences.getInstance().getString("main_monitor_status"))) {
                firstFrame = AppPreferences.getInstance().getInt("main_monitor_firstframe");
                interval = AppPreferences.getInstance().getInt("main_monitor_interval");
            } else {
                try {
                    firstFrame = Integer.valueOf(prefs.getString("report_monitor_firstframe", "10"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    interval = Integer.valueOf(prefs.getString("report_monitor_interval", "30"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Periodic report, once the first report has set isConnecting. Example: interval 30
            // sends again only after more than 30000 ms since lastMonitorTime. This check runs
            // before the first-report branch, so the frame that sends the first report does not
            // also send a periodic one.
            if (isConnecting && System.currentTimeMillis() - lastMonitorTime > interval * 1000 && callUser != null) {
                long currentVol = System.currentTimeMillis();

                String ip = "";
                try {
                    // If the client IP cannot be read, the report is still sent with an empty IP.
                    ip = SessionManager.getInstance().getMainInfoCopy().clientIp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CameraPreviewManager.INSTANCE.reportOnlineMonitor(callUser.getEntityID(), ip, isVipChat ? "vip chat" : null);

                lastMonitorTime = System.currentTimeMillis();
            }

            // First report: sent once firstFrame seconds have passed since establishTime, e.g. 10
            // s. isConnecting is set before the send, so this branch runs at most once.
            if (!isConnecting && System.currentTimeMillis() - establishTime >= firstFrame * 1000 && callUser != null) {
                long currentVol = System.currentTimeMillis();
                isConnecting = true;
                String ip = "";
                try {
                    ip = SessionManager.getInstance().getMainInfoCopy().clientIp;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    CameraPreviewManager.INSTANCE.reportOnlineMonitor(callUser.getEntityID(), ip, isVipChat ? "vip chat" : null);
                    lastMonitorTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    @Override
    public void onMainInfoChanged(final VCProto.MainInfoResponse response) {
        // Sends the exchange info only once, the first time main info arrives with VIP chat
        // enabled, if onCallReady has not sent it already.
        if (!vipExchangeSent && ChatUtils.isVipChatEnabled()) {
            vipExchangeSent = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }
    }

    /**
     * Both positions are set in onCallReady from the switch panel's layout; animateSwitch and
     * toggleSwitch read them.
     */
    public int shownX;
    public int hiddenX;

    public void animateSwitch(final boolean show, final ResultCallback<Void> completion) {
        // show true animates from shownX to hiddenX, false from hiddenX to shownX, over 500 ms.
        ValueAnimator anim = ValueAnimator.ofInt(show ? shownX : hiddenX, show ? hiddenX : shownX);
        ValueAnimator.AnimatorUpdateListener updateListener = new ObjectAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                binding.switchPanel.setX(val);
                // Alpha is the fraction of the way from hiddenX to shownX. Example: shownX 40 and
                // hiddenX -160 at val -60 give 100 / 200 = 0.5.
                float alpha = (val - hiddenX) * 1.0f / (shownX - hiddenX);
                binding.switchPanel.setAlpha(alpha);
            }
        };
        anim.addUpdateListener(updateListener);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The completion runs only after the animation ends, and it may be null.
                if (completion != null) {
                    completion.onResult(null);
                }
            }
        });
        anim.setDuration(500L);
        anim.start();
    }

    public void toggleSwitch(ResultCallback<Void> completion) {
        // Animates only when the panel sits exactly at shownX; in every other position the
        // completion runs at once.
        if (binding.switchPanel.getX() == shownX) {
            animateSwitch(true, completion);
        } else if (completion != null) {
            completion.onResult(null);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }

    public void loadProfile(String jid) {
        // Skipped when there is no presenter or the JID is empty. The fetch runs on the IO
        // scheduler, and the result or error is delivered on the main thread to the presenter's
        // consumers.
        if (presenter != null && !TextUtils.isEmpty(jid)) {
            CallData callData = presenter;
            UserRepository.getInstance().getProfileApi().getUserProfile(jid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProfileConsumer(callData), new ProfileErrorConsumer(callData));
        }
    }

    /**
     * 是否加载对方的详细资料
     */
    public boolean shouldShowProfile() {
        // Hook for subclasses; returning false stops bindProfile from fetching the full profile.
        return true;
    }

    @Override
    public boolean isCurrentUser(String jid) {
        return TextUtils.equals(jid, currentJid);
    }

    @Override
    public boolean handleEvent(NetworkEvent event) {
        // Reports every network event as handled.
        return true;
    }

    public static void showRejectDialog(final VideoCallFragment fragment) {
        // The ask dialog is dismissed first so the two VIP dialogs never show together.
        ChatUtils.dismissDialogs(null, fragment.askDialog);

        final String source = fragment.sourceName;
        final String remoteJid = fragment.remoteJid;
        final FragmentActivity activity = fragment.getActivity();
       // The dialog is built only when none is cached and the activity is alive; it cannot be
       // cancelled by back or outside taps.
       if (fragment.rejectDialog == null) {

            if (activity != null && ChatUtils.isActivityAlive(activity)) {
                DialogPrivateChatRejectBinding binding = (DialogPrivateChatRejectBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_private_chat_reject, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                builder.setView(binding.e);
                builder.setCancelable(false);

               AlertDialog alertDialog = builder.create();
                ChatUtils.adjustDialogFullScreen(alertDialog);
                binding.tvContent.setText(
                        ChatUtils.highlightQuotedText(R.string.vip_chat_content_rejected)
                );

                binding.btnConfirm.setOnClickListener(new RejectDialogListener(remoteJid, source,  alertDialog));
                fragment.rejectDialog = alertDialog;
            }
        }

        // Showing and the show event are logged on every call. If no dialog exists, because the
        // activity was gone on first use, nothing is shown or logged.
        if (fragment.rejectDialog != null ) {
            fragment.rejectDialog.show();
            EventLogger.logVipDialogEvent("event_vip_chat_rejected_dialog_show", fragment.remoteJid, fragment.sourceName);
        }
    }

    public static void showAskDialog(final VideoCallFragment fragment) {
        // Closes the reject dialog first, mirroring showRejectDialog.
        ChatUtils.dismissDialogs(null, fragment.rejectDialog);

        final String source = fragment.sourceName;
        final String remoteJid = fragment.remoteJid;
        final SwipeOutCallback receiverType = SwipeOutCallback.USER_RECEIVE;
        final FragmentActivity activity = fragment.getActivity();
       if (fragment.askDialog == null ) {
            ForwardCallback callbackinside = new ForwardCallback(fragment);
            // The price in the text comes from defaultPrice, not from the per-call price field.
            final int diamond = fragment.defaultPrice;
            if (activity != null && ChatUtils.isActivityAlive(activity)) {
                DialogPrivateChatBinding binding = (DialogPrivateChatBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_private_chat, null,  false);

                SpannableStringBuilder spanTitle = ChatUtils.highlightQuotedText(R.string.vip_chat_title);
                String diamondText = activity.getString(R.string.video_chat_price, diamond);
                String ok = activity.getString(R.string.accept);
                String cancel = activity.getString(R.string.reject);
                CharSequence dialogContent = ChatUtils.buildMentionSpan(
                        activity, activity.getString(R.string.tv_hot_chat_user_price, diamondText), diamondText);
                String user_receive = activity.getString(R.string.tv_hot_chat_user_receive);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                builder.setView(binding.e);
                builder.setCancelable(false);

               AlertDialog alertDialog = builder.create();
                ChatUtils.adjustDialogFullScreen(alertDialog);
                binding.setTitle(spanTitle);
                binding.setContent(dialogContent);
                binding.setReceiveText(user_receive);
                binding.buttonBar.setNegativeText(cancel);
                binding.buttonBar.setPositiveText(ok);

                // Both buttons receive the same ForwardCallback wrapping this fragment, plus the
                // dialog so they can close it.
                binding.buttonBar.btnPositive.setOnClickListener(new AskAcceptListener("event_vip_chat_ask_dialog_click_accept", remoteJid, source, callbackinside, alertDialog));
                binding.buttonBar.btnNegative.setOnClickListener(new AskRejectListener("event_vip_chat_ask_dialog_click_reject", remoteJid, source, callbackinside, alertDialog));

                fragment.askDialog = alertDialog;
            }
        }

        // As with the reject dialog, every call shows the cached dialog and logs the show event.
        if (fragment.askDialog != null ) {
            //发送快回提示弹框显示的事件
            fragment.askDialog.show();
            EventLogger.logVipDialogEvent("event_vip_chat_ask_dialog_show", fragment.remoteJid, fragment.sourceName);
        }
    }

    public static void dismissDialogs(VideoCallFragment fragment) {
        // Dismisses both VIP dialogs; they stay cached for reuse.
        ChatUtils.dismissDialogs(null, fragment.rejectDialog, fragment.askDialog);
    }

    /**
     * 【Vip Chat】 VIP状态监控
     */
    @Override
    public void onVipCall(String callSid, Call.VipCallStatus status) {
        // Acts only when VIP chat is enabled, a status is given, and the event's sid equals the
        // current call's non-empty sid; events for other calls are dropped.
        if (ChatUtils.isVipChatEnabled() && status != null && call != null
                && !TextUtils.isEmpty(call.getSid()) && TextUtils.equals(call.getSid(), callSid)) {
           // The dialog work is posted with zero delay, so it runs later on the handler's thread
           // instead of inside the caller.
           ChatUtils.postDelayedSafely(new Runnable() {
                @Override
                public void run() {
                    // Dispatches on the enum ordinal: 0 shows the ask dialog, 1 closes both
                    // dialogs, 2 shows the reject dialog, and any other value is ignored.
                    // Reordering the VipCallStatus constants would change this mapping.
                    switch (status.ordinal()) {
                        case 0:
                            VideoCallFragment.showAskDialog(VideoCallFragment.this);
                            break;

                        case 1:
                           VideoCallFragment.dismissDialogs(VideoCallFragment.this);
                            vipCallPending = false;
                            break;

                        case 2:
                            VideoCallFragment.showRejectDialog(VideoCallFragment.this);
                            vipCallPending = false;
                            break;

                        default:
                            break;
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onVipCallInfo(String jid, boolean isSupportVipChat) {
        // The logged target is the current remoteJid, together with the local and remote support
        // flags.
        String targetJid = remoteJid;

       targetSupportsVip = isSupportVipChat;
        String source = sourceName;
        boolean support = ChatUtils.isVipChatEnabled();

        Map<String, Object> params = EventLogger.newParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("is_target_support",String.valueOf(targetSupportsVip));
        params.put("is_support", String.valueOf(support));
        EventLogger.sendEvent("event_vip_chat_support_check", params);
    }

    /**
     * 回复对方的 VIP 聊天请求
     *
     * @param accept 是否接受
     */
    public void respondVipChat(Boolean accept) {
        // A null accept throws NullPointerException on this first line, before any response is
        // sent.
        accept.booleanValue();
        // The response goes out for the current call's sid, which is empty when no call is set.
        XMPPCallManager.shared().responseVipChat(getCallSid(), accept);
    }

    @Override
    public void onError2(Throwable throwable) {
        // Every error reaching this callback shows the generic network error.
        DimenUtils.showNetworkError();

    }

}
