/*
 * Drives the discover tab through its phases: an idle screen with an intro animation and a random
 * online counter, a matching animation while MatchAnchorList loads, then a swipeable card stack
 * fed to SwipeCardAdapter. Timing runs through delayed mainHandler messages that come back to
 * handleMessage: a 20-second request timeout, the staged reveal of the result, and the delayed
 * start of the front camera. stateLiveData holds the phase, and most methods check it before
 * touching views. Each swipe updates swipe counters in AppPreferences, logs an event and reports
 * the like state. It may also load more cards, open the VIP page or show a like dialog.
 */
package app.match.card;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.camera.CameraView;
import com.lorvavan.chat.ui.widgets.camera.base.AspectRatio;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;
import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.base.BindingFragment;
import com.lorvavan.chat.utility.DimenUtils;
import prefs.AppPreferences;
import app.binding.DiscoverLayoutBinding;
import app.databinding2.MatchLayoutBindingBase;
import app.data.resource.Resource;
import app.session.SessionManager;
import app.analytics.EventLogger;
import app.match.anchor.MatchCountLoader;
import app.match.anchor.MatchAnchorList;
import app.match.anchor.SwipeCountLoader;
import app.popup.ui.GuideController;
import app.popup.ui.PermissionHolder;
import app.popup.ui.RatingManager;
import app.chat.message.UserSession;
import app.permission.PermissionDialogFragment;
import com.lorvavan.chat.utility.PermissionUtils;
import app.notify.ImageLoader;
import app.ui.dialog.CameraPermissionDialog;
import app.ui.dialog.GrantClickListener;
import app.ui.dialog.MatchLikeDialog;
import app.ui.dialog.SettingsClickListener;
import app.ui.dialog.Validator;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handler.Callback makes mainHandler's messages arrive in handleMessage; EasyPermissions callbacks
 * arrive through onRequestPermissionsResult; the countdown listener lets a finished card timer
 * swipe the card; isValid lets the host close an open filter first.
 */
public class MatchDiscoverFragment extends BindingFragment<DiscoverLayoutBinding> implements Handler.Callback, EasyPermissions.PermissionCallbacks, DislikeCountDownView.CountDownListener, Validator {
    /**
     * Message codes for mainHandler; each names one delayed step in handleMessage, and they only
     * need to differ from one another.
     */
    private static final int SEND_LOADING_DELAY = 10007;
    private static final int SHOW_LOADED_DELAY = 10004;
    private static final int SHOW_MATCH_RESULT_DELAY = 10003;
    private static final int SEND_FAKE_COUNT_DELAY = 10008;
    private static final int UPDATE_FAKE_COUNT_DELAY = 10009;
    private static final int SEND_TIP_TEXT = 10010;
    private static final int SHOW_PREVIEW_DELAY = 10006;
    /**
     * Created in initViews on the main looper with this fragment as callback; it is null before
     * that, which is why the lifecycle methods test it.
     */
    public Handler mainHandler;

    public MatchFilterView filterView;
    public MatchLikeDialog likeDialog;
    public SwipeCardAdapter cardAdapter;
    /**
     * Current phase of the tab (NORMAL, MATCH_LOADING, MATCH_RESULT_SHOW, MATCH_RESULT,
     * MATCH_NO_CARD); set to NORMAL in initViews.
     */
    public MutableLiveData<MatchCardState> stateLiveData;
    GuideController guideController;
    /**
     * Camera permission overlay; while its root view is attached, onCardShown does nothing.
     */
    private PermissionHolder guideOverlay;
    private CameraView cameraView;
    /**
     * Set by each requestMatchData; handleMatchResult measures from it to keep the matching
     * animation up for at least 6 seconds.
     */
    private long matchRequestTime = 0;
    /**
     * Jids swiped during this fragment's life. A second swipe on the same jid uses no free swipe,
     * is logged with is_valid false and is reported with 2 instead of 1.
     */
    private List<String> likedJids;
    int requestCount = 0;
    /** The matching's length set for this tab (0: none) and the load count's tick it gives. */
    public int matchDuration;
    public int countInterval;
    /**
     * True once the MatchAnchorList observer is attached, so later requests only refresh;
     * onDestroy sets it back to false.
     */
    private boolean matchRequested = false;
    /**
     * Value shown by the idle online counter; while it is 0 the five-second update loop does
     * nothing and stops.
     */
    private int fakeOnlineCount = 0;
    /**
     * Set when a card starts to show; swipeCard logs the whole seconds since, e.g. 4700 ms logs 4.
     */
    private long swipeStartTime = 0;
    /**
     * Keeps the camera permission guide to one showing per fragment instance.
     */
    boolean cameraPermissionShown = false;
    private AtomicBoolean cameraPermissionPending = new AtomicBoolean(false);
    /**
     * Set when onActivityResult swiped the top card, so the next onResume does not show that card
     * again; onResume clears it.
     */
    private boolean swipedFromResult = false;
    /**
     * Computed on the first result reveal and kept while it is non-zero.
     */
    int cardOffset = 0;

    /**
     * Both listeners are built on the first card start. dismissListener shows the current top card
     * again once the rating prompt closes. autoDismissListener goes to the like dialog and opens
     * the rating prompt after it, with dismissListener chained behind.
     */
    DialogInterface.OnDismissListener dismissListener = null;
    DialogInterface.OnDismissListener autoDismissListener = null;

