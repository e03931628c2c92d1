/*
 * Drives the fruit-machine screen: the start button spins both the machine and the windows view
 * once a one-second debounce, a network check and a chance check pass, and the report and
 * wait-mode buttons open dialogs. The listeners on the windows view and the machine call back into
 * this fragment through its public fields and binding. The idle flag gates a screen wake lock held
 * during a spin. stopRolling, run on stop and when the page turns invisible, resets both views and
 * releases the lock, and if chances remain it restarts the pulsing hint, which also re-enables the
 * start button. The shared handler carries the delayed button disable and the hint restart, so
 * clearing it cancels both.
 */
package app.notice;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import prefs.AppPreferences;
import app.binding.FruitMachineBinding;
import app.analytics.EventLogger;
import app.session.SessionManager;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import app.base.BindingFragment;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.PermissionUtils.PermissionCallback;
import app.show.cache.ShowImageLoader;

public class ShowFragment extends BindingFragment<FruitMachineBinding> {
    /** Read by the merged click listener that handles the spin and report taps. */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Time of the last accepted start tap in epoch milliseconds; zero lets the first tap through.
     */
    public long lastClickTime = 0;
    /**
     * idle is false from a spin's start until stopRolling, and updateWakeLock acquires the lock
     * only while it is false.
     */
    public boolean idle = true, rolling = false;
    public boolean reduceRemain;
    /**
     * Null whenever no lock is held; updateWakeLock creates it and sets it back to null on
     * release.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Handler on the looper of the thread that builds the fragment; it carries the delayed
     * start-button disable and the hint restart.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show;
    }

    @Override
    public void initView() {
        UIHelper.setStatusBarHeight(binding.statusBarView);

        // The listener removes itself on its first call, so the pulse sizing and the first hint
        // run once, after the views have real sizes.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        binding.reportButton.setOnClickListener(view -> {
            // The button stays disabled until the snapshot callback returns, so repeated taps
            // cannot open several report dialogs.
            binding.reportButton.setEnabled(false);
            binding.windowsView.snapshot((userIds, mUserInfos) -> {
                binding.reportButton.setEnabled(true);
                // With no users captured, a toast is shown in place of the dialog.
                if (!userIds.isEmpty()) {
                    ReportDialogFragment reportDialog = ReportDialogFragment.newInstance("", "show_vip_dialog");
                    reportDialog.setImages(userIds, mUserInfos);
                    reportDialog.show(getFragmentManager(), "ReportFragment");
                } else {
                    Toast.makeText(App.instance, App.instance.getString(R.string.show_report_nobody), Toast.LENGTH_SHORT).show();
                }
            });
        });

        binding.waitModeButton.setOnClickListener(view -> {
            if (getActivity() != null) {
                // Without camera permission, request code 0 is sent and onRequestPermissionsResult
                // opens the same dialog once it is granted.
                if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    WaitModeDialog dialog = new WaitModeDialog();
                    dialog.setArguments(new Bundle());
                    dialog.show(getChildFragmentManager(), "WaitModeDialog");
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                }
            }
        });

        binding.startButton.setOnClickListener(view -> {
            long curTime = System.currentTimeMillis();
            // Math.abs also blocks taps when the clock moves backwards. For example, with the last
            // accepted tap at 10,000 ms, a tap at 10,600 gives 600 < 1000 and is dropped without
            // updating lastClickTime, so a tap at 11,000 passes.
            if (Math.abs(curTime - lastClickTime) < 1000) {
                return;
            }
            lastClickTime = curTime;

            if (!DimenUtils.isNetworkAvailable(getContext())) {
                EventLogger.logSpinClick(false, "no network");
                Toast.makeText(App.instance, App.instance.getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                return;
            }

            // With no chances left, the subscription screen opens instead of a spin.
            if (!hasChances()) {
                EventLogger.logSpinClick(false, "no times");
                NewVipSubActivity.launchBasic(getContext(), "show_vip_dialog", "show");
            } else {
                EventLogger.logSpinClick(true, null);

                idle = false;
                rolling = true;
                // WindowsView sends the spin's one reduce-remain report when the first window plays.
                reduceRemain = true;
                // Runs after idle is set to false, because updateWakeLock only acquires the lock
                // when not idle.
                updateWakeLock(true);

                // The disable lands half a second in; the pulse loop then stops at the end of its
                // current cycle, and playHintAnimation turns the button back on later.
                handler.postDelayed(() -> binding.startButton.setEnabled(false), 500);

                binding.windowsView.startAndHide();
                binding.fruitMachine.startRoll();
            }
        });

        binding.windowsView.setListener(new RollerListenerImpl(this));

        binding.fruitMachine.setListener(new RollListener(this));

        // Requests fruits-remain data tied to the fragment lifecycle; FruitsRemainCallback handles
        // the reply.
        ApiProvider.requestFruitsRemain(bindToLifecycle(), 1, new FruitsRemainCallback(this));
    }

    public final boolean hasChances() {
        // Any nonzero stored remain count, or VIP status, allows a spin; a count of 0 for a
        // non-VIP user returns false.
        return AppPreferences.getInstance().getInt("show_fruit_remain") != 0 || SessionManager.getInstance().isVip();
    }

    public final void stopRolling() {
        if (binding != null) {
            // The windows are reset on every call, the machine only if it is still rolling.
            binding.windowsView.resetAll();
            if (binding.fruitMachine.isRolling()) {
                binding.fruitMachine.resetAll();
                if (hasChances()) {
                    // Drops a pending start-button disable before posting the hint, which
                    // re-enables the button one second later; with no chances neither step
                    // happens.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(this::playHintAnimation, 1000);
                }
            }
        }

        // Set even when binding is null, and the release below does not depend on idle.
        idle = true;
        updateWakeLock(false);
    }

    public final void updateWakeLock(boolean stayAwake) {
        try {
            if (stayAwake) {
                // Skipped when idle or when a lock is already held, so repeated calls during one
                // spin create at most one lock.
                if (!idle && wakeLock == null && getContext() != null) {
                    PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                    if (pm != null) {
                        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness;
                        // ON_AFTER_RELEASE keeps it lit for a short time after release.
                        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ShowFragment:");
                        // The timeout is 3600 × 1000 = 3,600,000 ms, so the lock lapses after one
                        // hour even if it is never released.
                        wakeLock.acquire(3600 * 1000);
                    }
                }
            } else if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
            // Any failure while acquiring or releasing is printed and swallowed, so callers never
            // see it.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.windowsView.release();
            binding.containerLayout.removeAllViews();
        }

        // Empties the pending callbacks kept on the ShowImageLoader class before the fragment goes
        // away.
        ShowImageLoader.pendingCallbacks.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // No delayed disable or hint runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        updateWakeLock(false);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()) {
            // This only acquires the lock if a spin has already set idle to false.
            updateWakeLock(true);
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen ends any spin and releases the wake lock.
        stopRolling();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isAdded()) {
                EventLogger.sendEvent("event_show_show", EventLogger.newParams());

                // The notice dialog appears on each switch to this page while this preference is
                // unset.
                if (!AppPreferences.getInstance().getBoolean("has_show_show_notice")) {
                    NoticeDialog dialog = new NoticeDialog();
                    dialog.setArguments(new Bundle());
                    dialog.show(getChildFragmentManager(), "ShowNoticeDialog");
                }

                updateWakeLock(true);
            }
        } else {
            // Hiding the page ends any spin.
            stopRolling();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted, and it is handled as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (getActivity() != null) {
                PermissionUtils.showPermissionDialog((AppCompatActivity) getActivity(),
                        PermissionUtils.getDeniedPermissions(permissions, grantResults),
                        new PermissionCallback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        } else {
            // Only one permission is ever requested, so only the first entry is checked.
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                WaitModeDialog dialog = new WaitModeDialog();
                dialog.setArguments(new Bundle());
                dialog.show(getChildFragmentManager(), "WaitModeDialog");
            }
        }
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.pulseView.getLayoutParams();
            // Integer math sets the pulse to 5/6 of the button; a 120×96 button gives a 100×80
            // pulse view.
            lp.width = binding.startButton.getWidth() * 5 / 6;
            lp.height = binding.startButton.getHeight() * 5 / 6;

            playHintAnimation();
        }
    };

    public final void playHintAnimation() {
        binding.startButton.setEnabled(true);

        // The pulse grows 1.4× wide and 1.6× tall about its centre while it fades to transparent;
        // the set shares one interpolator and runs for 1000 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.4f,
                1, 1.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);


        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (binding != null) {
                    // Restarting the same set at each end loops the pulse while the start button
                    // is enabled; once the button is disabled, the view is cleared and hidden.
                    if (binding.startButton.isEnabled()) {
                        binding.pulseView.startAnimation(animationSet);
                    } else {
                        binding.pulseView.clearAnimation();
                        binding.pulseView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.pulseView.setVisibility(View.VISIBLE);
        binding.pulseView.startAnimation(animationSet);
    }

    /**
     * The windows' listener: WindowsView reaches this fragment through it to ask the machine for
     * the next anchor of a slot and to send the reduce-remain report.
     */
    public static class RollerListenerImpl implements WindowsView.RollListener {
        public final ShowFragment fragment;

        public RollerListenerImpl(ShowFragment fragment) {
            this.fragment = fragment;
        }
    }
}
