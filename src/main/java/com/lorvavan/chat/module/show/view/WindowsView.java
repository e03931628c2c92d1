/*
 * Shows three preview windows that each play an anchor's live stream or recorded video, with a
 * call button that slides in once playback is ready. The caller hands in slot data with updateAll
 * or updateOne. startAndHide stops every player and fades the windows out while rolling.
 * stopAndPlay flashes and then runs playOne for each slot. onPlayReady starts a per-second
 * TimerHandler. A timeout or a player error goes to onPlayFinish, which logs through stopVideo,
 * shows the "left" state and then falls back to the recorded video or asks the fruit machine for
 * another pick. All per-slot arrays are indexed 0 to COUNT-1, and the listener must be a
 * ShowFragment.RollerListenerImpl, because it is cast to that type.
 */
package com.lorvavan.chat.module.show.view;

import app.binding.ItemWindowsBinding;
import app.binding.WindowsBaseBinding;
import params.EventParams;
import app.show.fruit.player.LivePlayerView;
import app.show.fruit.player.PlayerCallback;
import app.show.fruit.player.LivePlayer;
import app.session.BalanceManager;
import app.session.SessionManager;
import app.show.cache.FruitRemainReportCallback;
import app.notice.ShowFragment;
import app.show.cache.ShowImageLoader;
import util.Logger;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import android.graphics.Bitmap;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.BirthdayUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import app.analytics.EventLogger;

public class WindowsView extends FrameLayout {

    /**
     * These type strings are stored in loadTypes and logged as "type" in the play and state
     * events.
     */
    private static final String TYPE_LIVE = "live";
    private static final String TYPE_VIDEO = "video";
    /**
     * COUNT sizes every per-slot array and matches the three windows, buttons and cards that the
     * constructor wires.
     */
    private static final int COUNT = 3;

    private WindowsBaseBinding binding;
    private ItemWindowsBinding[] items;
    /**
     * Holds the view currently used for each slot's playback, live or recorded; onPlayReady shows
     * it and loadNext hides it.
     */
    private View[] videos;
    private View[] buttons;

    private LivePlayer[] players;
    /**
     * While true, playOne and loadNext do nothing. startAndHide sets it; resetAll and stopAndPlay
     * clear it.
     */
    private boolean isRolling = false;
    private TimerHandler timerHandler;
    /**
     * True once the current play of a slot reached onPlayReady; it picks "success" or "failed" in
     * the log and decides the live-to-video fallback.
     */
    private boolean[] results;
    /**
     * The time in milliseconds when a slot's play began. stopVideo sets it back to 0, so each play
     * is reported only once.
     */
    private long[] loadStarts;
    /**
     * Seconds from start to ready. 0 means not ready yet, and stopVideo then fills in the time
     * elapsed so far.
     */
    private int[] loadDurations;
    /**
     * The URL each slot is playing, checked by isLoad so that the same stream never runs in two
     * windows at once.
     */
    private String[] loadUrls;
    private String[] loadTypes;
    /**
     * The slot data for each window; playOne sets an entry to null when it has nothing to play.
     */
    private FruitSlot[] fruits;
    private RollListener listener;

    /**
     * An empty marker type; the code relies only on the object being a
     * ShowFragment.RollerListenerImpl.
     */
    public interface RollListener {
    }

    public interface SnapshotCallback {
        void onSnapshot(ArrayList<String> jids, ArrayList<Bitmap> bitmaps);
    }

    public WindowsView(Context context) {
        this(context, null);
    }

    public WindowsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame, wires the three buttons and cards to clickAt, and
     * allocates the per-slot arrays with COUNT entries.
     */
    public WindowsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (WindowsBaseBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_windows, this, true);
        items = new ItemWindowsBinding[]{binding.window1, binding.window2, binding.window3};
        videos = new View[items.length];
        buttons = new View[]{binding.callButton1, binding.callButton2, binding.callButton3};

