/*
 * Full-screen dialog that cannot be cancelled and shows the local camera preview while a loading
 * view runs. While its view exists, it is registered in LiveStreamManager's frameListeners, added
 * and removed under the manager's lock. onStart attaches the manager's local view into
 * previewContainer and starts loading. onStop detaches that view, releases the manager and stops
 * loading, so each start is matched by a stop.
 */
package app.show.cache;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.binding.DialogWaitModeBinding;
import app.payment.userinfo.ClickHandler;
import app.analytics.EventLogger;

import com.lorvavan.chat.module.live.LiveStreamManager;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

public class WaitModeDialog extends BaseDialogFragment {
    public static final int              DEFAULT_MODE;
    /**
     * Set in onCreateView; onStart and onStop dereference it without a null check.
     */
    public DialogWaitModeBinding         binding;
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.initDialog();
        (this.binding = (DialogWaitModeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_wait_mode, (ViewGroup)null, false)).closeButton.setOnClickListener(new ClickHandler(this, 12));
        // Pushes the loading view down by 63% of the screen height minus 85% of its width when
        // positive; for example, 2000 by 1000 px gives 1260 - 850 = 410 px, while a wide screen
        // gets no margin.
        final int n = DimenUtils.getScreenHeight() * 63 / 100 - DimenUtils.getScreenWidth() * 85 / 100;
        if (n > 0) {
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)this.binding.loadingView.getLayoutParams();
            layoutParams.topMargin = n;
        }
        this.setCancelable(false);
        final LiveStreamManager instance = LiveStreamManager.instance;
        // Adding and removing both hold instance.lock, because the frameListeners set belongs to
        // the shared manager.
        synchronized (instance.lock) {
            instance.frameListeners.add(this);
        }
        EventLogger.sendEvent("event_wait_mode_show", EventLogger.createBaseParams());
        return this.binding.d;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final LiveStreamManager instance = LiveStreamManager.instance;
        synchronized (instance.lock) {
            instance.frameListeners.remove(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
        this.binding.loadingView.startLoading();
        LiveStreamManager.instance.attachLocalView(this.binding.previewContainer, false);
    }

    @Override
    public final void onStop() {
        final LiveStreamManager instance = LiveStreamManager.instance;
        final View localView = instance.localView;
        // The manager is released only when its local view is attached to a parent; otherwise only
        // the loading view is stopped.
        if (localView != null && localView.getParent() != null) {
            ((ViewGroup) instance.localView.getParent()).removeView(instance.localView);
            instance.release();
        }
        this.binding.loadingView.stopLoading();
        super.onStop();
    }

    static {
        DEFAULT_MODE = 0;
    }
}
