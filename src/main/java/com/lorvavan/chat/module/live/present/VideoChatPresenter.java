/*
 * Drives the in-call screen of a video chat. It routes messages of the current thread (gifts,
 * stickers, translations, demand-gift requests) into the fragment's views, and queues props and
 * emojis for animated playback. It also ticks a call-duration label once per second through a
 * main-looper Handler, applies beauty filters from a list filled by BeautyListLoader, and mirrors
 * the gems balance. Incoming messages arrive through onMessageAdded or eventListener and all pass
 * through handleIncomingMessage. Sends report back through GiftSendObserver, which feeds
 * onMessageUpdated or onMessageChanged to refresh the gift list and log results.
 */
package com.lorvavan.chat.module.live.present;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import co.chatsdk.core.session.NM;
import android.util.Pair;
import constants.ViewTags;
import io.reactivex.disposables.Disposable;
import effect.ViewEffects;
import download.DownloadEvent;
import download.FileDownloadEvent;
import download.FileDownloadListener;
import app.chat.util.MaterialManager;
import download.FileType;
import download.PathUtils;
import app.chat.message.material.MaterialItem;
import app.thread.model.ThreadItem;
import app.message.MessageModel;
import events.EventListener;
import app.message.MessageStatus;
import app.main.core.module.chat.history.binder.message.model.SystemMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.chat.message.Fruit;
import app.chat.message.ErrorLogger;
import app.chat.message.MessageSender;
import co.chatsdk.core.dao.DaoCore;
import app.chat.message.UserSession;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Observable;
import player.PropPlayer;
import prefs.AppPreferences;
import app.util.gift.GiftNameFormatter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import app.session.AccountInfoListener;
import app.session.BalanceManager;
import app.session.SessionManager;
import com.lorvavan.chat.utility.TimeUtils;
import params.EventParams;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.fragment.CallEndAnimatorListener;
import com.lorvavan.chat.module.live.fragment.MatchingStateListener;
import com.lorvavan.chat.module.live.fragment.VideoChatBaseFragment;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.live.view.MessageListener;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.BeautyView;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Map;

/**
 * One instance serves as text-send, beauty-selection, Handler and account-change listener, so all
 * of those callbacks share the queues, lists and fields below.
 */