        // Widths are known only after the first layout pass, so name widths and the window height
        // are set from this listener.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        binding.callButton1.setOnClickListener(view -> {
            firstCallClicked(view);
        });
        binding.callButton2.setOnClickListener(view -> {
            secondCallClicked(view);
        });
        binding.callButton3.setOnClickListener(view -> {
            thirdCallClicked(view);
        });
        binding.cardView1.setOnClickListener(view -> {
            firstCardClicked(view);
        });
        binding.cardView2.setOnClickListener(view -> {
            secondCardClicked(view);
        });
        binding.cardView3.setOnClickListener(view -> {
            thirdCardClicked(view);
        });

        players = new LivePlayer[items.length];
        timerHandler = new TimerHandler(this);
        results = new boolean[COUNT];
        loadStarts = new long[COUNT];
        loadDurations = new int[COUNT];
        loadUrls = new String[COUNT];
        loadTypes = new String[COUNT];
        fruits = new FruitSlot[COUNT];
    }

    /** The windows' taps as the app's merged click listeners hand them on. */
    public static void onFirstCallClicked(WindowsView windows, View view) {
        windows.firstCallClicked(view);
    }

    public static void onSecondCallClicked(WindowsView windows, View view) {
        windows.secondCallClicked(view);
    }

    public static void onSecondCardClicked(WindowsView windows, View view) {
        windows.secondCardClicked(view);
    }

    /** A tap on any window's call button or card, told apart by the view tapped. */
    public static void handleClick(WindowsView windows, View view) {
        // A view that matches no button or card is ignored. A match on a button passes isCall as
        // true, and a match on a card passes false.
        View[] cards = {windows.binding.cardView1, windows.binding.cardView2, windows.binding.cardView3};
        for (int i = 0; i < COUNT; i++) {
            if (view == windows.buttons[i] || view == cards[i]) {
                windows.clickAt(i, view == windows.buttons[i]);
            }
        }
    }

    private void firstCallClicked(View view) {
        clickAt(0, true);
    }

    private void secondCallClicked(View view) {
        clickAt(1, true);
    }

    private void thirdCallClicked(View view) {
        clickAt(2, true);
    }

    private void firstCardClicked(View view) {
        clickAt(0, false);
    }

    private void secondCardClicked(View view) {
        clickAt(1, false);
    }

    private void thirdCardClicked(View view) {
        clickAt(2, false);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public final void onGlobalLayout() {
            // The listener is removed first, so the sizing below runs only after the first layout.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            int maxWidth = binding.window1.getRoot().getWidth();
            // For example, a 300 px window at density 3 gives 300 − 105 = 195 px for the name.
            maxWidth -= DimenUtils.dpToPx(35);
            for (ItemWindowsBinding view : items) {
                view.nameText.setMaxWidth(maxWidth);
                view.stateLayout.setEnabled(false);
            }

            ViewGroup.LayoutParams layoutParams = binding.windowsLayout.getLayoutParams();
            // The windows row gets 20dp plus ShowImageLoader.itemHeight.
            layoutParams.height = DimenUtils.dpToPx(20) + ShowImageLoader.itemHeight;
        }
    };

    /**
     * Starts a call only when the slot's button is VISIBLE, which showButton sets when its
     * animation starts, and when the slot has data. The button and the card differ only in the
     * event name logged.
     */
    private void clickAt(int i, boolean isCall) {
        if (buttons[i].getVisibility() == VISIBLE && fruits[i] != null) {
            VCProto.MatchAnchorItem item = fruits[i].item;
            LiveActivity.startCall(getContext(), item.jid, "show", null, "show", false, item.videoChatPrice);
            String str = isCall ? "event_show_call_click" : "event_show_card_click";
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("star_jid", item.jid);
            EventLogger.sendEvent(str, logParams);
        }
    }

    /**
     * Builds a new AnchorInfo with the item's jid, status, vcard and both chat prices.
     */
    private static VCProto.AnchorInfo convert(VCProto.MatchAnchorItem item) {
        VCProto.AnchorInfo anchorInfo = new VCProto.AnchorInfo();
        anchorInfo.jid = item.jid;
        anchorInfo.status = item.status;
        anchorInfo.vcard = item.vcard;
        anchorInfo.videoChatPrice = item.videoChatPrice;
        anchorInfo.vipChatPrice = item.vipChatPrice;
        return anchorInfo;
    }

    /**
     * Stores the given array itself rather than a copy, so playOne's nulling of entries is seen by
     * the caller too.
     */
    public void updateAll(FruitSlot[] slots) {
        fruits = slots;
    }

    /**
     * Replaces only one slot and plays it at once, preferring live; playOne returns early if
     * rolling.
     */
    public void updateOne(FruitSlot[] slots, int index) {
        fruits[index] = slots[index];
        playOne(index, true);
    }

    /**
     * Stops and reports all players, then posts the switch to the "who" state, so it runs on a
     * later pass of the UI thread's queue after the animations are cleared.
     */
    public void resetAll() {
        isRolling = false;
        stopAll();
        clearAnim();
        post(this::showAllItems);
    }

    private void showAllItems() {
        for (int i = 0; i < COUNT; i++) {
            showWho(items[i]);
            hideView(buttons[i]);
        }
    }

    private void clearAnim() {
        binding.flashView.clearAnimation();
        for (int i = 0; i < COUNT; i++) {
            items[i].getRoot().clearAnimation();
            buttons[i].clearAnimation();
        }
    }

    /**
     * TextUtils.equals matches two nulls, but playOne calls this only with a non-empty URL, so
     * empty slots never match.
     */
    private boolean isLoad(String url) {
        for (String s : loadUrls) {
            if (TextUtils.equals(s, url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the slot's old video and asks the fruit machine for a new pick at this position.
     */
    private void loadNext(int pos, String type) {
        if (isRolling) {
            return;
        }
        if (videos[pos] != null) {
            videos[pos].setVisibility(GONE);
        }
        ShowFragment.RollerListenerImpl callback =
                (ShowFragment.RollerListenerImpl) listener;
        callback.fragment.binding.fruitMachine.pickOne(pos, type);
    }

    private void onPlayFinish(int pos, String message, boolean isLive) {
        // stopVideo must run before loadUrls[pos] is cleared, because it logs that URL.
        stopVideo(pos, message);
        showLeft(items[pos]);
        hideView(buttons[pos]);
        loadUrls[pos] = null;
        // A live stream that never started falls back to the recorded video
        boolean fallback = isLive && !results[pos]
                && fruits[pos] != null && fruits[pos].item != null
                && !TextUtils.isEmpty(fruits[pos].item.qcVideoUrl);
        // Because loadUrls[pos] is already null, playOne's isLoad check does not reject this
        // slot's own recorded URL. For example, a live stream that fails before ready falls back
        // to the video, while one that played and then timed out does not.
        if (fallback) {
            playOne(pos, false);
        } else if (BalanceManager.isVip()) {
            loadNext(pos, "next");
        }
    }

    /**
     * Chooses and starts one slot's playback. Without data, the slot shows "no user". In sight
     * mode it shows the anchor's info and the call button without playing anything.
     */
    private void playOne(int index, boolean preferLive) {
        if (isRolling) {
            return;
        }
        if (fruits[index] == null || fruits[index].item == null) {
            fruits[index] = null;
            showNoUser(items[index]);
            return;
        }

        if (SessionManager.isSightEnabled()) {
            showLoading(items[index]);
            setAnchorInfo(fruits[index].item.vcard, items[index]);
            showButton(index);
            return;
        }

        // The live pull URL is used only when preferLive is set and the URL is non-empty;
        // otherwise the recorded qcVideoUrl is used.
        String url = null;
        boolean isLive = false;
        if (preferLive && !TextUtils.isEmpty(fruits[index].item.pullUrl)) {
            url = fruits[index].item.pullUrl;
            isLive = true;
        } else if (!TextUtils.isEmpty(fruits[index].item.qcVideoUrl)) {
            url = fruits[index].item.qcVideoUrl;
        }

        // For example, if slot 1 has no pull URL and its recorded URL is already playing in slot
        // 0, slot 1 is emptied and shows "no user".
        if (TextUtils.isEmpty(url) || isLoad(url)) {
            fruits[index] = null;
            showNoUser(items[index]);
            return;
        }

        // The URL is recorded before playback starts, so later slots in stopAndPlay's loop already
        // see it in isLoad.
        loadUrls[index] = url;
        loadTypes[index] = isLive ? TYPE_LIVE : TYPE_VIDEO;

        // The stored cover bitmap is shown while the stream loads.
        if (fruits[index].bitmap != null) {
            items[index].coverImage.setImageBitmap(fruits[index].bitmap);
            items[index].coverImage.setEnabled(true);
        }

        EventParams eventParams = EventLogger.createBaseParams();
        eventParams.put("star_jid", fruits[index].item.jid);
        eventParams.put("live_id", fruits[index].item.liveId);
        eventParams.put("type", loadTypes[index]);
        eventParams.put("url", loadUrls[index]);
        eventParams.toString();
        EventLogger.logEvent("event_show_card_play", eventParams);

        playVideo(index, fruits[index].item, isLive);
        showLoading(items[index]);
        setAnchorInfo(fruits[index].item.vcard, items[index]);
    }

    // Counts the playing seconds of each slot and finishes it once the limit is reached.
    public static final class TimerHandler extends Handler {

        /**
         * The view is held weakly; if it is gone, a timeout is dropped and the per-second chain
         * for that slot ends.
         */
        public final WeakReference<WindowsView> viewRef;
        public final int[] elapsedSeconds;
        /**
         * Whether each slot's current play is live, passed to onPlayFinish so that a timed-out
         * live stream can take the fallback path.
         */
        public final boolean[] liveFlags;

        public TimerHandler(WindowsView view) {
            viewRef = new WeakReference<>(view);
            elapsedSeconds = new int[COUNT];
            liveFlags = new boolean[COUNT];
        }

        /**
         * msg.what is the slot index. Each message adds one second for that slot and schedules the
         * next one a second later, until the count reaches ShowImageLoader.maxSpins. A limit of 0
         * or less never times out. For example, with a limit of 15, the first, undelayed message
         * counts 1, so the timeout comes about 14 seconds after ready.
         */
        @Override
        public final void handleMessage(Message msg) {
            int what = msg.what;
            int timeout = ShowImageLoader.maxSpins;
            if (timeout > 0 && ++elapsedSeconds[what] >= timeout) {
                if (viewRef.get() != null) {
                    viewRef.get().onPlayFinish(what, "timeout", liveFlags[what]);
                }
                return;
            }
            sendEmptyMessageDelayed(what, 1000L);
        }
    }

    /**
     * Resets the slot's load stats and starts playback. A live stream uses a new LivePlayerView
     * around liveVideoView, while the recorded videoView is its own player. The callback closes
     * over index and isLive.
     */
    private void playVideo(int index, VCProto.MatchAnchorItem item, boolean isLive) {
        String url = isLive ? item.pullUrl : item.qcVideoUrl;

        loadStarts[index] = System.currentTimeMillis();
        loadDurations[index] = 0;
        results[index] = false;
        videos[index] = isLive ? items[index].liveVideoView : items[index].videoView;
        players[index] = isLive ? new LivePlayerView(getContext(), items[index].liveVideoView) : items[index].videoView;
        players[index].play(url, new PlayerCallback() {
            @Override
            public void onPlayReady() {
                results[index] = true;
                // For example, ready 2500 ms after start gives 2500/1000 = 2, plus 1, so 3
                // seconds; a ready inside the first second still logs 1.
                loadDurations[index] = 1 + ((int) ((System.currentTimeMillis() - loadStarts[index]) / 1000));
                Thread.currentThread().getName();
                if (videos[index] != null) {
                    videos[index].setVisibility(VISIBLE);
                }
                items[index].stateLayout.setEnabled(false);
                items[index].coverImage.setEnabled(false);
                showButton(index);

                timerHandler.liveFlags[index] = isLive;
                timerHandler.elapsedSeconds[index] = 0;
                // Pending messages are removed first, so each slot has only one counting chain.
                timerHandler.removeMessages(index);
                timerHandler.sendEmptyMessage(index);

                ShowFragment fragment = ((ShowFragment.RollerListenerImpl) listener).fragment;
                // Runs on the first ready after the fragment sets reduceRemain, for non-VIP users
                // only; the flag is cleared so that the remaining count is reported once.
                if (fragment.reduceRemain && !BalanceManager.isVip()) {
                    fragment.reduceRemain = false;
                    EventLogger.logEvent("event_show_reduce_remain", EventLogger.newParams());
                    ApiProvider.requestFruitsRemain(null, 2, new FruitRemainReportCallback());
                }
            }

            @Override
            public void onPlayError(int code, String reason) {
                // Errors share the timeout's finish path, with the player's reason logged as
                // failed_reason.
                onPlayFinish(index, reason, isLive);
            }

            @Override
            public void onPlayStart() {
            }

            @Override
            public void onNetBusy(String message) {
            }
        });
    }

    /**
     * Slides the button from 20dp below its place to 13dp above it with overshoot while fading in
     * over 500 ms. setFillAfter keeps it at the end position.
     */
    private void showButton(int index) {
        float height = DimenUtils.dip2px(20.0F);
        float offset = DimenUtils.dip2px(13.0F);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, height,
                Animation.ABSOLUTE, -offset);
        animation.setInterpolator(new OvershootInterpolator(1.0F));

        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);

        AnimationSet as = new AnimationSet(false);
        as.setDuration(500);
        as.setFillAfter(true);
        as.addAnimation(animation);
        as.addAnimation(alpha);

        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The button becomes VISIBLE when the animation starts, which is the condition
                // clickAt checks before starting a call.
                buttons[index].setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        buttons[index].startAnimation(as);
    }

    /**
     * Resets a window to the "who" placeholder, with the info layout hidden.
     */
    private void showWho(ItemWindowsBinding item) {
        item.stateLayout.setEnabled(false);

        item.shimmerLayout.stopShimmerAnimation();
        item.whoLayout.setVisibility(VISIBLE);
        item.infoLayout.setVisibility(GONE);

        hideAllForReview(item);

        showView(item.getRoot());
    }

    /**
     * Shows that the anchor left. VIP users also see the loading shimmer and tip, since
     * onPlayFinish asks for a new pick for them.
     */
    private void showLeft(ItemWindowsBinding item) {
        item.stateLayout.setEnabled(true);

        BalanceManager.getInstance();
        boolean isVipUser = BalanceManager.isVip();
        if (isVipUser) {
            item.loadingImage.setVisibility(VISIBLE);
            item.shimmerLayout.startShimmerAnimation();
            item.leftTipView.setVisibility(VISIBLE);
        } else {
            item.shimmerLayout.stopShimmerAnimation();
            item.loadingImage.setVisibility(GONE);
            item.leftTipView.setVisibility(GONE);
        }

        item.statusText.setText(R.string.show_left);
        item.whoLayout.setVisibility(GONE);
        item.infoLayout.setVisibility(GONE);
        item.liveVideoView.setVisibility(GONE);
        item.videoView.setVisibility(GONE);

        hideAllForReview(item);

        showView(item.getRoot());
    }

    /**
     * Called by each state method after its own settings, so in sight mode the state and info
     * layouts end up hidden whatever that method set.
     */
    private void hideAllForReview(ItemWindowsBinding item) {
        if (SessionManager.isSightEnabled()) {
            item.stateLayout.setVisibility(GONE);
            item.infoLayout.setVisibility(GONE);
        }
    }

    private void showNoUser(ItemWindowsBinding item) {
        item.stateLayout.setEnabled(true);

        item.shimmerLayout.stopShimmerAnimation();
        item.loadingImage.setVisibility(GONE);
        item.statusText.setText(R.string.show_no_user);
        item.leftTipView.setVisibility(GONE);
        item.whoLayout.setVisibility(GONE);
        item.infoLayout.setVisibility(GONE);
        item.liveVideoView.setVisibility(GONE);
        item.videoView.setVisibility(GONE);

        hideAllForReview(item);

        showView(item.getRoot());
    }

    /**
     * Leaves the video views untouched, so a started player can still be shown when it becomes
     * ready.
     */
    private void showLoading(ItemWindowsBinding item) {
        item.stateLayout.setEnabled(true);

        item.loadingImage.setVisibility(VISIBLE);
        item.shimmerLayout.startShimmerAnimation();
        item.statusText.setText(R.string.show_loading);
        item.leftTipView.setVisibility(GONE);
        item.whoLayout.setVisibility(GONE);
        item.infoLayout.setVisibility(VISIBLE);

        hideAllForReview(item);

        showView(item.getRoot());
    }

    /**
     * Computes the age against the server time when mainInfoResponse is present, and against the
     * device clock otherwise. A parse failure leaves the age at 0, which hides the age text.
     */
    private void setAnchorInfo(VCProto.VCard vCard, ItemWindowsBinding item) {
        if (vCard != null) {
            item.infoLayout.setVisibility(VISIBLE);
            item.nameText.setText(vCard.nickName);

            int age = 0;
            SessionManager sessionManager = SessionManager.getInstance();
            try {
                UserProfile.Birthday birthday =
                        UserProfile.Birthday.parseFormatedString(vCard.dateOfBirth);
                long time = System.currentTimeMillis();
                VCProto.MainInfoResponse mainInfoResponse = sessionManager.mainInfoResponse;
                if (mainInfoResponse != null) {
                    time = mainInfoResponse.serverTime;
                }
                age = BirthdayUtils.getAge(time, birthday);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (age <= 0) {
                item.ageText.setVisibility(GONE);
            } else {
                item.ageText.setVisibility(VISIBLE);
                // Gender 2 gets the pink badge; any other value gets blue.
                item.ageText.setBackgroundResource(vCard.gender == 2
                        ? R.drawable.oval10pink
                        : R.drawable.oval10blue);
                item.ageText.setText(String.valueOf(age));
            }

            String deCountry =
                    Logger.getCountryName(vCard.countryCode);
            item.countryText.setText(deCountry);
        } else {
            item.infoLayout.setVisibility(GONE);
        }
    }

    /**
     * Reports and finishes a play only if one was started and not yet reported (loadStarts > 0)
     * and the slot has data, so calling stopAll after onPlayFinish logs nothing twice.
     */
    private void stopVideo(int index, String reason) {
        if (loadStarts[index] > 0
                && fruits[index] != null) {
            if (loadDurations[index] == 0) {
                long current = System.currentTimeMillis();
                // A play that never became ready logs the time waited so far; for example, 7900 ms
                // gives 7.
                loadDurations[index] = (int) ((current - loadStarts[index]) / 1000);
            }
            loadStarts[index] = 0;
            VCProto.MatchAnchorItem item = fruits[index].item;
            // duration is the number of seconds counted by TimerHandler since ready.
            long duration = timerHandler.elapsedSeconds[index];
            long loadingDuration = loadDurations[index];
            EventParams eventParams = EventLogger.newParams();
            eventParams.put("star_jid", item.jid);
            eventParams.put("duration", duration);
            eventParams.put("loading_duration", loadingDuration);
            eventParams.put("result", results[index] ? "success" : "failed");
            eventParams.put("failed_reason", reason);
            eventParams.put("live_id", item.liveId);
            eventParams.put("type", loadTypes[index]);
            eventParams.put("url", loadUrls[index]);
            eventParams.toString();
            EventLogger.logEvent("event_show_card_state", eventParams);

            timerHandler.elapsedSeconds[index] = 0;
            timerHandler.removeMessages(index);
            if (players[index] != null) {
                players[index].finish();
            }
        }
    }

    public void startAndHide() {
        // isRolling is set before stopping, so playOne and loadNext triggered meanwhile do
        // nothing.
        isRolling = true;
        stopAll();
        hideAll();
    }

    public void stopAll() {
        for (int index = 0; index < COUNT; index++) {
            stopVideo(index, "manual_finish");
        }
        // All URLs are cleared so that none of them blocks the next round's isLoad check.
        Arrays.fill(loadUrls, null);
    }

    public void hideAll() {
        clearAnim();
        for (int index = 0; index < COUNT; index++) {
            hideView(items[index].getRoot());
            hideView(buttons[index]);
        }
    }

    public void stopAndPlay() {
        isRolling = false;
        // Flashes 400 ms in and 400 ms back out (one reversed repeat), then starts all three
        // slots, preferring live.
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(400L);
        alpha.setRepeatCount(1);
        alpha.setRepeatMode(Animation.REVERSE);

        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.flashView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.flashView.setVisibility(INVISIBLE);
                for (int index = 0; index < COUNT; index++) {
                    playOne(index, true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.flashView.startAnimation(alpha);
    }

    public void setListener(RollListener rollerListener) {
        listener = rollerListener;
    }

    /**
     * Only visible views fade out, and HideAnimationListener makes them INVISIBLE at the end.
     */
    private void hideView(View view) {
        if (view.getVisibility() == VISIBLE) {
            AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
            alpha.setDuration(500L);
            alpha.setAnimationListener(new HideAnimationListener(view));
            view.startAnimation(alpha);
        }
    }

    /**
     * The view is made VISIBLE before the fade-in so that the animation is drawn.
     */
    private void showView(View view) {
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);
            AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
            alpha.setDuration(500L);
            alpha.setAnimationListener(new EmptyAnimationListener());
            view.startAnimation(alpha);
        }
    }

    /**
     * Returns the jids and bitmaps of the windows. In sight mode it uses the slots' stored bitmaps
     * at once. Otherwise the counter starts at one per slot: a slot with no started player or no
     * data uses its count right away, and the others count down in SnapshotCollector when their
     * snapshot arrives.
     */
    public void snapshot(SnapshotCallback snapshotCallback) {
        int[] countArr = new int[1];
        countArr[0] = 3;
        ArrayList jids = new ArrayList<>();
        ArrayList bitmaps = new ArrayList<>();
        if (SessionManager.isSightEnabled()) {
            for (FruitSlot slot : fruits) {
                if (slot != null && slot.item != null) {
                    jids.add(slot.item.jid);
                    bitmaps.add(slot.bitmap);
                }
            }
            snapshotCallback.onSnapshot(jids, bitmaps);
            return;
        }

        for (int i = 0; i < COUNT; i++) {
            // For example, with slots 0 and 2 playing and slot 1 empty, the count goes from 3 to 2
            // here, and the two snapshots bring it to 0. If no slot is playing, the callback runs
            // inside this loop.
            if (players[i] == null
                    || !players[i].isStart()
                    || fruits[i] == null) {
                countArr[0] = countArr[0] - 1;
                if (countArr[0] == 0) {
                    snapshotCallback.onSnapshot(jids, bitmaps);
                }
            } else {
                String jid = fruits[i].item.jid;
                players[i].getSnapshot(new SnapshotCollector(
                        jid, jids, bitmaps, countArr, snapshotCallback));
            }
        }
    }

    public void release() {
        // Releases the recorded video view of each of the three windows.
        if (binding != null) {
            binding.window1.videoView.release();
            binding.window2.videoView.release();
            binding.window3.videoView.release();
        }
    }
}
