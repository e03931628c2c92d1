/*
 * Runs a swipe-card matching screen: it loads a list of anchor items, plays a staged
 * loading-to-result transition, then shows cards that the user swipes to like or dislike,
 * alongside a small front-camera preview. loadMatchList subscribes to MatchListLiveData and posts
 * a 20-second timeout. Results reach handleMatchResult, which in the MATCH_LOADING state schedules
 * MESSAGE_MATCH_LOADING_END. handleMessage then animates the result views, fills cardAdapter and
 * later moves to MATCH_RESULT. Swipes from CardPanelLayout go through cardSwitchListener into
 * handleSwipe, which updates swipe counters in AppPreferences, logs events and reports the like
 * state. matchState and the main-looper handler are shared by every step; lifecycle and visibility
 * callbacks pause and resume the camera, countdown and card media.
 */
package com.lorvavan.chat.module.match;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.analytics.EventLogger;
import app.base.BindingFragment;
import app.binding.DiscoverLayoutBinding;
import app.notify.ImageLoader;
import listener.SwipeDismissListener;
import livedata.MatchFilterStore;
import livedata.MatchListLiveData;
import livedata.MatchRequestTracker;
import params.EventParams;
import permission.PermissionHelper;
import prefs.AppPreferences;
import app.resource.Resource;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.dialog.CameraPermissionDialog;
import com.lorvavan.chat.module.dialog.DialogManager;
import com.lorvavan.chat.module.home.DismissCallback;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.MatchCardListener;
import com.lorvavan.chat.ui.widgets.MatchLikeDialog;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.lorvavan.chat.ui.widgets.WorkInfoDialog;
import com.lorvavan.chat.ui.widgets.WorkInfoReloadClickListener;
import com.lorvavan.chat.ui.widgets.WorkInfoSettingsClickListener;
import com.lorvavan.chat.ui.widgets.camera.CameraView;
import com.lorvavan.chat.ui.widgets.camera.base.AspectRatio;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements Handler.Callback so that messages sent through its own handler come back to
 * handleMessage. It receives permission results as PermissionCallbacks and registers itself on
 * binding.countDownView as the countdown listener.
 */
