/*
 * Runs the fruit-machine show screen. When all three windows of the WindowsView finish, the
 * FruitMachine rolls; when it stops, a halo pulse on the start button follows one second later.
 * The lifecycle methods share a Handler, a wake lock and the paused flag: the lock is taken while
 * the page is started and visible, and released on stop, roll result, hide or view destruction.
 * The count stored under "show_fruit_remain", fetched in initView, sets a roll flag and whether a
 * stopped roll shows the halo again. The second button opens WaitModeDialog once the camera
 * permission is held.
 */
package app.show.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import app.binding.ShowBinding;
import app.payment.userinfo.ClickHandler;
import app.analytics.EventLogger;
import app.base.BindingFragment;
import prefs.AppPreferences;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class ShowFragment extends BindingFragment<ShowBinding> {
    public static final int                            DEFAULT_INDEX;
    /**
     * Wall-clock time in milliseconds when the last roll started.
     */
    public long                                    startTime;
    /**
     * Runs once after the first layout to size the halo from the start button; it removes itself
     * so later layouts do not restart the animation.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * True until onStart and again from onStop; updateWakeLock will not acquire while it is set,
     * so a visibility hint that arrives while stopped takes no lock.
     */
    public boolean                                paused;
    /**
     * Null whenever no lock is held; updateWakeLock creates it only when null and nulls it after
     * release, so a second release call does nothing.
     */
    public PowerManager.WakeLock                wakeLock;
    public boolean                                animating;
    /**
     * Handler for the delayed halo animation; its queue is cleared before each post, so at most
     * one halo post is pending.
     */
    public final Handler                        handler;

    @Override
    public final void initView() {
        UIHelper.setStatusBarHeight(((ShowBinding) this.binding).statusBarSpace);
        ((ShowBinding) this.binding).d.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        ((ShowBinding) this.binding).firstButton.setOnClickListener(new com.lorvavan.chat.module.billing.ui.intent.ClickHandler(this, 11));
        ((ShowBinding) this.binding).secondButton.setOnClickListener(v -> {
            // Wait mode needs the camera: with it the dialog opens, without it the permission is
            // asked for and onRequestPermissionsResult opens the dialog.
            if (getActivity() != null) {
                if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    WaitModeDialog dialog = new WaitModeDialog();
                    dialog.setArguments(new Bundle());
                    dialog.show(getChildFragmentManager(), "WaitModeDialog");
                } else {
                    // Request code 0 is not checked by onRequestPermissionsResult, which treats
                    // every code alike.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                }
            }
        });
        ((ShowBinding) this.binding).startButton.setOnClickListener(new ClickHandler(this, 11));
        ((ShowBinding) this.binding).windowsView.setListener(new WindowsView.RollListener() {
            @Override
            public final void onShowResult(final int[] array) {
                // Rolls only once all three windows have finished, and earlier calls are ignored.
                // The second startRoll argument is true only when the stored count is 0 and
                // a_2.m() returns false.
                if (((ShowBinding) ShowFragment.this.binding).windowsView.finishedCount() == 3) {
                    ((ShowBinding) ShowFragment.this.binding).fruitMachine.startRoll(array, AppPreferences.getInstance().getInt("show_fruit_remain") == 0 && !android.support.v4.media.a_2.m());
                    ShowFragment.this.startTime = System.currentTimeMillis();
                }
            }
        });
        ((ShowBinding) this.binding).fruitMachine.setListener(new FruitMachine.FruitMachineListener() {
            @Override
            public final void onShowResult(final FruitSlot fruitSlot) {
                // A finished roll releases the wake lock, then any earlier halo post is dropped
                // and a new one runs one second later.
                ShowFragment.this.updateWakeLock(false);
                ShowFragment.this.handler.removeCallbacksAndMessages(null);
                ShowFragment.this.handler.postDelayed(ShowFragment.this::showWinAnimation, 1000L);
            }
        });
        // Fetches the remaining count with argument 1 and stores it via FruitRemainSaveCallback,
        // bound to this fragment's lifecycle; until the reply arrives, the value stored by earlier
        // runs is used.
        ApiProvider.requestFruitsRemain(this.bindToLifecycle(), 1, new FruitRemainSaveCallback());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_show;
    }

    /**
     * Enables the start button and pulses the halo, scaling to 1.4 by 1.6 around its centre while
     * fading out over one second. Each time the animation ends, the same set restarts while the
     * button stays enabled; once the button is disabled, the halo is cleared and hidden.
     */
    public final void showWinAnimation() {
        ((ShowBinding) this.binding).startButton.setEnabled(true);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.6f, 1, 0.5f, 1, 0.5f);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation((Animation)scaleAnimation);
        animationSet.addAnimation((Animation)alphaAnimation);
        animationSet.setDuration(1000L);
        animationSet.setAnimationListener((Animation.AnimationListener)new Animation.AnimationListener() {
            public void onAnimationStart(final Animation animation) {
            }
            
            public void onAnimationEnd(final Animation animation) {
                // The view may be gone by the time the animation ends, so binding is checked
                // before touching it.
                if (ShowFragment.this.binding != null) {
                    if (((ShowBinding) ShowFragment.this.binding).startButton.isEnabled()) {
                        ((ShowBinding) ShowFragment.this.binding).startHalo.startAnimation(animationSet);
                    }
                    else {
                        ((ShowBinding) ShowFragment.this.binding).startHalo.clearAnimation();
                        ((ShowBinding) ShowFragment.this.binding).startHalo.setVisibility(View.GONE);
                    }
                }
            }
            
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        ((ShowBinding) this.binding).startHalo.setVisibility(View.VISIBLE);
        ((ShowBinding) this.binding).startHalo.startAnimation((Animation)animationSet);
    }

    /**
     * Resets the windows. If the machine was mid-roll, it resets the machine too and schedules the
     * halo again unless rolling is blocked. The wake lock is released even when binding is null.
     */
    public final void stopRolling() {
        if (this.binding != null) {
            ((ShowBinding) this.binding).windowsView.resetAll();
            if (((ShowBinding) this.binding).fruitMachine.isRolling()) {
                ((ShowBinding) this.binding).fruitMachine.resetAll();
                // canRoll is 0 only when the stored count is 0 and a_2.m() is false; for example,
                // a stored count of 3 gives 1, so the halo is shown again.
                final int canRoll = (AppPreferences.getInstance().getInt("show_fruit_remain") == 0 && !android.support.v4.media.a_2.m()) ? 0 : 1;
                if (canRoll != 0) {
                    this.handler.removeCallbacksAndMessages((Object)null);
                    this.handler.postDelayed(this::showWinAnimation, 1000L);
                }
            }
        }
        this.updateWakeLock(false);
    }

    /**
     * With true it acquires a lock only when not paused, none is held and a context exists; with
     * false it releases any held lock. Exceptions from the power service are printed and not
     * rethrown.
     */
    public final void updateWakeLock(final boolean b) {
        try {
            if (b) {
                if (!this.paused && this.wakeLock == null && this.getContext() != null) {
                    final PowerManager powerManager = (PowerManager)this.getContext().getSystemService(Context.POWER_SERVICE);
                    if (powerManager != null) {
                        this.wakeLock = powerManager.newWakeLock(0x20000000 | 10, "ShowFragment:");
                        // The timeout ends the hold after one hour (3600000 ms) even if release is
                        // never called.
                        this.wakeLock.acquire(3600000L);
                    }
                }
            }
            else if (this.wakeLock != null) {
                this.wakeLock.release();
                this.wakeLock = null;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the windows view and empties the container while binding still exists; clearing
        // the static set means later notifyIfLoaded calls no longer find the old callback there.
        if (this.binding != null) {
            ((ShowBinding) this.binding).windowsView.release();
            ((ShowBinding) this.binding).container.removeAllViews();
        }
        ShowImageLoader.pendingCallbacks.clear();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Drops any pending halo post so it cannot run against a destroyed view, then releases the
        // wake lock.
        this.handler.removeCallbacksAndMessages(null);
        this.updateWakeLock(false);
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the first entry is checked. A camera grant
        // opens WaitModeDialog. An empty or denied result leads to a new request.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                final WaitModeDialog instance = new WaitModeDialog();
                instance.setArguments(new Bundle());
                instance.show(this.getChildFragmentManager(), "WaitModeDialog");
            }
        }
        else if (this.getActivity() != null) {
            // PermissionResultCallback ignores both outcomes of this repeated request.
            PermissionUtils.requestPermissions((AppCompatActivity)this.getActivity(), PermissionUtils.filterGranted(permissions, grantResults), new PermissionResultCallback());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.paused = false;
        // paused is cleared first so updateWakeLock accepts the acquire; the lock is taken only if
        // the page is the visible one.
        if (this.getUserVisibleHint()) {
            this.updateWakeLock(true);
        }
    }

    @Override
    public final void onStop() {
        // Marking paused before stopping blocks any acquire until the next onStart.
        this.paused = true;
        this.stopRolling();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(final boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // When it becomes visible while attached, it logs the show event, shows the notice each
        // time until it has been confirmed, and takes the wake lock; when hidden, it stops any
        // roll.
        if (userVisibleHint) {
            if (this.isAdded()) {
                EventLogger.sendEvent("event_show_show", EventLogger.createBaseParams());
                if (!AppPreferences.getInstance().getBoolean("has_show_show_notice")) {
                    final ShowNoticeDialog instance = new ShowNoticeDialog();
                    instance.setArguments(new Bundle());
                    instance.show(this.getChildFragmentManager(), "ShowNoticeDialog");
                }
                this.updateWakeLock(true);
            }
        }
        else {
            this.stopRolling();
        }
    }

    /**
     * Starts paused, so no wake lock is taken before onStart.
     */
    public ShowFragment() {
        this.startTime = 0L;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ((ShowBinding) ShowFragment.this.binding).d.getViewTreeObserver().removeOnGlobalLayoutListener(ShowFragment.this.layoutListener);
                // The halo gets five sixths of the start button's measured size; for example, a
                // 120 by 60 px button gives 100 by 50.
                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ShowBinding) ShowFragment.this.binding).startHalo.getLayoutParams();
                layoutParams.width = ((ShowBinding) ShowFragment.this.binding).startButton.getWidth() * 5 / 6;
                layoutParams.height = ((ShowBinding) ShowFragment.this.binding).startButton.getHeight() * 5 / 6;
                ShowFragment.this.showWinAnimation();
            }
        };
        this.paused = true;
        this.animating = false;
        this.handler = new Handler();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