    /**
     * Receives the panel's card events: a card starting to show and a card leaving, with its
     * direction and state.
     */
    private CardPanelLayout.CardSwitchListener cardSwitchListener = new CardSwitchHandler() {

        @Override
        public void onCardSwitchStart(int position) {
            // Panel events can arrive while the activity is closing; nothing is touched then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            swipeStartTime = System.currentTimeMillis();
            // Only the first start after creation (dismissListener is cleared in onDestroy) builds
            // the listeners and asks RatingManager to show its prompt.
            if (dismissListener == null) {
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Reads the top index when the dialog closes rather than the position
                        // captured earlier, so it shows whichever card is on top by then.
                        onCardShown(binding.cardPanel.getTopDataIndex());
                    }
                };

                autoDismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        RatingManager.SingletonHolder.INSTANCE.show((VideoChatActivity) getActivity(), dismissListener);
                    }
                };
                RatingManager.SingletonHolder.INSTANCE.show((VideoChatActivity) getActivity(), dismissListener);
            }
            // Qualified on purpose: inside this subclass a bare onCardShown would resolve to
            // CardSwitchHandler.onCardShown, which calls onCardSwitchStart again and would recurse
            // without end.
            MatchDiscoverFragment.this.onCardShown(position);
        }

        @Override
        public void onCardSwitchEnd(int position, int direction, int cardState) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Direction 1 is a like, and it carries autoDismissListener for the like dialog; any
            // other direction is a dislike, and the rating prompt is offered at once. cardState 1
            // marks the swipe as quick, which swipeCard logs as "auto" for dislikes.
            if (direction == 1) {
                swipeCard(position, true, cardState == 1, autoDismissListener);
            } else {
                swipeCard(position, false, cardState == 1, null);
                RatingManager.SingletonHolder.INSTANCE.show((VideoChatActivity) getActivity(), dismissListener);
            }
        }
    };
    /**
     * Registered on the camera view when it is created and removed in onDestroy.
     */
    private CameraView.Callback cameraCallback = new CameraView.Callback() {

    };

    /**
     * Detaches the camera view from whatever parent holds it; calling it without a parent does
     * nothing.
     */
    private void removeCameraView() {
        if (cameraView != null && cameraView.getParent() != null) {
            ((ViewGroup) cameraView.getParent()).removeView(cameraView);
        }
    }

    /**
     * True when free swipes remain in preferences or the account is VIP. For example, a count of 0
     * and a non-VIP account give false, and onCardShown then shows the VIP layout instead of a
     * preview.
     */
    boolean canSwipeFree() {
        return AppPreferences.getInstance().getLong("match_free_swipe_count") > 0 ||
                (SessionManager.getInstance().getAccountInfoCopy() != null
                        && SessionManager.getInstance().getAccountInfoCopy().userAccount != null
                        && SessionManager.getInstance().getAccountInfoCopy().userAccount.isVip);
    }

    /**
     * The guide counts as showing only while its root view is attached to a parent.
     */
    private void dismissGuide() {
        boolean guideShowing = guideOverlay != null && guideOverlay.binding != null
                && guideOverlay.binding.getRoot().getParent() != null;
        if (guideShowing) {
            guideOverlay.dismissWithAnimation();
        }
    }

    /**
     * Gives the loaded anchor list only when MatchAnchorList holds a SUCCESS resource; it returns
     * null while loading, after an error or with no value.
     */
    private List<VCProto.MatchAnchorItem> getMatchResultList() {
        if (MatchAnchorList.getInstance().getValue() != null &&
                MatchAnchorList.getInstance().getValue().status == Resource.Status.SUCCESS) {
            return  (List<VCProto.MatchAnchorItem>) MatchAnchorList.getInstance().getValue().data;
        }
        return null;
    }

    /**
     * Returns the top card's item when it is a MatchAnchorItem. It returns null without an
     * adapter, while the activity closes, or when the top item is of another type.
     */
    private VCProto.MatchAnchorItem getTopMatchItem() {
        if (cardAdapter == null) {
            return null;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        Object object = cardAdapter.getItem(binding.cardPanel.getTopDataIndex());
        VCProto.MatchAnchorItem matchAnchorItem = null;
        if (object instanceof VCProto.MatchAnchorItem) {
            matchAnchorItem = (VCProto.MatchAnchorItem) object;
        }
        return matchAnchorItem;
    }

    /**
     * Brings the card stack back after an overlay: it shows the camera box, starts the camera
     * preview 2 seconds later through SHOW_PREVIEW_DELAY, and shows the top card again.
     */
    private void restoreCardStack() {
        binding.cameraContainer.changeVisibility(View.VISIBLE);
        mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SHOW_PREVIEW_DELAY), 2000);
        onCardShown(binding.cardPanel.getTopDataIndex());
    }

    private boolean hasCards() {
        return binding.cardPanel.hasCard();
    }

    /**
     * Builds the camera view once and reuses it. Each call attaches it to the camera container,
     * filling it.
     */
    private void showCameraPreview() {
        if (cameraView == null) {
            cameraView = new CameraView(getActivity());
            cameraView.setAdjustViewBounds(true);
            cameraView.setAspectRatio(AspectRatio.of(3, 2));
            cameraView.setFacing(1);
            cameraView.setFlash(3);
            cameraView.addCallback(cameraCallback);
        }
        if (cameraView == null) {
            return;
        }
        // Android's addView throws for a child that already has a parent, so the view is detached
        // first.
        if (cameraView.getParent() != null) {
            removeCameraView();
        }

        binding.cameraContainer.addView(cameraView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Stamps the request time and arms the 20-second timeout. The first call clears the shared
     * value and attaches the observer; later calls with a live observer only refresh.
     */
    private void requestMatchData() {
        matchRequestTime = System.currentTimeMillis();
        mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SEND_LOADING_DELAY), 20000);
        boolean hasObserver = MatchAnchorList.getInstance().hasActiveObservers();
        if (hasObserver && matchRequested) {
            MatchAnchorList.getInstance().refresh();
        } else {
            // LiveData hands its current value to a new active observer, so it is cleared first;
            // otherwise a list from an earlier session would go straight to handleMatchResult.
            MatchAnchorList.getInstance().setValue(null);
            MatchAnchorList.getInstance().observe(this, new Observer<Resource<List<VCProto.MatchAnchorItem>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<VCProto.MatchAnchorItem>> anchorResourceData) {
                    handleMatchResult(anchorResourceData);
                }
            });
            matchRequested = true;
        }
    }

    /**
     * Starts the intro animation half a second later, only while the idle layout is visible and
     * the animation is not already running.
     */
    private void playIntroAnimation() {
        if (binding != null
                && !binding.introAnimation.isAnimating()
                && binding.idleLayout.getVisibility() == View.VISIBLE) {
            binding.introAnimation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.introAnimation.playAnimation();
                }
            }, 500);
        }
    }

    /**
     * Pending preview starts are removed first so a queued SHOW_PREVIEW_DELAY cannot reopen the
     * camera after this stop. The placeholder covers the box, and exceptions and errors from the
     * camera are swallowed.
     */
    private void stopCameraPreview() {
        if (mainHandler != null) {
            mainHandler.removeMessages(SHOW_PREVIEW_DELAY);
        }

        if (cameraView == null) {
            return;
        }
        if (cameraView.getParent() != null || cameraView.isCameraOpened()) {
            try {
                binding.placeholderView.changeVisibility(View.VISIBLE);

                cameraView.stop();
                removeCameraView();
                cameraView.isCameraOpened();
            } catch (Exception e) {
            } catch (Error error) {
            }
        }
    }

    /**
     * Runs every delayed step of the tab. Messages are dropped once the activity is gone, and true
     * is always returned, marking each message as handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        // Result reveal: switches to MATCH_RESULT_SHOW, fades out the matching view, brings in the
        // result texts and schedules SHOW_LOADED_DELAY 4 seconds later.
        if (message.what == SHOW_MATCH_RESULT_DELAY) {
            if (getHost() == null || getFragmentManager() == null) {
                return true;
            }
            stateLiveData.setValue(MatchCardState.MATCH_RESULT_SHOW);
            // Offset from the matching container's centre to the centre of the screen height less
            // 47dp. For example, top 300, height 400, screen 1920 px and dp(47)=141 give
            // 300+200-1779/2 = 500-889 = -389.
            if (cardOffset == 0) {
                int top = binding.matchingContainer.getTop();
                cardOffset = top + binding.matchingContainer.getHeight() / 2 -
                        (getResources().getDisplayMetrics().heightPixels -
                               DimenUtils.dp(47)) / 2;
            }
            // The matching view fades over 300 ms and CardSwitchAnimListener takes its end; the
            // title, subtitle and tip start 400, 100 and 700 ms later.
            binding.matchingView.animate()
                    .alpha(0).setDuration(300)
                    .setListener(new CardSwitchAnimListener(this)).start();
            binding.resultTitle.animate().alpha(1f).translationY(0)
                    .setStartDelay(400).setDuration(300).start();
            binding.resultSubtitle.animate().translationY(0)
                    .setStartDelay(100).setDuration(300).start();
            binding.resultTip.animate().alpha(1f).translationY(0)
                    .setDuration(200).setStartDelay(700).start();

            mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SHOW_LOADED_DELAY), 4000);

            EventLogger.logSimpleEvent("event_home_page_loading_show");
            // The loaded anchors enter the adapter now, so the stack already holds cards when the
            // loading overlay fades.
            SwipeCardAdapter cardAdapter = this.cardAdapter;
            List<VCProto.MatchAnchorItem> dataList = getMatchResultList();
            if (dataList != null && dataList.size() > 0) {
                cardAdapter.items.addAll(dataList);
                cardAdapter.observable.notifyChanged();
            }
        } else if (message.what == SHOW_LOADED_DELAY) {
            // Cards are shown: the screen is kept on, the countdown view is hidden, and the
            // loading overlay fades over 500 ms while CardEntranceListener handles the entrance.
            stateLiveData.setValue(MatchCardState.MATCH_RESULT);
            EventLogger.logSimpleEvent("event_home_page_card_show");
            UIHelper.setKeepScreenOn(getActivity().getWindow());
            binding.countDownView.setVisibility(View.GONE);
            binding.loadingOverlay.animate().alpha(0)
                    .setListener(new CardEntranceListener(this))
                    .setDuration(500).start();
        } else if (message.what == SHOW_PREVIEW_DELAY) {
            // The camera opens only in MATCH_RESULT with the camera permission granted by both
            // checks, and only when the view is not attached or not open, so repeat messages do
            // not restart a running preview.
            if (EasyPermissions.hasPermissions(App.instance, Manifest.permission.CAMERA)
                    && stateLiveData.getValue() == MatchCardState.MATCH_RESULT
                    && getActivity() != null && !getActivity().isFinishing()
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (cameraView == null || cameraView.getParent() == null
                            || !cameraView.isCameraOpened()) {
                        showCameraPreview();
                        cameraView.start();
                        cameraView.isCameraOpened();
                    }
                } catch (Exception e) {
                } catch (Error error) {
                }
            }
        } else if (message.what == SEND_LOADING_DELAY) {
            // The timeout is reported as an error resource, so handleMatchResult shows the error
            // layout if the matching view is still visible.
            handleMatchResult(Resource.error("data request time out", null));
        } else if (message.what == SEND_FAKE_COUNT_DELAY) {
            try {
                // Random starting value for the online counter on the idle screen
                fakeOnlineCount = (int) (2837 + 2532 * Math.random());
                // The counter's text must parse as an integer; otherwise the catch skips both the
                // start value and the update loop. Only a shown count of 0 or less is replaced.
                int onlineCount = Integer.valueOf(String.valueOf(binding.fakeCountView.getText()));
                if (onlineCount <= 0) {
                    binding.fakeCountView.setContent(String.valueOf(fakeOnlineCount));
                }
                // The five-second updates start only while the tab is visible.
                if (getUserVisibleHint()) {
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(UPDATE_FAKE_COUNT_DELAY), 5000);
                }
            } catch (Exception e) {

            }
        } else if (message.what == UPDATE_FAKE_COUNT_DELAY) {
            if (fakeOnlineCount > 0) {
                // Each step moves the count by 15 to 34, upward when rate is at most 0.6 (about
                // six steps in ten). For example, 3000 with addCount 20 and rate 0.3 becomes 3020.
                // It then reschedules itself every 5 seconds.
                int addCount = (int) (15 + 20 * Math.random());
                double rate = Math.random();
                if (rate <= 0.6) {
                    fakeOnlineCount += addCount;
                } else {
                    fakeOnlineCount -= addCount;
                }
                binding.fakeCountView.setContent(String.valueOf(fakeOnlineCount), false);
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(UPDATE_FAKE_COUNT_DELAY), 5000);
            }
        } else if (message.what == SEND_TIP_TEXT) {
            // message.obj must be a String here; anything else throws ClassCastException.
            binding.tipText.setContent((String) message.obj);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            swipedFromResult = true;
            if (getTopMatchItem() != null) {
                binding.cardPanel.swipeOut(1);
            }
        } else if (requestCode == 1 && resultCode == 2) {
            swipedFromResult = true;
            if (getTopMatchItem() != null) {
                binding.cardPanel.swipeOut(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // RatingManager is a singleton, so its listener and this fragment's chain are cleared to
        // keep it from calling into a destroyed fragment.
        RatingManager.SingletonHolder.INSTANCE.dismissListener = null;
        dismissListener = null;

        // The views held by the binding are released before the fragment goes, together with their
        // counters and panels.
        if (binding != null) {
            binding.countDownView.release();
            cardAdapter.onCardSwiped();
            binding.cardPanel.release();
            binding.cardPanel.removeAllViews();
            binding.cardContainer.removeAllViews();
            binding.fakeCountView.release();
            binding.tipText.release();
        }
        if (cameraView != null) {
            cameraView.removeCallback(cameraCallback);
            cameraView = null;
        }
        super.onDestroy();
        // All pending steps are dropped, so no delayed message reaches handleMessage after
        // destruction.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.removeMessages(SEND_TIP_TEXT);
            mainHandler.removeMessages(SEND_FAKE_COUNT_DELAY);
            mainHandler.removeMessages(UPDATE_FAKE_COUNT_DELAY);
            mainHandler.removeMessages(SHOW_LOADED_DELAY);
        }
        // The shared anchor list is reset and this fragment's observers removed, so a later
        // instance starts with the observing branch of requestMatchData and no stale list.
        MatchAnchorList.getInstance().setValue(null);
        MatchAnchorList.getInstance().removeObservers(this);
        matchRequested = false;
        if (cardAdapter != null) {
            // The adapter's preview player loses its listeners before release so no callback
            // reaches the adapter afterwards; its handler is emptied too.
            ExoVideoView previewView = cardAdapter.previewView;
            if (previewView != null) {
                previewView.setOnCompletionListener(null);
                previewView.setOnPreparedListener(null);
                previewView.setOnErrorListener(null);
                previewView.release();
                cardAdapter.previewView = null;
            }
            if (cardAdapter.handler != null) {
                cardAdapter.handler.removeCallbacksAndMessages(null);
                cardAdapter.handler = null;
            }
            cardAdapter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops the countdown, so onResume can resume the same card's timer;
        // the camera closes and the preview pauses.
        setCountDownPaused(false);
        stopCameraPreview();
        cardAdapter.pausePreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible tab that shows cards resumes: the countdown continues, the camera returns
        // after 1.5 seconds, and the preview resumes.
        if (getUserVisibleHint() && stateLiveData != null && stateLiveData.getValue() == MatchCardState.MATCH_RESULT) {
            setCountDownRunning(false);
            if (mainHandler != null) {
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SHOW_PREVIEW_DELAY), 1500);
            }
            if (cardAdapter != null) {
                cardAdapter.resumePreview();
            }
            // After a swipe triggered from an activity result, the new top card is shown by the
            // panel's own switch, so only the flag is cleared here.
            if (hasCards() && !swipedFromResult) {
                onCardShown(binding.cardPanel.getTopDataIndex());
            } else {
                swipedFromResult = false;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The match count is refreshed on every start; the rest runs only when hosted by
        // HomeActivity.
        playIntroAnimation();
        MatchCountLoader.getInstance().refresh();
        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getActivity();
            PermissionUtils.hasPermissions(activity);
            boolean hasPermissions = PermissionUtils.hasPermissions(activity);
            boolean showFakeCount = true;
            // The permission dialog appears at most once, since its flag is saved before it is
            // shown; a failed show clears it again. The online counter is not started in that case.
            if (!hasPermissions && !AppPreferences.getInstance().getBoolean("has_show_permission_dialog")) {
                // The permission dialog is shown only once
                AppPreferences.getInstance().preferences.edit().putBoolean("has_show_permission_dialog", true).apply();
                // The flag is saved before the dialog is shown, and a failed show clears it again,
                // so the dialog appears at most once. The online counter is not started in that
                // case.
                DialogFragment permissionDialog = new PermissionDialogFragment();
                try {
                    permissionDialog.show(activity.getSupportFragmentManager(), PermissionDialogFragment.class.getName());
                } catch (Exception e) {
                    AppPreferences.getInstance().preferences.edit().putBoolean("has_show_permission_dialog", false).apply();
                }
                showFakeCount = false;
            } else {
                // Storage access is asked once per HomeActivity through its flag. ActivityCompat
                // sends the result to the activity, not to this fragment.
                if (!activity.storagePermissionRequested
                        && (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || !PermissionUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
                // Set even when both permissions were already granted, so later starts skip the
                // check.
                activity.storagePermissionRequested = true;
            }
            // The counter starts 2.5 seconds later, only on the idle screen.
            if (showFakeCount && binding.idleLayout.getVisibility() == View.VISIBLE) {
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SEND_FAKE_COUNT_DELAY), 2500);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binding != null) {
            binding.introAnimation.pauseAnimation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab during loading, the reveal or the no-card screen sends it back to idle.
        // Only a tab that shows cards keeps its state.
        if (!isVisibleToUser && binding != null && stateLiveData != null &&stateLiveData.getValue() != MatchCardState.MATCH_RESULT) {
            stateLiveData.setValue(MatchCardState.NORMAL);
            binding.idleLayout.setAlpha(1f);
            binding.idleLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.matchingView.setVisibility(View.GONE);
            binding.loadingAnim.cancelAnimation();
            binding.noCardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.normalLayout.setVisibility(View.VISIBLE);
            // Every pending message goes, including the timeout and the reveal steps, so an
            // interrupted search does not advance later.
            mainHandler.removeCallbacksAndMessages(null);
            binding.switchText.stopSwitch();
            stopCameraPreview();
        }

        // On showing: the intro plays, the countdown and preview resume, and the counter update
        // and camera start are queued. The counter update acts only when fakeOnlineCount is above
        // 0, and the camera start only in MATCH_RESULT.
        if (isVisibleToUser) {
            playIntroAnimation();
            setCountDownRunning(false);
            if (cardAdapter != null) {
                cardAdapter.resumePreview();
            }
            if (mainHandler != null) {
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(UPDATE_FAKE_COUNT_DELAY), 5000);
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SHOW_PREVIEW_DELAY), 1500);
            }
            // In the card phase the top card is shown again, restarting its preview or VIP layout.
            if (stateLiveData != null && stateLiveData.getValue() == MatchCardState.MATCH_RESULT && cardAdapter != null
                    && binding != null) {
                onCardShown(binding.cardPanel.getTopDataIndex());
            }
        } else {
            // On hiding: the intro, countdown, camera and preview pause, and the counter loop is
            // cut off.
            if (binding != null) {
                binding.introAnimation.pauseAnimation();
            }
            setCountDownPaused(false);
            stopCameraPreview();
            if (cardAdapter != null) {
                cardAdapter.pausePreview();
            }
            if (mainHandler != null) {
                mainHandler.removeMessages(UPDATE_FAKE_COUNT_DELAY);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_layout;
    }

    @Override
    public void initViews() {
        mainHandler = new Handler(Looper.getMainLooper(), this);
        stateLiveData = new MutableLiveData<>();
        stateLiveData.setValue(MatchCardState.NORMAL);

        binding.setLifecycleOwner(this);
        matchRequested = false;
        likedJids = new ArrayList<>();

        // The intro spans the screen width, with height width/1.23; e.g. 1080 px gives 878.
        LinearLayout.LayoutParams animParam = (LinearLayout.LayoutParams) binding.introAnimation.getLayoutParams();
        animParam.width = getResources().getDisplayMetrics().widthPixels;
        animParam.height = (int) (animParam.width / 1.23d);
        binding.introAnimation.setLayoutParams(animParam);

        // The camera box is 2/9 of the screen width and 3/2 as tall; e.g. 1080 px gives 240 by
        // 360. Its bottom margin is 48dp plus 3.5% of the screen height.
        ConstraintLayout.LayoutParams cameraParam = (ConstraintLayout.LayoutParams) binding.cameraContainer.getLayoutParams();
        cameraParam.width = App.instance.getResources().getDisplayMetrics().widthPixels * 2 / 9;
        cameraParam.height = cameraParam.width * 3 / 2;
        cameraParam.bottomMargin = (int) (DimenUtils.dp(48) + getResources().getDisplayMetrics().heightPixels * 0.035);
        binding.cameraContainer.setLayoutParams(cameraParam);


        binding.countDownView.setCountDownListener(this);
        binding.introAnimation.setImageAssetsFolder("match_head");
        // The guide texts come from a JSON array of strings in preferences; text that does not
        // parse as a JSON array leaves switchText with null.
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
        binding.switchText.setTexts(guideTexts);

        ((MatchLayoutBindingBase) binding).setViewModel(this);
        binding.cardPanel.setCardSwitchListener(cardSwitchListener);
        cardAdapter = new SwipeCardAdapter(getActivity(), null);
        binding.cardPanel.setAdapter(cardAdapter);
        // adapterListener is a field set at construction, so it already holds a MatchCardListener
        // here.
        cardAdapter.actions = adapterListener;

        // The swipe count is cleared before observing, so SwipeCountObserver starts from no value.
        SwipeCountLoader.getInstance().setValue(null);

        SwipeCountLoader.getInstance().observe(this, new SwipeCountObserver(this));
        EventLogger.logSimpleEvent("event_home_page_show");
    }

    @Override
    public void onUserInfoUpdated(VCProto.UserInfo userInfo) {
    }

    /**
     * Shows the top card's content when nothing covers it: a guide, the like dialog, the rating
     * prompt or a hidden tab all stop it, as does a phase other than MATCH_RESULT. A card whose
     * like layout is already visible is left alone.
     */
    private void onCardShown(int position) {
        boolean isGuideShowing = guideOverlay != null && guideOverlay.binding != null
                && guideOverlay.binding.getRoot().getParent() != null;
        if (isGuideShowing) {
            return;
        }
        if (stateLiveData.getValue() == MatchCardState.MATCH_RESULT && cardAdapter != null) {
            boolean dialogShowing = likeDialog != null && likeDialog.isShowing();
            boolean guideShowing = RatingManager.SingletonHolder.INSTANCE.shown;
            if (!dialogShowing && hasCards() && getUserVisibleHint() && !guideShowing) {
                SwipeCardAdapter adapter = cardAdapter;
                View topView = binding.cardPanel.getTopView();
                boolean canSwipe = canSwipeFree();
                Object tag = topView.getTag();
                if (!(tag instanceof SwipeCardAdapter.CardViewHolder)) {
                    return;
                }
                SwipeCardAdapter.CardViewHolder holder = (SwipeCardAdapter.CardViewHolder) tag;
                // The card already shows its info, so the preview is running
                if (holder.likeLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The adapter keeps the holder and item of the card on screen for its own preview
                // control.
                adapter.currentHolder = holder;
                // Users who can swipe free see a shimmer while the video loads; others see the VIP
                // layout instead.
                if (canSwipe) {
                    holder.loadingShimmer.startShimmerAnimation();
                    holder.videoVipLayout.setVisibility(View.GONE);
                    holder.loadingShimmer.setVisibility(View.VISIBLE);
                } else {
                    holder.loadingShimmer.stopShimmerAnimation();
                    holder.videoVipLayout.setVisibility(View.VISIBLE);
                    holder.loadingShimmer.setVisibility(View.GONE);
                }
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.likeLayout.changeVisibility(View.VISIBLE);
                holder.likeButton.heartbeat();
                Object object = adapter.getItem(position);
                if (object instanceof VCProto.MatchAnchorItem) {
                    VCProto.MatchAnchorItem matchAnchorItem = (VCProto.MatchAnchorItem) object;
                    adapter.matchItem = matchAnchorItem;
                    // The source is chosen in order: a live pull URL in wait mode, then the
                    // qcVideoUrl clip, else the blurred head image. Without free swipes none is
                    // loaded; the shimmer stops and the adapter is told the card is ready.
                    if (matchAnchorItem.waitMode && !TextUtils.isEmpty(matchAnchorItem.pullUrl) && canSwipe) {
                        adapter.startPreview(adapter.currentHolder.previewVideo, adapter.matchItem);
                    } else if (!TextUtils.isEmpty(adapter.matchItem.qcVideoUrl) && canSwipe) {
                        adapter.showFallbackVideo(adapter.currentHolder.videoLayout, adapter.matchItem.qcVideoUrl);
                    } else {
                        if (canSwipe) {
                            ImageLoader.loadImage(adapter.currentHolder.videoBg,
                                    UIHelper.getAnchorHeadUrl(adapter.matchItem), R.drawable.video_default_blur_bg);
                        }
                        adapter.currentHolder.loadingShimmer.stopShimmerAnimation();
                        adapter.currentHolder.loadingShimmer.setVisibility(View.GONE);
                        adapter.notifyOwnerCardReady();
                    }
                    VCProto.MatchAnchorItem currentItem = adapter.matchItem;
                    Map<String, Object> params = EventLogger.newParams();
                    params.put("user_jid", SessionManager.getCurrentJid());
                    params.put("can_swipe", String.valueOf(canSwipe));
                    if (currentItem != null) {
                        params.put("target_jid", currentItem.jid);
                        params.put("is_wait", String.valueOf(currentItem.waitMode));
                        params.put("pull_url", currentItem.pullUrl);
                        params.put("video_url", currentItem.qcVideoUrl);
                        params.put("live_id", String.valueOf(currentItem.liveId));
                    }
                    EventLogger.logEvent("event_show_card", params);
                }
            }
        }
    }

    /**
     * True stops the countdown and false pauses it; before initViews, with no handler yet, nothing
     * happens.
     */
    private void setCountDownPaused(boolean isStop) {
        if (mainHandler != null) {
            if (isStop) {
                binding.countDownView.stop();
            } else {
                binding.countDownView.pause();
            }
        }
    }

    /**
     * Acts only in MATCH_RESULT. A reset restarts the countdown and pauses it at once when the tab
     * is hidden; otherwise it resumes, but only while visible.
     */
    private void setCountDownRunning(boolean isReset) {
        if (binding != null && stateLiveData.getValue() == MatchCardState.MATCH_RESULT) {
            if (isReset) {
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
    }

    /**
     * A successful result outside NORMAL cancels the timeout. During MATCH_RESULT the list is
     * appended as more cards, and during MATCH_LOADING the reveal is scheduled. Any other phase
     * only logs it. An error cancels the timeout and shows the error layout if the matching view
     * is up.
     */
    private void handleMatchResult(@Nullable Resource<List<VCProto.MatchAnchorItem>> anchorResourceData) {
        if (anchorResourceData != null && anchorResourceData.data != null
                && anchorResourceData.status == Resource.Status.SUCCESS
                && stateLiveData != null && stateLiveData.getValue() != MatchCardState.NORMAL) {
            EventLogger.logMatchDataResult(true, "", anchorResourceData.data.size());
            mainHandler.removeMessages(SEND_LOADING_DELAY);

            if (stateLiveData.getValue() == MatchCardState.MATCH_RESULT) {
                SwipeCardAdapter cardAdapter = this.cardAdapter;
                List<VCProto.MatchAnchorItem> dataList = getMatchResultList();
                if (dataList != null && dataList.size() > 0) {
                    cardAdapter.items.addAll(dataList);
                    cardAdapter.observable.notifyChanged();
                }
            } else if (stateLiveData.getValue() == MatchCardState.MATCH_LOADING) {
                mainHandler.removeMessages(SHOW_MATCH_RESULT_DELAY);
                // Keep the matching animation on screen for at least 6 seconds
                long diff = System.currentTimeMillis() - matchRequestTime;
                // The reveal waits for the rest of 6 seconds: a result 2500 ms after the request
                // waits 3500 ms, and one after 7000 ms or a negative diff waits 0.
                long delay = diff > 0 && diff < 6000 ? 6000 - diff : 0;
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(SHOW_MATCH_RESULT_DELAY), delay);
            }
        } else if (anchorResourceData != null && anchorResourceData.status == Resource.Status.ERROR) {
            EventLogger.logMatchDataResult(false, anchorResourceData.message, 0);
            mainHandler.removeMessages(SEND_LOADING_DELAY);
            if (binding.matchingView.getVisibility() == View.VISIBLE) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.normalLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCountDownFinished() {
        // The card's timer ran out: the top card leaves in direction 0 and takes the dislike path,
        // as a manual left swipe would.
        if (stateLiveData.getValue() == MatchCardState.MATCH_RESULT) {
            EventLogger.logSimpleEvent("event_card_count_down_finish");
            if (getTopMatchItem() != null) {
                binding.cardPanel.swipeOut(0);
            }
        }
    }

    /**
     * Handles a card that has left the stack, in this order: the countdown stops, then counters,
     * logging, loading more, the VIP page and the like dialog follow. The like state is then
     * reported, the jid recorded, and the empty stack handled.
     */
    private void swipeCard(int position, final boolean isLiked, boolean isQuick, final DialogInterface.OnDismissListener autoDismissListener) {
        setCountDownPaused(true);
        Object object = cardAdapter.getItem(position);
        cardAdapter.onCardSwiped();
        if (object instanceof VCProto.MatchAnchorItem) {
            final VCProto.MatchAnchorItem matchAnchorItem = (VCProto.MatchAnchorItem) object;
            // A free swipe is spent only on a jid's first swipe: with 3 left, a new jid leaves 2
            // and the same jid again keeps 2.
            if (AppPreferences.getInstance().getLong("match_free_swipe_count") > 0 && !likedJids.contains(matchAnchorItem.jid)) {
                AppPreferences.getInstance().setLong("match_free_swipe_count", AppPreferences.getInstance().getLong("match_free_swipe_count") - 1);
            }
            AppPreferences.getInstance().setLong("card_swipe_count", AppPreferences.getInstance().getLong("card_swipe_count") + 1);
            if (!isLiked) {
                // A quick card state (cardState 1) is logged as "auto", a drag as "manual".
                String action = isQuick ? "auto" : "manual";
                long duration = System.currentTimeMillis() - swipeStartTime;
                long freeCount = AppPreferences.getInstance().getLong("match_free_swipe_count");
                long totalCount = AppPreferences.getInstance().getLong("card_swipe_count");
                boolean isValid = !likedJids.contains(matchAnchorItem.jid);
                Map<String, Object> params = EventLogger.newParams();
                params.put("jid", matchAnchorItem.jid);
                params.put("source", "match_card");
                params.put("action", action);
                params.put("surplus_count", freeCount);
                params.put("total_count", totalCount);
                params.put("is_valid", String.valueOf(isValid));
                params.put("time", duration / 1000);
                EventLogger.logEvent("event_Left_slide_dislike_click", params);
            } else {
                long duration = System.currentTimeMillis() - swipeStartTime;
                long freeCount = AppPreferences.getInstance().getLong("match_free_swipe_count");
                long totalCount = AppPreferences.getInstance().getLong("card_swipe_count");
                boolean isValid = !likedJids.contains(matchAnchorItem.jid);
                Map<String, Object> params = EventLogger.newParams();
                params.put("jid", matchAnchorItem.jid);
                params.put("source", "match_card");
                params.put("action", "manual");
                params.put("total_count", totalCount);
                params.put("surplus_count", freeCount);
                params.put("is_valid", String.valueOf(isValid));
                params.put("time", duration / 1000);
                EventLogger.logEvent("event_right_slide_like_click", params);
            }
            // Load more cards when fewer than three remain
            boolean shouldLoadMore = hasCards() && MatchAnchorList.getInstance().getValue() != null &&
                    MatchAnchorList.getInstance().getValue().status != Resource.Status.LOADING &&
                    (cardAdapter.getItemCount() - position < 3);
            if (shouldLoadMore) {
                requestMatchData();
            }

            // The VIP page opens at most once, for users without free swipes; the flag is saved
            // before it opens.
            boolean isVip = canSwipeFree();
            boolean hasShown = AppPreferences.getInstance().getBoolean("has_show_card_swipe_vip");
            if (!isVip && !hasShown && getActivity() != null && !getActivity().isFinishing()) {
                AppPreferences.getInstance().setBoolean("has_show_card_swipe_vip", true);
                NewVipSubActivity.start(getActivity(), "home_page_vip_dialog", "discovery");
                EventLogger.logSimpleEvent("event_home_page_vip_dialog_show");
            }

            if (isLiked && getActivity() != null && !getActivity().isFinishing()) {
                // Only one like dialog exists at a time; its countdown gets the listener chain
                // that leads to the rating prompt.
                if (likeDialog != null && likeDialog.isShowing()) {
                    likeDialog.dismissDialog();
                }
                likeDialog = new MatchLikeDialog(getActivity(), matchAnchorItem);
                likeDialog.dialogBinding.countDownView.setCountDownListener(new LikeDialogCountDownListener(this, autoDismissListener));
                likeDialog.showDialog();
                Map<String, Object> params = EventLogger.newParams();
                params.put("user_jid", SessionManager.getCurrentJid());
                params.put("target_jid", String.valueOf(matchAnchorItem.jid));
                EventLogger.logEvent("event_home_page_like_dialog_show", params);
            }

            // likeType is 1 for a like and 2 for a dislike; the next value is 1 for a jid's first
            // swipe and 2 after. The jid is added only after this call so the check sees the
            // earlier state.
            int likeType = isLiked ? 1 : 2;
            ApiHelper.requestAnchorLikeState(bindUntilDestroy(), 1, matchAnchorItem.jid, likeType, !likedJids.contains(matchAnchorItem.jid) ? 1 : 2, new SwipeResponseCallback(this, likeType, matchAnchorItem.jid));
            if (!likedJids.contains(matchAnchorItem.jid)) {
                likedJids.add(matchAnchorItem.jid);
            }
            // The last card is gone: the tab switches to MATCH_NO_CARD, the screen may sleep
            // again, and the adapter is emptied.
            if (!hasCards()) {
                stateLiveData.setValue(MatchCardState.MATCH_NO_CARD);
                UIHelper.setKeepScreenOff(getActivity().getWindow());
                binding.cameraContainer.changeVisibility(View.GONE);
                binding.noCardLayout.setVisibility(View.VISIBLE);
                // the empty stack takes no more touches (the card entrance shows it again)
                binding.cardContent.setVisibility(View.GONE);
                binding.countDownView.changeVisibility(View.GONE);
                cardAdapter.items.clear();
                cardAdapter.observable.notifyChanged();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // A camera grant removes the guide; a storage grant starts a sync of the user session.
        if (list.contains(Manifest.permission.CAMERA)) {
            dismissGuide();
            EventLogger.logHomePagePermission(true);
        } else if (list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            UserSession.getInstance().getSyncer().sync();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denied camera permission opens a dialog whose grant button goes to the system settings
        // and whose skip button only removes the guide.
        if (list.contains(Manifest.permission.CAMERA)) {
            final CameraPermissionDialog dialog = new CameraPermissionDialog(getActivity());
            View.OnClickListener grantClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissGuide();
                    // Opens this app's details page in the system settings; a failure to start it
                    // is only printed.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            View.OnClickListener skipClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissGuide();
                }
            };
            EventLogger.logSimpleEvent("event_me_work_info_show");
            dialog.dialogBinding.cancelButton.setOnClickListener(new SettingsClickListener(dialog, skipClickListener));
            dialog.dialogBinding.grantButton.setOnClickListener(new GrantClickListener(dialog, grantClickListener));
            dialog.showDialog();
            EventLogger.logHomePagePermission(false);
        }
    }

    @Override
    public boolean isValid() {
        if (filterView != null && filterView.isShown()) {
            filterView.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Set at construction, before initViews hands it to the adapter.
     */
    SwipeCardAdapter.SwipeActions adapterListener = new MatchCardListener(this);

    /**
     * Without the camera permission, the first call shows the guide over the whole window for the
     * top anchor, and CardDismissListener takes its dismissal. Every other case restores the card
     * stack at once.
     */
    void showCameraPermissionGuide() {
        if (getActivity() != null && !getActivity().isFinishing()
                && !cameraPermissionShown && !EasyPermissions.hasPermissions(App.instance, Manifest.permission.CAMERA)) {
            guideOverlay = new PermissionHolder(getActivity(), getActivity().getWindow().getDecorView(), getTopMatchItem());
            guideOverlay.dismissCallback = new CardDismissListener(this);
            guideOverlay.showWithAnimation();
            EventLogger.logSimpleEvent("event_home_page_permission_show");
            cameraPermissionShown = true;
        } else {
            restoreCardStack();
        }
    }

    /**
     * What the card panel tells the tab: a card starts to show, a card left (direction 1 is a
     * like), and whether the top card is an anchor the user may drag.
     */
    public abstract class CardSwitchHandler implements CardPanelLayout.CardSwitchListener {
        public abstract void onCardSwitchStart(int position);

        public abstract void onCardSwitchEnd(int position, int direction, int cardState);

        /**
         * Both forwarding methods map the panel's calls onto the abstract pair, so subclasses must
         * not call onCardShown on themselves.
         */
        public void onCardShown(int position) {
            onCardSwitchStart(position);
        }

        public void onCardSwiped(int position, int direction, int cardState) {
            onCardSwitchEnd(position, direction, cardState);
        }

        /**
         * False when the top item is missing or is not an anchor item.
         */
        public boolean hasTopMatchItem() {
            return getTopMatchItem() != null;
        }
    }

    /** The card at position shows: its preview starts, unless a dialog or guide covers it. */
    public void showCardAt(int position) {
        onCardShown(position);
    }

    /**
     * Same as getCurrentCard, for package classes.
     */
    VCProto.MatchAnchorItem getTopCard() {
        return getTopMatchItem();
    }

    /**
     * The binding's start and retry buttons (after showing the search): the matching view shows
     * while the anchors load; the search stays at least 6 seconds (handleMatchResult), then the
     * result and the cards follow.
     */
    public void startMatching() {
        // The phase is set before the request so a result arriving afterwards takes the
        // MATCH_LOADING branch and schedules the reveal.
        stateLiveData.setValue(MatchCardState.MATCH_LOADING);
        binding.matchingView.setVisibility(View.VISIBLE);
        requestMatchData();
    }

    /**
     * The filter's confirm: once matching has begun, the cards give way to those the new filter
     * asks for (the stack takes the reloaded list; any other state matches again).
     */
    public void reloadCards() {
        if (stateLiveData.getValue() == MatchCardState.NORMAL) {
            return;
        }
        // The stack is emptied first, so old cards do not stay under the new filter.
        cardAdapter.items.clear();
        cardAdapter.observable.notifyChanged();
        if (stateLiveData.getValue() == MatchCardState.MATCH_RESULT) {
            MatchAnchorList.getInstance().refresh();
        } else {
            startMatching();
        }
    }

    /** Whether the card stack is on screen with a card on top. */
    public boolean isCardShowing() {
        return stateLiveData.getValue() == MatchCardState.MATCH_RESULT && hasCards();
    }

    public VCProto.MatchAnchorItem getCurrentCard() {
        return getTopMatchItem();
    }

    /**
     * Brings the card stack back, the same as when an overlay closes.
     */
    void startCardMatching() {
        restoreCardStack();
    }

    /**
     * Static bridges that let the package's listener classes reach this fragment's private steps.
     */
    static void requestCameraPermission(MatchDiscoverFragment fragment) {
        fragment.showCameraPermissionGuide();
    }

    static void afterOverlayDismissed(MatchDiscoverFragment fragment) {
        fragment.restoreCardStack();
    }

    static VCProto.MatchAnchorItem getCurrentAnchor(MatchDiscoverFragment fragment) {
        return fragment.getTopMatchItem();
    }

    static List<VCProto.MatchAnchorItem> getCardItems(MatchDiscoverFragment fragment) {
        return fragment.getMatchResultList();
    }

    /**
     * True restarts the countdown for a new card; false resumes it.
     */
    static void updateCountDown(MatchDiscoverFragment fragment, boolean isReset) {
        fragment.setCountDownRunning(isReset);
    }
}
