/*
 * Full-screen waiting dialog that shows the local camera preview with a loading animation and can
 * only be closed with its stop button. The preview and animation start in onStart and are released
 * in onStop. An error listener is registered in onCreateView and removed in onDestroyView, and it
 * dismisses the dialog when LiveStreamManager reports an error.
 */
package app.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogWaitModeBinding;
import app.analytics.EventLogger;
import com.lorvavan.chat.module.live.LiveStreamManager;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.utility.DimenUtils;

public class WaitModeDialog extends BaseDialogFragment implements LiveStreamManager.ErrorListener {
    /** Read by the merged click listener that handles the close tap. */
    public static final int DEFAULT_MODE = 0;

    public DialogWaitModeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyWindowStyle();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wait_mode, null, false);

        binding.closeButton.setOnClickListener(v -> {
            EventLogger.sendEvent("event_wait_mode_stop_click", EventLogger.newParams());
            dismissAllowingStateLoss();
        });

        // Places the loader 63% of the way down the screen, less 85% of the status bar height. For
        // example, a 2000 px screen with a 100 px status bar gives 1260 - 85 = 1175 px. A result
        // of zero or less keeps the layout's own margin.
        int topMargin = (DimenUtils.getScreenHeight() * 63 / 100) - (DimenUtils.getStatusBarHeight() * 85 / 100);
        if (topMargin > 0) {
            ((ConstraintLayout.LayoutParams) binding.loading.getLayoutParams()).topMargin = topMargin;
        }

        setCancelable(false);

        LiveStreamManager.instance.addErrorListener(this);

        EventLogger.sendEvent("event_wait_mode_show", EventLogger.newParams());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveStreamManager.instance.removeErrorListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        binding.loading.startLoading();
        LiveStreamManager.instance.attachLocalView(binding.preview, false);
    }

    @Override
    public void onStop() {
        LiveStreamManager.instance.removeLocalViewAndRelease();
        binding.loading.stopLoading();
        super.onStop();
    }

    @Override
    public void onError(Throwable tr) {
        DimenUtils.reset();
        // Posting to the root view runs the dismissal on the UI thread, whichever thread reports
        // the error.
        binding.getRoot().post(this::dismissAllowingStateLoss);
    }
}
