/*
 * Dialog fragment that shows a title and body taken from its arguments, plus one action button
 * whose behaviour depends on the action argument. When action equals "a3", the button becomes a
 * re-sign-in control: it dismisses the dialog, disables itself, and asks the server to disable
 * push. Only a successful reply cancels notifications, clears the session and opens auto login; a
 * failure logs the result and shows a toast. Any other action turns the button into a plain OK
 * that only dismisses.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.DialogManagerMessageSuccessBinding;
import callback.CallbackWrapper;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.notify.NotificationHelper;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class ManagerMessageSuccessDialogFragment extends BaseDialogFragment {

    /**
     * Read only in the sign-out success callback, as the context for the login screen; nothing in
     * this class assigns it.
     */
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();

        String title = null;
        String body = null;
        String action = null;
        // read data
        if (getArguments() != null) {
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        }

        // do not show the dialog if missing data
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            dismiss();
        }

        DialogManagerMessageSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_success, null, false);

        binding.titleText.setText(title);
        binding.bodyText.setText(body);
        binding.closeButton.setOnClickListener(view -> dismiss());
        // In effect, only a null or empty action logs the success show event; "a3" and every other
        // non-empty action log nothing here.
        if (!TextUtils.equals(action, "a3") && TextUtils.isEmpty(action)) {
            EventLogger.logEvent("event_review_dialog_success_show");
        }

        // A separate final copy is needed because action is reassigned above, so the lambda cannot
        // capture it directly.
        final String actionCopy = action;
        // resign in
        if (TextUtils.equals(action, "a3")) {
            TextView actionText = binding.actionText;
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(R.string.manager_message_resign_in);
            // resign in listener
            actionText.setOnClickListener(v -> {
                // dismiss
                ManagerMessageSuccessDialogFragment.this.dismiss();
                // avoid looping clicking
                v.setClickable(false);

                // sign out, then go to sign in
                if (TextUtils.equals(actionCopy, "a3")) {
                    // The session is cleared and login opened only after push is disabled
                    // successfully. On failure the user is told that the sign-out failed.
                    ApiCallback callback = new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            // sign out
                            NotificationHelper.cancelAll();
                            // Notifications are cancelled and the result is logged before
                            // clearSession, and only then is login started with this fragment's
                            // context field.
                            EventLogger.logEventWithResult(
                                    "event_signout_result",
                                    true);
                            // clear session
                            SessionManager.getInstance().clearSession();
                            // go to sign in page
                            LoginActivity.startAutoLogin(ManagerMessageSuccessDialogFragment.this.context, "manager_message_dialog");
                        }

                        @Override
                        public void onFail(String message) {
                            EventLogger.logEventWithResult(
                                    "event_signout_result",
                                    false);
                            // The fragment was dismissed before the request started, so the
                            // message comes from the application instance.
                            UIHelper.showToast(App.instance.getString(R.string.log_out_failed));
                        }
                    };
                    ApiHelper.disablePush(null, new CallbackWrapper(null, callback));
                    // Logged as soon as the request is issued, without waiting for the reply.
                    EventLogger.logEvent("event_identity_dialog_resignin_click");
                }
            });
        } else {
            // Any action other than "a3", including a missing one, gets the plain OK button.
            TextView actionText = binding.actionText;
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(R.string.ok);
            // ok listener
            actionText.setOnClickListener(v -> {
                // dismiss
                ManagerMessageSuccessDialogFragment.this.dismiss();
            });
        }
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Same sizing rule as the other message dialogs: the screen width less 30dp on each
            // side. For example, 1080 - 90 * 2 = 900px when dpToPx(30) gives 90.
            int x = UIHelper.getScreenWidth(App.instance) - DimenUtils.dpToPx(30) * 2;
            dialog.getWindow().setLayout(x, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
