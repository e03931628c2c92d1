/*
 * Dialog fragment showing a title and body from its arguments, with a close button and one action
 * button. With action "a3" the button becomes a re-sign-in prompt that starts sign-out: push is
 * disabled through ChatUtils, and only on success are notifications cancelled, the session cleared
 * and auto-login launched. Any other action leaves an OK button that just dismisses. onStart sizes
 * the window to the screen width less side margins.
 */
package app.popup.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.call.ring.BaseDialogFragment;
import app.chat.util.ChatUtils;
import app.binding.DialogManagerMessageSuccessBinding;
import app.session.SessionManager;
import app.notify.NotifyManager;

import com.lorvavan.chat.utility.DimenUtils;

public class ManagerMessageDialog extends BaseDialogFragment {


    /**
     * Used as the launch context for the auto-login screen after sign-out.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        configureWindow();
        String title = null;
        String body = null;
        String action = null;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        }
        // A missing title or body requests dismissal, but the view is still inflated and returned
        // below.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            dismiss();
        }
        DialogManagerMessageSuccessBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_manager_message_success, null, false);
        binding.titleText.setText(title);
        binding.bodyText.setText(body);
        binding.closeButton.setOnClickListener(view -> dismiss());

        // The show event is logged only when no action was given at all.
        if (!TextUtils.equals(action, "a3") && TextUtils.isEmpty(action)) {
            EventLogger.logSimpleEvent("event_review_dialog_success_show");
        }
        if (TextUtils.equals(action, "a3")) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(R.string.manager_message_resign_in);
            // action is assigned more than once, so the click lambda needs this effectively final
            // copy.
            String actionCode = action;
            binding.actionButton.setOnClickListener(view -> {
                // Dismissing first and disabling the clicked view keep a second tap from starting
                // another sign-out.
                dismiss();
                view.setClickable(false);
                    if (TextUtils.equals(actionCode, "a3")) {
                        // Local sign-out happens only after push is disabled. On failure nothing
                        // is cleared, the user stays signed in and is told the sign-out failed.
                        ChatUtils.disablePush(null, new ApiCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Notifications are cancelled and the session cleared before
                                // auto-login starts, so the login screen opens without the old
                                // session.
                                NotifyManager.cancelAllNotifications();
                                EventLogger.logResult("event_signout_result", true);
                                SessionManager.getInstance().clearSession();
                                LoginActivity.startAutoLogin(context, "manager_message_dialog");
                            }

                            @Override
                            public void onFail(String s) {
                                EventLogger.logResult("event_signout_result", false);
                                UIHelper.showToast(App.instance.getString(R.string.log_out_failed));
                            }
                        });
                        // Logged as soon as the sign-out request is made, whatever its later
                        // result.
                        EventLogger.logSimpleEvent("event_identity_dialog_resignin_click");
                    }
            });

        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(R.string.ok);
            binding.actionButton.setOnClickListener(view -> dismiss());
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full screen width minus 30 dp on each side. Height follows the content.
            int windowWidth = UIHelper.getScreenWidth(App.instance) - 2 * DimenUtils.dpToPx(30.0F);
            // For example, a 1080 px screen at 3 px per dp gives 1080 - 2 * 90 = 900 px wide.
            dialog.getWindow().setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