public abstract class VideoChatPresenter  implements Fruit,
        VideoChatInputView.TextSendListener, BeautyView.OnBeautySelectedListener,
        Handler.Callback, AccountInfoListener {

    /**
     * Cast to VideoChatFragment for the balance labels and to VideoChatBaseFragment everywhere
     * else, so the object passed in must satisfy both casts.
     */
    public final MessageListener view;
    public final Context context;
    /**
     * Props whose asset is still downloading, keyed by asset path. handleIncomingMessage adds
     * entries, and propListener reads them when a download finishes; this class only adds and
     * reads.
     */
    public final HashMap<String, VCProto.VPBProp> propsByPath = new HashMap<>();
    public final LinkedHashSet disposables = new LinkedHashSet<>();

    /** A chat message posted to the app's EventHub reaches the call page like an incoming one. */
    public final EventListener eventListener = event -> {
        if (event instanceof MessageModel) {
            // Hops to the main looper because handleIncomingMessage updates views and starts
            // animations.
            LiveHelper.getMainHandler().post(() -> handleIncomingMessage((MessageModel) event));
        }
    };

    /**
     * Identifies this call's chat thread. Messages are handled only while UserSession reports this
     * thread as current, and outgoing gifts and stickers are sent into it.
     */
    public final ThreadItem sessionTag =
            new ThreadItem();

    /**
     * The Handler uses this presenter as its callback, so delayed message 1 comes back to
     * handleMessage on the main thread. The balance is shown without animation (false) here and
     * animated (true) in onChange.
     */
    public VideoChatPresenter(FragmentActivity activity, MessageListener view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper(), this);
        context = activity;
        beautyList = new ArrayList<>();

        // Update gems text
        long gems = BalanceManager.getInstance().getGemsBalance();
        ((VideoChatFragment) view).binding.coinsView.updateCoins(gems, false);
        ((VideoChatFragment) view).binding.giftCoinsView.updateCoins(gems, false);
        BillingStatTracker.getInstance().notifyUpdate(257);
    }

    /**
     * Fills title and price from the locally known prop when the gift id resolves. If the id is
     * unknown, the message's own title and price are logged unchanged. Logs the send result with
     * the current user's jid as sender and targetJid as receiver.
     */
    public final void reportGiftResult(DemandGiftMessage giftMessage) {
        // If has gift item, update price
        VCProto.VPBProp giftItem = LiveHelper.findPropById(giftMessage.giftId);
        if (giftItem != null) {
            giftMessage.title = giftItem.title;
            giftMessage.price = giftItem.gemsPrice;
        }

        String targetJid = this.targetJid;
        EventParams params = EventLogger.createBaseParams();
        params.put("gift_id", giftMessage.giftId);
        params.put("gift_name", giftMessage.title);
        params.put("price", String.valueOf(giftMessage.price));
        params.put("result", giftMessage.status.name());
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", targetJid);
        EventLogger.sendEvent("event_star_send_gift_message_result", params);
    }

    // ----------------------- Timer ----------------------- //

    public boolean timerEnabled = true;
    public String targetJid;
    /**
     * Call start in SystemClock.elapsedRealtime milliseconds. A value of 0 or less means not
     * started, and the label then shows zero duration.
     */
    public long startTime;
    public final Handler handler;

    /**
     * Self-rescheduling tick: each run renders the elapsed time and queues message 1 one second
     * later, and handleMessage routes that message back here. One call therefore starts a loop
     * that runs until message 1 is removed from handler. Example: 3,725,000 ms is at least one
     * hour (3,600,000 ms), so the H:mm:ss pattern is used; 125,000 ms uses mm:ss.
     */
    public final void updateTimer() {
        long elapsedTime = 0;
        if (startTime > 0) {
            elapsedTime = SystemClock.elapsedRealtime() - startTime;
            // Clamps a negative difference, such as a startTime later than now, to zero.
            elapsedTime = Math.max(0, elapsedTime);
        }
        final String formatted;
        if (elapsedTime >= TimeUnit.HOURS.toMillis(1)) {
            formatted = TimeUtils.formatDuration(elapsedTime, "H:mm:ss");
        } else {
            formatted = TimeUtils.formatDuration(elapsedTime, "mm:ss");
        }
        ((VideoChatBaseFragment) view).binding.callDurationView.setText(formatted);
        long current = TimeUnit.SECONDS.toMillis(1);
        // Dropping any pending tick first keeps a single loop alive, even when updateTimer is
        // called again from outside.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, current);
    }

    /**
     * @see Handler.Callback
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 1 is consumed. Other messages return false, so the Handler falls back to
        // its own handleMessage.
        switch (msg.what) {
            case 1:
                updateTimer();
                return true;
            default:
                return false;
        }
    }

    /**
     * Ignores null messages, and any message while this call's thread is not current. A successful
     * gift refreshes the account, and the new balance then arrives through onChange. The log
     * source is derived here: a gift whose propId equals the fragment's pendingSid answers a
     * star's request ("star_ask_for_gifts"); any other gift counts as "gift_button".
     */
    @Override
    public final void onMessageUpdated(final MessageModel message) {
        if (message == null || !UserSession.getInstance().isCurrentThread(sessionTag.getThread()))
            return;

        if (message instanceof GiftMessage) {
            GiftMessage pb = (GiftMessage) message;
            if (pb.status == MessageStatus.SendSuccess) {
                SessionManager.getInstance().refreshAccount(null);
            }
            String source = TextUtils.equals(pb.propId, ((VideoChatBaseFragment) view).pendingSid)
                    ? "star_ask_for_gifts" : "gift_button";
            EventLogger.logSendGiftResult(pb, targetJid, source);
        } else if (message instanceof DemandGiftMessage) {
            DemandGiftMessage giftMessage = (DemandGiftMessage) message;
            reportGiftResult(giftMessage);
        }

        // Refresh the item shown for this message
        VideoChatBaseFragment fragment = (VideoChatBaseFragment) view;
        // indexOf depends on MessageModel equality. Only a message already in the adapter gets its
        // row replaced and redrawn; others are skipped.
        int index = fragment.giftAdapter.items.indexOf(message);
        if (index >= 0) {
            fragment.giftAdapter.items.set(index, message);
            fragment.giftAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Follows one send stream. Each emission is added as a new message, unless an item with the
     * same entityId is already in the gift list; in that case only its status is reapplied.
     * onError and onComplete then stamp SendFailed or SendSuccess on the last emitted message.
     * With a source the result is reported through onMessageChanged, and without one through
     * onMessageUpdated.
     */
    public final class GiftSendObserver implements Observer {

        public MessageModel message;
        public String source;

        public GiftSendObserver() {
        }

        public GiftSendObserver(String source) {
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Do nothing
        }

        @Override
        public void onNext(Object value) {
            MessageModel msg = (MessageModel) value;
            // Find old message
            boolean isOldMsg = false;
            // Matches by entityId rather than equality, so a re-emitted copy of a listed message
            // counts as old.
            for (int i = 0; i < ((VideoChatBaseFragment) view).giftAdapter.items.size(); i++) {
                MessageModel item = (MessageModel) ((VideoChatBaseFragment) view).giftAdapter.items.get(i);
                if (TextUtils.equals(item.entityId, msg.entityId)) {
                    isOldMsg = true;
                    break;
                }
            }

            if (!isOldMsg) {
                // For new message, add to list.
                handleIncomingMessage(msg);
            } else {
                // For old message, update status only
                onSendStatus(msg.status);
            }
            // Stored so the terminal callbacks can set the final status. If the stream ends before
            // any onNext, onSendStatus does nothing.
            this.message = msg;
        }

        @Override
        public void onError(Throwable e) {
            onSendStatus(MessageStatus.SendFailed);
        }

        @Override
        public void onComplete() {
            onSendStatus(MessageStatus.SendSuccess);
        }

        public final void onSendStatus(MessageStatus status) {
            if (message != null) {
                message.status = status;
                if (TextUtils.isEmpty(source)) {
                    onMessageUpdated(message);
                } else {
                    onMessageChanged(message, source);
                }
            }
        }
    }

    /**
     * Same flow as onMessageUpdated, except the log source comes from the caller instead of the
     * pendingSid comparison.
     */
    private void onMessageChanged(final MessageModel message, final String source) {
        if (message == null || !UserSession.getInstance().isCurrentThread(sessionTag.getThread()))
            return;

        if (message instanceof GiftMessage) {
            GiftMessage pb = (GiftMessage) message;
            if (pb.status == MessageStatus.SendSuccess) {
                SessionManager.getInstance().refreshAccount(null);
            }
            EventLogger.logSendGiftResult(pb, targetJid, source);
        } else if (message instanceof DemandGiftMessage) {
            DemandGiftMessage giftMessage = (DemandGiftMessage) message;
            reportGiftResult(giftMessage);
        }

        VideoChatBaseFragment fragment = (VideoChatBaseFragment) view;
        int index = fragment.giftAdapter.items.indexOf(message);
        if (index >= 0) {
            fragment.giftAdapter.items.set(index, message);
            fragment.giftAdapter.notifyItemChanged(index);
        }
    }

    // ----------------------- Props ----------------------- //

    public final ConcurrentLinkedQueue<VCProto.VPBProp> propQueue =
            new ConcurrentLinkedQueue<>();

    public int refreshSeconds = 30;

    public int maxCount = 100;

    /**
     * Cleared by BeautyListLoader.onFailure; this class itself never sets it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Add prop to queue and play it automatically.
     */
    public final void enqueueProp(VCProto.VPBProp prop, String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return;
        }

        boolean notify = propQueue.isEmpty();
        propQueue.offer(prop);
        playNextProp(notify);
    }

    /**
     * Play the prop at the head of the queue.
     *
     * @param notify if true, play prop. If false, do nothing.
     * @return true if playing was started, false if queue is empty
     */
    public final boolean playNextProp(boolean notify) {
        if (!notify) {
            return false;
        }

        if (propQueue.isEmpty()) {
            return false;
        }

        // If building or playing the head throws, that head is polled off and the next one is
        // tried recursively. A run of failing props is therefore discarded one by one, until one
        // starts or the queue empties.
        try {
            VCProto.VPBProp prop = propQueue.element();
            Pair pair = GiftNameFormatter.load(prop);

            VideoChatBaseFragment fragment = (VideoChatBaseFragment) this.view;

            // With a dead activity nothing plays and the head stays queued, so the method returns
            // false without dropping it.
            if (LiveHelper.isActivityAlive(fragment.getActivity())) {
                FragmentActivity activity = fragment.getActivity();
                new PropPlayer(activity)
                        .play(pair, new MatchingStateListener(fragment))
                        .subscribe(new ConsumerSingleObserver<>(
                                effect -> ((ViewEffects.Effect) effect).applyTo(fragment.rippleColor),
                                error -> { }));
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Clear with exception
            propQueue.poll();
            return playNextProp(true);
        }
    }

    /**
     * Sends the prop as a gift into this call's thread. Passing a source makes GiftSendObserver
     * report through onMessageChanged with that source.
     */
    public final void sendPropMessage(VCProto.VPBProp propItem, String from, String to, String source) {
        MessageSender messageSender = UserSession.getInstance().getMessageSender();
        messageSender.sendGift(
                sessionTag, propItem,
                false, to, from, 101)
                .subscribe(new GiftSendObserver(source));
    }

    /**
     * Second half of the download branch in handleIncomingMessage. When a finished file's path is
     * in propsByPath, that prop is enqueued with its resource URL. Events must be
     * FileDownloadEvent instances or the cast throws.
     */
    public final FileDownloadListener propListener = new FileDownloadListener() {

        @Override
        public final void onEvent(DownloadEvent event) {
            FileDownloadEvent ev = (FileDownloadEvent) event;
            String assetPath = ev.path;
            if (propsByPath.containsKey(assetPath)) {
                VCProto.VPBProp item = propsByPath.get(assetPath);
                if (item != null) {
                    enqueueProp(item, GiftNameFormatter.getResourceUrl(item));
                }
            }
        }
    };

    /**
     * Handle incoming message/broadcast
     */
    public final void handleIncomingMessage(MessageModel msg) {
        UserSession session = UserSession.getInstance();
        boolean inThread;
        synchronized (session) {
            // A null msg, or one without a stored message, counts as outside the thread and is
            // ignored.
            if (msg != null && msg.fetchMessage() != null) {
                inThread = session.isCurrentThread(msg.fetchMessage().getThread());
            } else {
                inThread = false;
            }
        }
        if (!inThread) {
            return;
        }
        if (msg instanceof SystemMessage) {
            return;
        }
        if (msg instanceof ChatTranslation) {
            view.onEvent((ChatTranslation) msg);
        } else if (msg instanceof GiftMessage) {
            GiftMessage message = (GiftMessage) msg;

            GiftMessage filledMessage = LiveHelper.fillPropItemIfPresent(message);

            view.onEvent(filledMessage);

            // Play prop

            VCProto.VPBProp propItem = LiveHelper.findPropById(message.propId);
            // A prop plays only if its id resolves locally to a prop whose own id is non-empty.
            if (propItem != null && !TextUtils.isEmpty(propItem.id)) {

                // Bundled props play straight from the file in the pair's second slot; a missing
                // pair or file plays nothing.
                if (GiftNameFormatter.isBundled(propItem)) {
                    Pair pair = GiftNameFormatter.getBundledPair(propItem);

                    if (pair != null) {
                        File output = (File) pair.second;
                        if (output != null) {
                            enqueueProp(propItem, output.getAbsolutePath());
                        }
                    }
                } else if (GiftNameFormatter.isResourceReady(propItem)) {
                    String assetPath = GiftNameFormatter.getResourceUrl(propItem);
                    enqueueProp(propItem, assetPath);
                } else {
                    // Not on the device yet: remember the prop under its path and start the
                    // download, so propListener can enqueue it once the file arrives.
                    String assetPath = GiftNameFormatter.getResourceUrl(propItem);
                    if (!TextUtils.isEmpty(assetPath)) {
                        propsByPath.put(assetPath, propItem);
                        MaterialManager.getInstance().download(assetPath);
                    }
                }
            }
        } else if (msg instanceof StickerMessage) {
            StickerMessage message = (StickerMessage) msg;
            view.onEvent(message);
            // Add emoji to queue
            VCProto.Material item = new VCProto.Material();
            item.name = message.text;
            item.id = message.resId;
            item.thumbUrl = message.url;
            MaterialItem.Builder builder = new MaterialItem.Builder();
            builder.type = 2;
            builder.material = item;
            builder.imagePath = getEmojiPath(item);
            MaterialItem emojiItem = new MaterialItem(builder);
            // Same start rule as enqueueProp: only a sticker landing in an empty queue starts the
            // animation.
            boolean notify = emojiQueue.isEmpty();
            emojiQueue.offer(emojiItem);
            playNextEmoji(notify);
        } else if (msg instanceof DemandGiftMessage) {
            DemandGiftMessage message = (DemandGiftMessage) msg;
            view.onEvent(message);
        } else {
            return;
        }
        // Only the four handled types get here. Their stored message is marked read and saved
        // through DaoCore.
        if(msg.fetchMessage() != null) {
            // Clear unread flag
            msg.fetchMessage().setIsRead(Boolean.TRUE);
        }
        DaoCore.updateEntity(msg.fetchMessage());
    }

    //===================================Beauty  START  ================================
    public final ArrayList<BeautyInfo> beautyList;
    private static final String KEY_BEAUTY_INDEX = "selected_beauty_index";
    private static final String KEY_BLUR = "blur_switcher";

    /**
     * The index is saved and the filter name logged only when applyBeautyFilter finds an entry
     * there. An out-of-range index is still logged as event_use_filter, but it is never saved.
     */
    @Override
    public final void onBeautySelected(int index) {
        boolean useBeauty = applyBeautyFilter(index);
        if (useBeauty) {
            AppPreferences.getInstance().putInt(index, KEY_BEAUTY_INDEX);

            BeautyInfo beautyInfo = beautyList != null && index >= 0 && index < beautyList.size()
                    ? beautyList.get(index) : null;
            if (null != beautyInfo) {
                Map<String, Object> logParams = EventLogger.createBaseParams();
                logParams.put("type", beautyInfo.getName());
                EventLogger.sendEvent("event_video_use_beauty", logParams);
            }
        }
    }

    /**
     * Apply the saved beauty filter unless blur is switched on.
     */
    public final void applySavedBeauty() {
        if (AppPreferences.getInstance().getBoolean(KEY_BLUR)) {
            return;
        }
        int savedIndex = AppPreferences.getInstance().getInt(KEY_BEAUTY_INDEX);
        applyBeautyFilter(savedIndex);
    }

    /**
     * Apply the beauty filter at the given index.
     *
     * @return {@code true} if a beauty filter exists at this index, {@code false}
     * otherwise
     */
    public final boolean applyBeautyFilter(int index) {
        BeautyInfo beautyInfo = beautyList != null && index >= 0 && index < beautyList.size()
                ? beautyList.get(index) : null;

        EventParams params = EventLogger.createBaseParams();
        params.put("filter_index", index);
        EventLogger.sendEvent("event_use_filter", params);

        LiveStreamManager streamManager = LiveStreamManager.instance;
        if (null != streamManager.filterCapturer && null != beautyInfo) {
            beautyInfo.getCheek();
            beautyInfo.getChin();
            beautyInfo.getDermabrasion();
            beautyInfo.getEye();
            beautyInfo.getRosy();
            beautyInfo.getWhite();
            String downloadUrl = beautyInfo.getFilterMaterial().downloadUrl;
        }
        return null != beautyInfo;
    }

    //===================================Beauty  END  ================================

    public final ConcurrentLinkedQueue<MaterialItem> emojiQueue
            = new ConcurrentLinkedQueue<>();

    /**
     * Returns false when the queue is empty or the caller did not ask to start. Otherwise it shows
     * the head item's image in a reusable overlay and runs a pop-in followed by a fly-out.
     * CallEndAnimatorListener receives the animation callbacks.
     */
    public final boolean playNextEmoji(boolean notify) {
        if (emojiQueue.isEmpty()) {
            return false;
        }
        if (!notify) {
            return false;
        }
        MaterialItem item = emojiQueue.element();
        VideoChatBaseFragment fragment = (VideoChatBaseFragment) view;
        if (item == null) {
            return false;
        }
        // Inflated once per fragment and then reused. Its square size comes from a dimen, and it
        // is pinned bottom-centre above the emoji panel.
        if (fragment.emojiBinding == null) {
            fragment.emojiBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(),
                    R.layout.view_image_view, fragment.binding.emojiContainer, true);
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) fragment.emojiBinding.contentLayout.getLayoutParams();
            layoutParams.height = fragment.getResources()
                    .getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            layoutParams.width = fragment.getResources()
                    .getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            int panelHeight = fragment.binding.emojiPanel.getHeight();
            // Before layout the panel height reads 0, so a 224 dp margin is used instead.
            layoutParams.bottomMargin = panelHeight == 0 ? DimenUtils.dpToPx(App.instance, 224) : panelHeight;
            fragment.emojiBinding.contentLayout.setLayoutParams(layoutParams);
            fragment.emojiBinding.contentLayout.setTag(ViewTags.EMOJI_VIEW_TAG);
        }
        Object tag;
        // The overlay is (re)attached only when the container's first child is not tagged
        // EMOJI_VIEW_TAG. Foreign content is cleared, and the overlay is never added twice.
        if (fragment.binding.emojiContainer.getChildCount() > 0) {
            tag = fragment.binding.emojiContainer.getChildAt(0).getTag();
        } else {
            tag = null;
        }
        if (!(tag instanceof Integer && tag == ViewTags.EMOJI_VIEW_TAG)) {
            fragment.binding.emojiContainer.removeAllViews();
            fragment.binding.emojiContainer.addView(fragment.emojiBinding.getRoot());
        }
        fragment.binding.emojiContainer.setVisibility(View.VISIBLE);
        UIHelper.loadUrlOrPathImage(fragment.emojiBinding.imageView, item.material.thumbUrl, item.imagePath);

        // Pop the emoji up from below, hold it, then fly it out upwards
        View emojiView = fragment.emojiBinding.getRoot();
        CallEndAnimatorListener listener = new CallEndAnimatorListener(fragment);
        AnimatorSet set = new AnimatorSet();
        // The emoji starts a third of the screen height below its rest spot, e.g. 640 px on a 1920
        // px screen. It rises to 0 over 480 ms after a 100 ms delay, and holds for 1000 ms. It
        // then moves to -640 over 600 ms while shrinking and fading, about 2180 ms in all.
        float offset = DimenUtils.getScreenHeight() / 3;
        // Setting the start state up front keeps the view hidden and lowered during the 100 ms
        // start delay, before the first keyframe applies.
        emojiView.setTranslationY(offset);
        emojiView.setScaleX(0.0F);
        emojiView.setScaleY(0.0F);
        ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(emojiView,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, offset),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)));
        showAnimator.setDuration(480L);
        showAnimator.setInterpolator(new OvershootInterpolator());
        showAnimator.setStartDelay(100L);
        ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(emojiView,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, -offset)),
                PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)));
        hideAnimator.setStartDelay(1000L);
        hideAnimator.setDuration(600L);
        hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(3.0F));
        // playSequentially starts hideAnimator only when showAnimator ends, so its 1000 ms start
        // delay is the hold time.
        set.playSequentially(showAnimator, hideAnimator);
        set.addListener(listener);
        set.start();
        return true;
    }

    /**
     * Shows the refreshed balance animated (true); a null info leaves the labels as they are.
     */
    @Override
    public final void onChange(VCProto.AccountInfo info) {
        if (info != null) {
            long gems = BalanceManager.getInstance().getGemsBalance();
            ((VideoChatFragment) view).binding.coinsView.updateCoins(gems, true);
            ((VideoChatFragment) view).binding.giftCoinsView.updateCoins(gems, true);
            BillingStatTracker.getInstance().notifyUpdate(257);
        }
    }

    /**
     * The thread argument is not consulted; handleIncomingMessage does its own current-thread
     * check.
     */
    @Override
    public final void onMessageAdded(co.chatsdk.core.dao.Thread thread, MessageModel message) {
        handleIncomingMessage(message);
    }

    public final void onMessageRead(MessageModel message) {
    }

    /**
     * Logs the choice, then sends the sticker through NM into this call's thread. The result is
     * mapped through ErrorLogger into a GiftSendObserver without a source. Status changes
     * therefore report through onMessageUpdated, and the first emission adds the sticker via
     * handleIncomingMessage.
     */
    public final OnItemClickListener emojiClickListener =
            new OnItemClickListener() {
                @Override
                public final void onItemClick(Object value) {
                    MaterialItem item = (MaterialItem) value;
                    // Send emoji
                    EventParams params = EventLogger.createBaseParams();
                    params.put("target_jid", targetJid);
                    params.put("emoji_name", item.material.name);
                    EventLogger.sendEvent("event_send_emoji", params);

                    MessageSender messageSender = UserSession.getInstance().getMessageSender();
                    Observable eventItemObservable = NM.thread().sendMessageWithSticker(
                            item.material.thumbUrl, item.material.id, item.material.name,
                            sessionTag.getThread(), null, 101);
                    new io.reactivex.internal.operators.observable.ObservableMap<>(eventItemObservable, new ErrorLogger())
                            .subscribe(new GiftSendObserver());
                }
            };

    /**
     * Finds the emoji category holding a material with the same id. It joins that category's
     * package path with the emoji name and adds the PNG extension through PathUtils. The first id
     * match ends both loops. Returns null when no category matches, or when the package path or
     * the name is empty.
     */
    private String getEmojiPath(VCProto.Material item) {
        String url = null;
        String emojiName;
        ArrayList<VCProto.MaterialCategory> categories = LiveHelper.getMaterialCategories(MaterialType.EMOJI);
        boolean findEmoji = false;
        if (!categories.isEmpty()) {
            for (VCProto.MaterialCategory category : categories) {
                for (VCProto.Material material : category.materials) {
                    if (TextUtils.equals(material.id, item.id)) {
                        String packagePath = MaterialManager.getInstance()
                                .getPackagePath(category.packageUrl);
                        emojiName = item.name;
                        if (!(TextUtils.isEmpty(packagePath) || TextUtils.isEmpty(emojiName))) {
                            url = PathUtils.withExtension(PathUtils
                                    .join(packagePath, emojiName), FileType.PNG);
                        }
                        findEmoji = true;
                        break;
                    }
                }
                if (findEmoji) {
                    break;
                }
            }
        }
        return url;
    }
}