@SuppressWarnings("unchecked")
public class MatchFragment extends BindingFragment<DiscoverLayoutBinding> implements Handler.Callback,
        PermissionHelper.PermissionCallbacks, DislikeCountDownView.CountDownListener, MatchCardListener {

    /**
     * Message codes handled in handleMessage. Each code triggers one delayed step of the screen,
     * and removeMessages uses the same codes to cancel a pending step.
     */
    private static final int MESSAGE_MATCH_LOADING_END = 10003;
    private static final int MESSAGE_MATCH_RESULT_SHOW = 10004;
    private static final int MESSAGE_MATCH_TIMEOUT = 10007;
    private static final int MESSAGE_FAKE_COUNT_START = 10008;
    private static final int MESSAGE_FAKE_COUNT_UPDATE = 10009;
    private static final int MESSAGE_TYPE_WRITING_MESSAGE = 10010;
    /**
     * Posted from several places with a 1500 or 2000 ms delay; stopCamera removes it so that a
     * queued start cannot reopen the camera after a pause.
     */
    private static final int MESSAGE_START_CAMERA = 10006;

    /**
     * If neither a success nor an error result removes MESSAGE_MATCH_TIMEOUT within 20 seconds, a
     * synthetic error Resource is fed into handleMatchResult.
     */
    private static final long MATCH_TIMEOUT = 20 * 1000L;
    /**
     * Set by loadMatchList and used by handleMatchResult to make loading last at least 6 s; a
     * reply after 2500 ms delays the loading end by 3500 ms.
     */
    public long lastRequestTime = 0L;

    /**
     * Created in initView on the main looper with this fragment as callback; it is null before
     * that, which is why several methods check it.
     */
    public Handler handler;
    public int pendingIndex = 0;

    public SwipeCardAdapter cardAdapter;

    /**
     * True once an observer is registered on MatchListLiveData, so later loadMatchList calls only
     * bump the request id instead of registering again; initView and onDestroy reset it.
     */
    public boolean requestStarted = false;

    /**
     * The number shown in onlineCountView, seeded by MESSAGE_FAKE_COUNT_START and moved by
     * MESSAGE_FAKE_COUNT_UPDATE; while it is zero or below, the update loop stops.
     */
    public int displayedCount = 0;
    /**
     * Set when a card is shown; handleSwipe subtracts it and reports whole seconds, so 7450 ms on
     * a card is logged as 7.
     */
    public long lastSwipeTime = 0L;

    /**
     * Drives the screen flow: NORMAL, MATCH_RESULT_SHOW, MATCH_RESULT and MATCH_NO_CARD are set
     * here, MATCH_LOADING is read; countdown, camera and card display act only in MATCH_RESULT.
     */
    public androidx.lifecycle.MutableLiveData<MatchState> matchState;
    public CameraView cameraView;
    /**
     * Ensures checkCameraPermission shows the permission dialog at most once per fragment
     * instance.
     */
    public boolean cameraPermissionShown = false;
    public CameraPermissionDialog permissionDialog;

    /**
     * Written by cameraCallback: true after the camera closes, false after it opens.
     */
    public final AtomicBoolean cameraPaused = new AtomicBoolean(false);
    /**
     * Set when onActivityResult swipes the top card; onResume then skips one showCardAt call and
     * clears the flag.
     */
    public boolean swipedByResult = false;
    /**
     * Zero means not yet computed; the first MESSAGE_MATCH_LOADING_END fills it in.
     */
    public int countDownOffset = 0;
    public MatchFilterView matchFilterView;
    public DialogInterface.OnDismissListener dismissListener = null;
    /**
     * Jids already swiped in this fragment. Only the first swipe of a jid consumes a free swipe
     * and is reported with is_valid true and free flag 1.
     */
    public ArrayList likedJids;
    public MatchLikeDialog likeDialog;
    /**
     * Created together with dismissListener on the first shown card and given to handleSwipe for
     * likes, where it becomes the like dialog's countdown listener.
     */
    public DialogInterface.OnDismissListener secondaryDismissListener = null;

    /**
     * Returns the list only when the current value of MatchListLiveData has SUCCESS status; with
     * no value, or a loading or error value, it returns null, so callers check for null and size.
     */
    public static List getMatchList() {
        if (MatchListLiveData.getInstance().d() != null) {
            if (MatchListLiveData.getInstance().d().status == Resource.Status.SUCCESS) {
                Resource resource = MatchListLiveData.getInstance().d();
                return (List) resource.data;

            }
        }
        return null;
    }

    /**
     * True while the stored free swipe count is positive or the account is VIP. If account info or
     * its userAccount is null, the result depends only on the count.
     */
    public static boolean canSwipe() {
        return AppPreferences.getInstance().getLong("match_free_swipe_count") > 0 ||
                (SessionManager.getInstance().getAccountInfoCopy() != null
                        && SessionManager.getInstance().getAccountInfoCopy().userAccount != null
                        && SessionManager.getInstance().getAccountInfoCopy().userAccount.isVip);
    }

    /**
     * Processes one swipe of the card at adapter index index. It stops the countdown and releases
     * the current card media, then, for a MatchAnchorItem only, updates counters, logs, may
     * preload or show the VIP page or like dialog, reports the like state, and clears the panel
     * when no card is left.
     */
    public static void handleSwipe(final MatchFragment fragment, int index, boolean like, boolean autoSwipe, final DialogInterface.OnDismissListener dismissListener) {
        // force true stops the countdown outright instead of pausing it.
        fragment.pauseCountDown(true);
        final Object data = fragment.cardAdapter.getItem(index);
        fragment.cardAdapter.releaseCurrent();
        if (data instanceof VCProto.MatchAnchorItem) {
            final VCProto.MatchAnchorItem item = (VCProto.MatchAnchorItem) data;
            // Decrements only for a jid not yet in likedJids. With a count of 3, a new jid leaves
            // 2 and a repeat swipe of the same jid leaves it at 2; likedJids is updated only
            // later, after the request is sent.
            if (AppPreferences.getInstance().getLong("match_free_swipe_count") > 0) {
                if (!fragment.likedJids.contains(item.jid)) {
                    AppPreferences.getInstance().putLong(AppPreferences.getInstance().getLong("match_free_swipe_count") - 1, "match_free_swipe_count");
                }
            }
            // card_swipe_count grows on every swipe, repeats included.
            AppPreferences.getInstance().putLong(AppPreferences.getInstance().getLong("card_swipe_count") + 1, "card_swipe_count");

            if (!like) {
                // left swipe: dislike
                String jid = item.jid;
                // autoSwipe comes from typeAuto == 1 in cardSwitchListener.
                String manual = autoSwipe ? "auto" : "manual";
                long costTime = System.currentTimeMillis() - fragment.lastSwipeTime;
                long surplusCount = AppPreferences.getInstance().getLong("match_free_swipe_count");
                long totalCount = AppPreferences.getInstance().getLong("card_swipe_count");
                // Read before the jid is added to likedJids, so it is true on the first swipe of
                // this jid; surplus_count already includes this swipe's decrement.
                boolean isFree = !fragment.likedJids.contains(item.jid);
                EventParams param = EventLogger.createBaseParams();
                param.put("jid", jid);
                param.put("source", "match_card");
                param.put("action", manual);
                param.put("surplus_count", surplusCount);
                param.put("total_count", totalCount);
                param.put("is_valid", String.valueOf(isFree));
                param.put("time", costTime / 1000);
                EventLogger.sendEvent("event_Left_slide_dislike_click", param);
            } else {
                // right swipe: like
                String jid = item.jid;
                long costTime = System.currentTimeMillis() - fragment.lastSwipeTime;
                long surplusCount = AppPreferences.getInstance().getLong("match_free_swipe_count");
                long totalCount = AppPreferences.getInstance().getLong("card_swipe_count");
                boolean isFree = !fragment.likedJids.contains(item.jid);
                EventParams param = EventLogger.createBaseParams();
                param.put("jid", jid);
                param.put("source", "match_card");
                param.put("action", "manual");
                param.put("total_count", totalCount);
                param.put("surplus_count", surplusCount);
                param.put("is_valid", String.valueOf(isFree));
                param.put("time", costTime / 1000);
                EventLogger.sendEvent("event_right_slide_like_click", param);
            }

            // Loads more cards when the panel still has cards, a list value exists that is not
            // loading, and fewer than 3 items lie at or after index. With 10 items and index 8, 10
            // - 8 = 2, so it loads.
            boolean dataPreload = fragment.hasCard() && MatchListLiveData.getInstance().d() != null
                    && MatchListLiveData.getInstance().d().status != Resource.Status.LOADING
                    && fragment.cardAdapter.getCount() - index < 3;
            // Preload more cards when only a few are left.
            if (dataPreload) {
                fragment.loadMatchList();
            }

            // Once the swipe budget is used up and the user is not VIP, the VIP page opens only
            // once across runs; the flag is saved before start so later swipes skip this.
            if (!MatchFragment.canSwipe()) {
                if (!AppPreferences.getInstance().getBoolean("has_show_card_swipe_vip")) {
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        AppPreferences.getInstance().putBoolean("has_show_card_swipe_vip", true);
                        NewVipSubActivity.start(fragment.getActivity(), "home_page_vip_dialog", "discovery");
                        EventLogger.logEvent("event_home_page_vip_dialog_show");
                    }
                }
            }

            // Any like dialog that is still showing is dismissed first, so at most one like dialog
            // is shown; the new dialog's countdown uses the dismissListener passed in.
            if (like && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                if (fragment.likeDialog != null && fragment.likeDialog.isShowing()) {
                    fragment.likeDialog.dismiss();
                }

                fragment.likeDialog = new MatchLikeDialog(fragment.getActivity(), item);
                fragment.likeDialog.binding.countDownView.setCountDownListener(
                        new LikeDialogCountDownListener(fragment, dismissListener));
                fragment.likeDialog.show();

                String targetJid = item.jid;
                EventParams param = EventLogger.createBaseParams();
                param.put("user_jid", SessionManager.getCurrentJid());
                param.put("target_jid", String.valueOf(targetJid));
                EventLogger.sendEvent("event_home_page_like_dialog_show", param);

            }

            String jid = item.jid;
            // Action 1 is sent for a like and 2 for a dislike; the free flag is 1 on a jid's first
            // swipe and 2 afterwards.
            int action = like ? 1 : 2;
            boolean free = !fragment.likedJids.contains(jid);
            ApiHelper.requestAnchorLikeState(fragment.getRequestTag(), 1, jid, action, free ? 1 : 2,
                    new AnchorLikeStateCallback(fragment, action, jid));
            // Added after the request so that the free flag above reflects the state before this
            // swipe.
            if (!fragment.likedJids.contains(item.jid)) {
                fragment.likedJids.add(item.jid);
            }

            // When the panel runs out of cards, the state becomes MATCH_NO_CARD, the screen may
            // turn off, camera and countdown are hidden, the no-card layout shows, and the adapter
            // items are cleared with a change notice.
            if (!fragment.hasCard()) {
                fragment.matchState.setValue(MatchState.MATCH_NO_CARD);

                UIHelper.setKeepScreenOff(fragment.getActivity().getWindow());
                fragment.binding.cameraLayout.changeVisibility(View.GONE);
                fragment.binding.noCardLayout.setVisibility(View.VISIBLE);
                fragment.binding.countDownView.changeVisibility(View.GONE);
                SwipeCardAdapter adapter = fragment.cardAdapter;
                adapter.items.clear();
                adapter.dataSetObservable.notifyChanged();
            }

        }
    }

    /**
     * Shows the camera permission dialog only when the activity is live, the dialog has not been
     * shown before and CAMERA is missing; in every other case the card flow resumes at once. The
     * dialog's callback is a PermissionDialogCallback bound to this fragment.
     */
    public static void checkCameraPermission(MatchFragment fragment) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.cameraPermissionShown
                && !PermissionHelper.hasPermission(App.instance, Manifest.permission.CAMERA)) {
            CameraPermissionDialog dialog = new CameraPermissionDialog(fragment.getActivity(),
                    fragment.getActivity().getWindow().getDecorView(), fragment.getTopAnchorItem());
            fragment.permissionDialog = dialog;
            dialog.callback = new PermissionDialogCallback(fragment);
            dialog.show();
            EventLogger.logEvent("event_home_page_permission_show");
            fragment.cameraPermissionShown = true;
        } else {
            fragment.resumeCardFlow();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.discover_layout;
    }

    @Override
    public final void initView() {
        // Handler and matchState are created first because the later steps and all delayed
        // messages rely on them.
        handler = new Handler(Looper.getMainLooper(), this);
        matchState = new androidx.lifecycle.MutableLiveData<>();
        matchState.setValue(MatchState.NORMAL);

        binding.setFragment(this);
        requestStarted = false;
        likedJids = new ArrayList();

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.headAnimationView.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Head animation spans the screen width with height width / 1.23; on a 1080 px wide screen
        // that is 878 px.
        lp.height = (int) (lp.width / 1.23);
        binding.headAnimationView.setLayoutParams(lp);


        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.cameraLayout.getLayoutParams();
        // Camera preview is 2/9 of the screen width and 1.5 times as tall, so 240 x 360 px on a
        // 1080 px wide screen; the bottom margin is 48 dp plus 3.5% of screen height.
        layoutParams.width = App.instance.getResources().getDisplayMetrics().widthPixels * 2 / 9;
        layoutParams.height = layoutParams.width * 3 / 2;
        layoutParams.bottomMargin = (int) (DimenUtils.dpToPx(48)
                + getResources().getDisplayMetrics().heightPixels * 0.035);
        binding.cameraLayout.setLayoutParams(layoutParams);

        binding.countDownView.setCountDownListener(this);
        binding.headAnimationView.setImageAssetsFolder("match_head");

        // The guide texts are stored as a JSON array string; any JSONException, such as from
        // malformed text, passes null to tipSwitchView instead of a partial list.
        String guideResult = AppPreferences.getInstance().getString("guide_page_result");
        ArrayList<String> guideTexts;
        try {
            JSONArray array = new JSONArray(guideResult);
            guideTexts = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                guideTexts.add(array.getString(i));
            }
        } catch (JSONException e) {
            guideTexts = null;
        }
        binding.tipSwitchView.setTexts(guideTexts);

        // The swipe listener is set before the adapter, so callbacks from the first layout of
        // cards reach cardSwitchListener.
        binding.cardPanelLayout.setCardSwitchListener(cardSwitchListener);
        cardAdapter = new SwipeCardAdapter(getActivity());
        binding.cardPanelLayout.setAdapter(cardAdapter);
        cardAdapter.visibilityController = visibilityController;

        // Double-checked lazy creation of the MatchFilterStore singleton under the class lock.
        if (MatchFilterStore.instance == null) {
            synchronized (MatchFilterStore.class) {
                if (MatchFilterStore.instance == null) {
                    MatchFilterStore.instance = new MatchFilterStore();
                }
            }
        }
        MatchFilterStore.instance.j(null);
        // The observer registered here with this fragment as owner has an empty callback.
        MatchFilterStore.getInstance().e(this, new FreeSwipeCountObserver());

        EventLogger.logEvent("event_home_page_show");
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo newUserInfo) {
    }

    /**
     * Returns true for every message; once the activity is gone or finishing, messages are dropped
     * with no effect.
     */
    @Override
    public final boolean handleMessage(final Message msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }

        switch (msg.what) {
            // Ends loading: needs the fragment attached to a host and fragment manager. It sets
            // MATCH_RESULT_SHOW, runs the result animations, schedules MESSAGE_MATCH_RESULT_SHOW 4
            // s later and appends the loaded list to the adapter.
            case MESSAGE_MATCH_LOADING_END: {
                if (getHost() == null || getFragmentManager() == null) {
                    break;
                }
                matchState.setValue(MatchState.MATCH_RESULT_SHOW);
                if (countDownOffset == 0) {
                    int top = binding.anchorView.getTop();
                    // Vertical distance from the anchor view's centre to the middle of the screen
                    // height less 47 dp. With top 600, height 200, screen 2000 px and 47 dp at 141
                    // px: 600 + 100 - 1859 / 2 gives -229.
                    int offsetBottom = (int) (top + binding.anchorView.getHeight() / 2 - (getResources().getDisplayMetrics().heightPixels - DimenUtils.dpToPx(47)) / 2);
                    countDownOffset = offsetBottom;
                }

                // Staggered reveal: loading fades out over 300 ms and is set to GONE when done;
                // the card moves in after 100 ms, the title after 400 ms and the tip after 700 ms.
                binding.loadingLayout.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.loadingLayout.setVisibility(View.GONE);
                            }
                        }).start();
                binding.resultTitleView.animate()
                        .alpha(1f)
                        .translationY(0)
                        .setStartDelay(400)
                        .setDuration(300)
                        .start();
                binding.resultCardView.animate()
                        .translationY(0)
                        .setStartDelay(100)
                        .setDuration(300)
                        .start();
                binding.resultTipView.animate()
                        .alpha(1f)
                        .translationY(0)
                        .setDuration(200)
                        .setStartDelay(700)
                        .start();
                handler.sendMessageDelayed(
                        handler.obtainMessage(MESSAGE_MATCH_RESULT_SHOW),
                        4000);
                EventLogger.logEvent("event_home_page_loading_show");

                SwipeCardAdapter adapter = cardAdapter;
                List list = getMatchList();
                if (list != null && list.size() > 0) {
                    adapter.items.addAll(list);
                    adapter.dataSetObservable.notifyChanged();
                }
            }
            break;

            // MATCH_RESULT is set before the fade so that controlCountDown, which returns early in
            // any other state, can resume the countdown. The camera is scheduled to start 1.5 s
            // after the result layout is gone.
            case MESSAGE_MATCH_RESULT_SHOW: {
                matchState.setValue(MatchState.MATCH_RESULT);

                EventLogger.logEvent("event_home_page_card_show");
                UIHelper.setKeepScreenOn(getActivity().getWindow());
                binding.countDownView.setVisibility(View.GONE);
                binding.resultLayout.animate()
                        .alpha(0)
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.resultLayout.setVisibility(View.GONE);
                                controlCountDown(false);
                                handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_START_CAMERA), 1500);
                            }
                        }).start();
            }
            break;

            // The timeout reuses the error path in handleMatchResult, which shows the error layout
            // if loading is still visible.
            case MESSAGE_MATCH_TIMEOUT: {
                Resource<List<VCProto.MatchAnchorItem>> errorRes = Resource.error(null, "data request time out");
                handleMatchResult(errorRes);
            }
            break;

            // Starts the camera only with CAMERA granted, in MATCH_RESULT and with a live
            // activity. It attaches and starts when there is no view, the view is detached or the
            // camera is not open; any Exception or Error from this is caught with no further
            // action.
            case MESSAGE_START_CAMERA: {
                if (PermissionHelper.hasPermission(App.instance, Manifest.permission.CAMERA)
                        && matchState.getValue() == MatchState.MATCH_RESULT
                        && getActivity() != null && !getActivity().isFinishing()) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // only when granted the camera permission.
                        try {
                            if (null == cameraView || cameraView.getParent() == null || !cameraView.isCameraOpened()) {
                                attachCameraView();
                                cameraView.start();
                                cameraView.isCameraOpened();
                            }
                        } catch (Exception e) {
                        } catch (Error e) {
                        }
                    }
                }
            }
            break;

            case MESSAGE_FAKE_COUNT_START: {
                try {
                    final int base = 2837;
                    final int randomMax = 2532;
                    // Picks a value from 2837 up to 5368, since Math.random() * 2532 + 2837 is
                    // truncated to int.
                    final int randomNum = (int) (Math.random() * randomMax + base);
                    displayedCount = randomNum;
                    // Writes the value only when the current text parses to zero or less; text
                    // that is not a number throws, and the catch then skips scheduling the update
                    // loop as well.
                    int currentCount = Integer.valueOf(String.valueOf(binding.onlineCountView.getText()));
                    if (currentCount <= 0) {
                        binding.onlineCountView.setContent(String.valueOf(randomNum));
                    }

                    if (getUserVisibleHint()) {
                        int delay = 5000;
                        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FAKE_COUNT_UPDATE), delay);
                    }
                } catch (Exception e) {
                }
            }
            break;

            // Every 5 s it moves the count by a step of 15 to 34, adding with probability about
            // 0.6 and otherwise subtracting; 3000 with step 20 becomes 3020 or 2980.
            case MESSAGE_FAKE_COUNT_UPDATE: {
                if (displayedCount > 0) {
                    int step = (int) (Math.random() * 20.0 + 15.0);
                    // increase with 60% probability, otherwise decrease
                    if (Math.random() <= 0.6) {
                        displayedCount += step;
                    } else {
                        displayedCount -= step;
                    }
                    int delay = 5000;
                    binding.onlineCountView.setContent(String.valueOf(displayedCount), false);
                    handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FAKE_COUNT_UPDATE), delay);
                }
            }
            break;

            case MESSAGE_TYPE_WRITING_MESSAGE: {
                // msg.obj must be a String, or the cast throws.
                String text = (String) msg.obj;
                binding.typingTextView.setContent(text);
            }
            break;

        }
        return true;
    }

    /**
     * Only the camera permission matters here; granting it closes the permission dialog and logs
     * the result.
     */
    @Override
    public final void onPermissionsGranted(ArrayList listPermissionsNeeded) {
        if (listPermissionsNeeded.contains(Manifest.permission.CAMERA)) {
            dismissPermissionDialog();
            EventLogger.logHomePagePermissionResult(true);
        }
    }

    /**
     * When CAMERA is denied permanently, an info dialog offers a settings button and a reload
     * button, each wrapping a listener bound to this fragment.
     */
    @Override
    public final void onPermissionsDenied(List listPermissionsDeniedForever) {
        if (listPermissionsDeniedForever.contains(Manifest.permission.CAMERA)) {
            WorkInfoDialog dialog = new WorkInfoDialog(getActivity());
            ReloadClickListener reloadListener = new ReloadClickListener(this);
            PermissionSettingsClickListener settingsListener = new PermissionSettingsClickListener(this);
            EventLogger.logEvent("event_me_work_info_show");

            dialog.binding.settingsButton.setOnClickListener(new WorkInfoSettingsClickListener(dialog, settingsListener));
            dialog.binding.reloadButton.setOnClickListener(new WorkInfoReloadClickListener(dialog, reloadListener));
            dialog.show();
            EventLogger.logHomePagePermissionResult(false);
        }
    }

    /**
     * Acts only in MATCH_RESULT. With restart true the countdown restarts and is paused at once if
     * the fragment is not visible; with false it resumes only while visible.
     */
    public final void controlCountDown(boolean restart) {
        if (null == binding) {
            return;
        }
        if (matchState.getValue() != MatchState.MATCH_RESULT) {
            return;
        }
        if (restart) {
            binding.countDownView.restartCountDown();
            if (!getUserVisibleHint()) {
                binding.countDownView.pause();
            }

        } else {
            if (getUserVisibleHint()) {
                binding.countDownView.resume();
            }

        }
    }

    /**
     * Plays the head animation after 500 ms, and only while the start layout is visible and the
     * animation is not already running.
     */
    public final void playHeadAnimation() {
        if (null == binding) {
            return;
        }
        if (!binding.headAnimationView.isAnimating() && binding.startLayout.getVisibility() == View.VISIBLE) {
            binding.headAnimationView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.headAnimationView.playAnimation();
                }
            }, 500);
        }
    }

    /**
     * A null handler means initView has not run, so binding is not touched. force stops the
     * countdown, otherwise it pauses.
     */
    public final void pauseCountDown(boolean force) {
        if (handler != null) {
            if (force) {
                binding.countDownView.stop();
            } else {
                binding.countDownView.pause();
            }

        }
    }

    /**
     * The dialog counts as showing while its root view has a parent; only then is the animated
     * dismiss run.
     */
    public final void dismissPermissionDialog() {
        if (permissionDialog != null) {
            // the dialog is showing while its root view is attached
            ViewDataBinding dialogBinding = permissionDialog.binding;
            if (dialogBinding != null && dialogBinding.getRoot().getParent() != null) {
                permissionDialog.dismissWithAnimation();
            }
        }
    }

    /**
     * For request code 1, result codes 1 and 2 swipe the top card out with directions 1 and 0
     * respectively, and only if a top item exists. swipedByResult keeps the following onResume
     * from showing a card again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                swipedByResult = true;
                VCProto.MatchAnchorItem item = getTopAnchorItem();
                if (item != null) {
                    binding.cardPanelLayout.swipeOut(1);
                }
            } else if (resultCode == 2) {
                swipedByResult = true;
                VCProto.MatchAnchorItem item = getTopAnchorItem();
                if (item != null) {
                    binding.cardPanelLayout.swipeOut(0);
                }
            }
        }
    }


    /**
     * Back press is consumed only to close a visible filter view.
     */
    @Override
    public final boolean onBackPressed() {
        if (matchFilterView != null && matchFilterView.isShown()) {
            matchFilterView.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Releases card, countdown and text views, detaches the camera callback, clears every pending
     * handler message and removes this fragment's observers from MatchListLiveData. requestStarted
     * is reset so a later loadMatchList registers again. Video listeners are cleared before
     * release, and cardAdapter is set to null last.
     */
    @Override
    public final void onDestroy() {
        DialogManager.Holder.INSTANCE.currentDialog = null;
        dismissListener = null;
        if (binding != null) {
            binding.countDownView.release();
            cardAdapter.releaseCurrent();
            binding.cardPanelLayout.release();
            binding.cardPanelLayout.removeAllViews();
            binding.cardContainer.removeAllViews();
            binding.onlineCountView.release();
            binding.typingTextView.release();
        }
        if (cameraView != null) {
            cameraView.removeCallback(cameraCallback);
            cameraView = null;
        }

        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(MESSAGE_TYPE_WRITING_MESSAGE);
            handler.removeMessages(MESSAGE_FAKE_COUNT_START);
            handler.removeMessages(MESSAGE_FAKE_COUNT_UPDATE);
            handler.removeMessages(MESSAGE_MATCH_RESULT_SHOW);
        }

        MatchListLiveData.getInstance().j(null);
        // remove every observer registered by this fragment
        LiveData liveData = MatchListLiveData.getInstance();
        liveData.removeObservers(this);
        requestStarted = false;

        if (cardAdapter != null) {
            if (cardAdapter.videoView != null) {
                cardAdapter.videoView.setOnCompletionListener(null);
                cardAdapter.videoView.setOnPreparedListener(null);
                cardAdapter.videoView.setOnErrorListener(null);
                cardAdapter.videoView.release();
                cardAdapter.videoView = null;
            }
            if (cardAdapter.handler != null) {
                cardAdapter.handler.removeCallbacksAndMessages(null);
                cardAdapter.handler = null;
            }
            cardAdapter = null;
        }

    }

    @Override
    public final void onPause() {
        super.onPause();

        // A pause keeps the countdown position, unlike the stop used on a swipe.
        pauseCountDown(false);
        stopCamera();

        cardAdapter.onPause();
    }

    /**
     * Removes the pending camera start first so a queued MESSAGE_START_CAMERA cannot reopen the
     * camera. It then shows the cover, stops the camera and detaches the view so attachCameraView
     * can add it again.
     */
    public final void stopCamera() {
        if (handler != null) {
            handler.removeMessages(MESSAGE_START_CAMERA);
        }
        if (cameraView != null) {
            if ((cameraView.getParent() != null || cameraView.isCameraOpened())) {
                try {
                    binding.cameraCoverView.changeVisibility(View.VISIBLE);
                    cameraView.stop();
                    if (cameraView != null && cameraView.getParent() != null) {
                        ((ViewGroup) cameraView.getParent()).removeView(cameraView);
                    }
                    cameraView.isCameraOpened();
                } catch (Exception e) {
                } catch (Error e) {
                }
            }
        }
    }

    /**
     * Passes the results to PermissionHelper with this fragment as PermissionCallbacks.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Maps panel events to swipe handling. Direction 1 is a like that carries
     * secondaryDismissListener. Any other direction is a dislike: it may bump the language config
     * count first and afterwards asks DialogManager to show with dismissListener.
     */
    public final CardPanelLayout.CardSwitchListener cardSwitchListener = new CardPanelLayout.CardSwitchListener() {

        @Override
        public void onSwiped(int index, int swipeDirection, int typeAuto) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (swipeDirection == 1) {
                handleSwipe(MatchFragment.this, index, true, typeAuto == 1, secondaryDismissListener);
            } else {
                if (!AppPreferences.getInstance().getBoolean("language_update")
                        && SessionManager.getInstance().getUserLanguageConfig().enabled) {
                    SessionManager.getInstance().getUserLanguageConfig().count++;
                }
                handleSwipe(MatchFragment.this, index, false, typeAuto == 1, null);
                DialogManager.Holder.INSTANCE.show((VideoChatActivity) getActivity(), dismissListener);
            }
        }

        // Records when the card appears, for the time reported by handleSwipe. The first call
        // creates both dismiss listeners and shows the DialogManager dialog once, then the card at
        // index is set up.
        @Override
        public void onCardShown(int index) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            lastSwipeTime = System.currentTimeMillis();
            if (dismissListener == null) {
                dismissListener = new SwipeDismissListener(this, 1);
                secondaryDismissListener = new DismissCallback(this, 1);
                DialogManager.Holder.INSTANCE.show((VideoChatActivity) getActivity(), dismissListener);
            }
            MatchFragment.this.showCardAt(index);
        }

    };

    /**
     * Acts only while visible and in MATCH_RESULT: it resumes the countdown, schedules the camera
     * 1.5 s later and resumes the adapter. The top card is shown again unless onActivityResult
     * just swiped, in which case the flag is consumed instead.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            if (matchState != null && matchState.getValue() == MatchState.MATCH_RESULT) {
                controlCountDown(false);
                if (handler != null) {
                    handler.sendMessageDelayed(
                            handler.obtainMessage(MESSAGE_START_CAMERA), 1500);
                }
                SwipeCardAdapter adapter = cardAdapter;
                if (null != adapter) {
                    cardAdapter.onResume();
                }
                if (hasCard() && !swipedByResult) {
                    showCardAt(binding.cardPanelLayout.getTopDataIndex());
                } else {
                    swipedByResult = false;
                }
            }
        }
    }

    /**
     * Lazily creates the MatchRequestTracker singleton with double-checked locking, bumps its
     * request id, then schedules the online count start.
     */
    @Override
    public final void onStart() {
        super.onStart();
        playHeadAnimation();
        if (MatchRequestTracker.instance == null) {
            synchronized (MatchRequestTracker.class) {
                if (MatchRequestTracker.instance == null) {
                    MatchRequestTracker.instance = new MatchRequestTracker();
                }
            }
        }
        MatchRequestTracker tracker = MatchRequestTracker.instance;
        tracker.setRequestId(tracker.requestCounter.incrementAndGet());

        startFakeCountTimer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (null != binding) {
            binding.headAnimationView.pauseAnimation();
        }
    }

    /**
     * Observer given to MatchFilterStore in initView; its callback does nothing.
     */
    private class FreeSwipeCountObserver implements androidx.lifecycle.Observer {
        @Override
        public void a(Object value) {
        }
    }

    /**
     * Shows the cover over the preview while the camera is closed and records the open or closed
     * state in cameraPaused.
     */
    public final CameraView.CameraCallback cameraCallback = new CameraView.CameraCallback() {
        @Override
        public void onCameraOpened() {
            binding.cameraCoverView.changeVisibility(View.GONE);
            cameraPaused.set(false);
        }

        @Override
        public void onCameraClosed() {
            binding.cameraCoverView.changeVisibility(View.VISIBLE);
            cameraPaused.set(true);
        }

        @Override
        public void onCameraError() {
        }
    };

    /**
     * Creates the camera view once, with 3:2 aspect ratio and cameraCallback, then detaches it
     * from any parent and adds it to cameraLayout at full size. The detach is needed because
     * addView throws IllegalStateException for a child that already has a parent.
     */
    public final void attachCameraView() {
        if (cameraView == null) {
            cameraView = new CameraView(getActivity());

            cameraView.setAdjustViewBounds(true);
            cameraView.setAspectRatio(AspectRatio.of(3, 2));
            cameraView.setFacing(1);
            cameraView.setFlash(3);
            cameraView.addCallback(cameraCallback);
        }
        if (cameraView != null) {
            if (cameraView.getParent() != null) {
                if (cameraView != null && cameraView.getParent() != null) {
                    ((ViewGroup) cameraView.getParent()).removeView(cameraView);
                }
            }
            binding.cameraLayout.addView(cameraView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns null when the adapter is gone, the activity is gone or finishing, or the item at the
     * panel's top index is not a MatchAnchorItem.
     */
    public final VCProto.MatchAnchorItem getTopAnchorItem() {
        VCProto.MatchAnchorItem item = null;
        if (cardAdapter != null && getActivity() != null && !getActivity().isFinishing()
                ) {
            int topIndex = binding.cardPanelLayout.getTopDataIndex();
            Object data = cardAdapter.getItem(topIndex);
            if (data instanceof VCProto.MatchAnchorItem) {
                item = (VCProto.MatchAnchorItem) data;
            }
        }
        return item;
    }

    /**
     * Shows the camera layout, schedules the camera start 2 s later and sets up the current top
     * card.
     */
    public final void resumeCardFlow() {
        binding.cameraLayout.changeVisibility(View.VISIBLE);
        handler.sendMessageDelayed(
                handler.obtainMessage(MESSAGE_START_CAMERA), 2000);
        int topIndex = binding.cardPanelLayout.getTopDataIndex();
        showCardAt(topIndex);
    }

    /**
     * Posts a new timeout on every call. When c is above zero and an observer was already
     * registered, only a new request id is set; otherwise the observer is registered, routing
     * every emitted Resource to handleMatchResult.
     */
    public final void loadMatchList() {
        lastRequestTime = System.currentTimeMillis();
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_MATCH_TIMEOUT), MATCH_TIMEOUT);

        if (MatchListLiveData.getInstance().c > 0 && requestStarted) {
            MatchListLiveData.getInstance().setRequestId(MatchListLiveData.getInstance().requestCounter.incrementAndGet());
        } else {
            MatchListLiveData.getInstance().j(null);
            MatchListLiveData.getInstance().e(this, new androidx.lifecycle.Observer<Resource<List<VCProto.MatchAnchorItem>>>() {
                @Override
                public void a(Resource<List<VCProto.MatchAnchorItem>> res) {
                    handleMatchResult(res);
                }
            });
            requestStarted = true;
        }
    }

    /**
     * A success with data is handled only outside NORMAL: the timeout is cancelled. In
     * MATCH_RESULT the current list from getMatchList is appended to the adapter. In MATCH_LOADING
     * the loading end is delayed so that loading lasts 6 s in total: a 2500 ms reply waits 3500
     * ms, while a cost of 6000 ms or more, or zero or less, waits 0. A success in NORMAL leaves
     * the timeout pending; an error cancels it and shows the error layout if loading is visible. A
     * null res does nothing.
     */
    public final void handleMatchResult(Resource<List<VCProto.MatchAnchorItem>> res) {
        if (res != null && res.data != null && res.status == Resource.Status.SUCCESS) {
            if (matchState != null && matchState.getValue() != MatchState.NORMAL) {
                EventLogger.logMatchDataResult(res.data.size(), "", true);
                handler.removeMessages(MESSAGE_MATCH_TIMEOUT);
                if (matchState.getValue() == MatchState.MATCH_RESULT) {
                    SwipeCardAdapter adapter = cardAdapter;
                    List list = getMatchList();
                    if (list != null && list.size() > 0) {
                        adapter.items.addAll(list);
                        adapter.dataSetObservable.notifyChanged();
                    }
                    return;
                }

                if (matchState.getValue() == MatchState.MATCH_LOADING) {
                    handler.removeMessages(MESSAGE_MATCH_LOADING_END);
                    long loadingCost = System.currentTimeMillis() - lastRequestTime;
                    handler.sendMessageDelayed(
                            handler.obtainMessage(MESSAGE_MATCH_LOADING_END),
                            loadingCost > 0 && loadingCost < 6000L ? 6000L - loadingCost : 0);
                }
            }
        } else if (res != null && res.status == Resource.Status.ERROR) {
            EventLogger.logMatchDataResult(0, res.message, false);
            handler.removeMessages(MESSAGE_MATCH_TIMEOUT);
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delegates to the panel, which decides whether any card remains.
     */
    public final boolean hasCard() {
        return binding.cardPanelLayout.hasCard();
    }

    /**
     * Sets up media on the top card only when no permission dialog is attached, the state is
     * MATCH_RESULT, the adapter exists, no like dialog is showing, a card exists, the fragment is
     * visible and no DialogManager dialog is showing.
     */
    public final void showCardAt(int topIndex) {
        if (permissionDialog != null) {
            ViewDataBinding dialogBinding = permissionDialog.binding;
            if (dialogBinding != null && dialogBinding.getRoot().getParent() != null) {
                return;
            }
        }
        if (matchState.getValue() == MatchState.MATCH_RESULT) {
            if (null == cardAdapter) {
                return;
            }
            if (likeDialog != null && likeDialog.isShowing()) {
                return;
            }
            if (hasCard() && getUserVisibleHint() && !DialogManager.Holder.INSTANCE.showing) {
                SwipeCardAdapter adapter = cardAdapter;
                View topView = binding.cardPanelLayout.getTopView();
                boolean canSwipe = canSwipe();
                Object tag = topView.getTag();
                if (tag instanceof SwipeCardAdapter.CardViewHolder) {
                    SwipeCardAdapter.CardViewHolder holder = (SwipeCardAdapter.CardViewHolder) tag;
                    // only a card that is not yet playing gets set up
                    if (holder.playLayout.getVisibility() != View.VISIBLE) {
                        adapter.currentHolder = holder;
                        View lockView = holder.lockView;
                        ShimmerFrameLayout shimmerLayout = holder.shimmerLayout;
                        // Without swipe rights the card shows the lock view instead of the
                        // shimmer.
                        if (canSwipe) {
                            shimmerLayout.startShimmerAnimation();
                            lockView.setVisibility(View.GONE);
                            shimmerLayout.setVisibility(View.VISIBLE);
                        } else {
                            shimmerLayout.stopShimmerAnimation();
                            lockView.setVisibility(View.VISIBLE);
                            shimmerLayout.setVisibility(View.GONE);
                        }
                        holder.videoLayout.changeVisibility(View.VISIBLE);
                        holder.playLayout.changeVisibility(View.VISIBLE);
                        holder.heartView.heartbeat();
                        Object data = adapter.getItem(topIndex);
                        if (data instanceof VCProto.MatchAnchorItem) {
                            VCProto.MatchAnchorItem item = (VCProto.MatchAnchorItem) data;
                            adapter.currentItem = item;
                            // Media choice needs swipe rights: a live stream for a waitMode item
                            // with a pullUrl, else the qcVideoUrl video. Otherwise the blurred
                            // head image loads only with swipe rights and the card is marked
                            // ready; a non-VIP user with no free swipes always ends here, with the
                            // lock shown and no image loaded.
                            if (item.waitMode && !TextUtils.isEmpty(item.pullUrl) && canSwipe) {
                                adapter.playLiveStream(adapter.currentHolder.liveLayout, adapter.currentItem);
                            } else if (!TextUtils.isEmpty(adapter.currentItem.qcVideoUrl) && canSwipe) {
                                adapter.playVideo(adapter.currentHolder.videoLayout, adapter.currentItem.qcVideoUrl);
                            } else {
                                if (canSwipe) {
                                    ImageLoader.loadImage(adapter.currentHolder.blurImageView,
                                            UIHelper.getAnchorHeadUrl(adapter.currentItem), R.drawable.video_default_blur_bg);
                                }
                                adapter.currentHolder.shimmerLayout.stopShimmerAnimation();
                                adapter.currentHolder.shimmerLayout.setVisibility(View.GONE);
                                adapter.onCardReady();
                            }
                            VCProto.MatchAnchorItem shownItem = adapter.currentItem;
                            EventParams param = EventLogger.createBaseParams();
                            param.put("user_jid", SessionManager.getCurrentJid());
                            param.put("can_swipe", String.valueOf(canSwipe));
                            if (shownItem != null) {
                                param.put("target_jid", shownItem.jid);
                                param.put("is_wait", String.valueOf(shownItem.waitMode));
                                param.put("pull_url", shownItem.pullUrl);
                                param.put("video_url", shownItem.qcVideoUrl);
                                param.put("live_id", String.valueOf(shownItem.liveId));
                            }
                            EventLogger.sendEvent("event_show_card", param);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only in HomeActivity with currentTab equal to 256, all permissions granted and the
     * start layout visible; the count starts 2.5 s later.
     */
    public final void startFakeCountTimer() {
        if (getActivity() instanceof HomeActivity) {
            if (((HomeActivity) getActivity()).tabManager.currentTab != 256) {
                return;
            }

            if (PermissionUtils.hasAllPermissions(getActivity())
                    && binding.startLayout.getVisibility() == View.VISIBLE) {
                handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FAKE_COUNT_START), 2500);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hidden outside MATCH_RESULT: the screen is reset to the NORMAL start layout, every
        // pending handler message is removed, and the tips and camera stop, so the match flow
        // starts over on return.
        if (!isVisibleToUser && null != binding) {
            if (matchState != null && matchState.getValue() != MatchState.MATCH_RESULT) {
                matchState.setValue(MatchState.NORMAL);
                binding.startLayout.setAlpha(1);
                binding.startLayout.setVisibility(View.VISIBLE);
                binding.matchingLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.matchingAnimationView.cancelAnimation();

                binding.noCardLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);

                handler.removeCallbacksAndMessages(null);

                binding.tipSwitchView.stopSwitch();


                stopCamera();

            }
        }

        // On becoming visible, media and countdown resume, the count update is scheduled 5 s later
        // and the camera 1.5 s later; the update loop goes on only if displayedCount is already
        // positive. In MATCH_RESULT the top card is set up again.
        if (isVisibleToUser) {
            playHeadAnimation();
            controlCountDown(false);

            SwipeCardAdapter adapter = cardAdapter;
            if (null != adapter) {
                cardAdapter.onResume();
            }
            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FAKE_COUNT_UPDATE), 5000);

                handler.sendMessageDelayed(
                        handler.obtainMessage(MESSAGE_START_CAMERA), 1500);
            }
            if (matchState != null && matchState.getValue() == MatchState.MATCH_RESULT
                    && cardAdapter != null && binding != null) {
                int topIndex = binding.cardPanelLayout.getTopDataIndex();
                showCardAt(topIndex);
            }
        } else {
            // When hidden, everything is paused rather than reset, and the count update loop is
            // cancelled.
            if (null != binding) {
                binding.headAnimationView.pauseAnimation();
            }
            pauseCountDown(false);
            stopCamera();

            if (null != cardAdapter) {
                cardAdapter.onPause();
            }
            if (handler != null) {
                handler.removeMessages(MESSAGE_FAKE_COUNT_UPDATE);
            }
        }
    }

    /**
     * Empty controller assigned to the adapter in initView.
     */
    public final SwipeCardAdapter.VisibilityController visibilityController = new SwipeCardAdapter.VisibilityController() {

    };

}
