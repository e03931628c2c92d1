/*
 * Dialog fragment that shows one of three phone binding outcomes inside the frame of a shared
 * layout: a warning that asks the user to bind, a success with reward details, or a failure.
 * show() puts the type, code, finish flag and source into the arguments. onCreateView copies them
 * into fields and logs a display event. setupContent relies on resultType and resultCode already
 * holding those values when it inflates the matching sub-layout. Dismissing runs the listener once
 * and can finish the host activity. The request button hands control to BindPhoneActivity.
 */
package app.phone.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.module.login.accountkit.BindPhoneActivity;
import com.lorvavan.chat.module.login.accountkit.BindPhoneTransparentActivity;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.base.BindingDialogFragment;
import app.chat.util.ChatUtils;
import app.binding.FragmentPhoneBindDialogBinding;
import app.databinding2.PhoneBindFailedBinding;
import app.databinding2.PhoneBindSuccessBinding;
import app.databinding2.PhoneBindWarningBinding;
import app.session.SessionManager;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.Map;

/**
 * A dialog to show phone binding result
 */
public class PhoneBindDialog extends BindingDialogFragment<FragmentPhoneBindDialogBinding> implements View.OnClickListener {

    /**
     * Invoked from dismiss() at most once per dialog, because the field is cleared after the call.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The type travels through the arguments as its name() string and is matched back by name in
     * onCreateView.
     */
    public enum ResultType {
        WARNING, SUCCESS, FAILED
    }

    /**
     * The listener is kept in an instance field, not in the Bundle, so a fragment that Android
     * recreates from its arguments has no listener.
     */
    public static void show(FragmentActivity fragmentActivity,
                            ResultType type, int code,
                            boolean finishOnDismiss,
                            DismissListener listener,
                            String source) {
        PhoneBindDialog dialog = new PhoneBindDialog();
        Bundle args = new Bundle();
        args.putString("type", type.name());
        args.putInt("code", code);
        args.putBoolean("finishOnDismiss", finishOnDismiss);
        args.putString("source", source);
        dialog.setArguments(args);

        dialog.dismissListener = listener;

        // Any exception from showing is swallowed; in that case the dialog does not appear and the
        // listener is not called.
        try {
            dialog.show(fragmentActivity.getSupportFragmentManager(), PhoneBindDialog.class.getName());
        } catch (Exception e) {
        }
    }

    /**
     * These defaults apply only when there are no arguments; onCreateView overwrites them
     * otherwise.
     */
    public ResultType resultType = ResultType.FAILED;
    /**
     * onCreateView reads "code" with a default of 0, not this -1.
     */
    public int resultCode = -1;
    public boolean finishOnDismiss = false;
    public DismissListener dismissListener;
    public String source;

    @Override
    public void setupContent() {
        // Each case inflates its layout directly into binding.frame, because attachToRoot is true.
        switch (resultType) {
            case WARNING:
                PhoneBindWarningBinding warningBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_phone_bind_warning,
                        binding.frame,
                        true);
                warningBinding.closeButton.setOnClickListener(this);
                warningBinding.requestButton.setOnClickListener(this);
                // The reward line is shown only when the session, a main info copy and its
                // phoneBindedReward all exist. getMainInfoCopy is called again for each check.
                if (SessionManager.getInstance() == null
                        || SessionManager.getInstance().getMainInfoCopy() == null
                        || SessionManager.getInstance().getMainInfoCopy().phoneBindedReward == null) {
                    warningBinding.rewardText.setVisibility(View.GONE);
                } else {
                    warningBinding.rewardText.setVisibility(View.VISIBLE);
                    warningBinding.rewardText.setText(getString(
                            R.string.bind_phone_warning_reward,
                            String.valueOf(SessionManager.getInstance().getMainInfoCopy().phoneBindedReward.coinCoupon)));
                }
                break;

            case SUCCESS:
                PhoneBindSuccessBinding successBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_phone_bind_success,
                        binding.frame,
                        true);
                successBinding.actionButton.setOnClickListener(this);
                // The reward texts are set only when cached main info with a non-null
                // phoneBindedReward is present.
                if (SessionManager.getInstance() != null
                        && SessionManager.getInstance().getCachedMainInfo() != null
                        && SessionManager.getInstance().getCachedMainInfo().phoneBindedReward != null) {
                    // Reads msgNum and coinCoupon from the cached main info, while the warning
                    // case reads from getMainInfoCopy.
                    successBinding.rewardInfo.msgNumText.setText(
                            getString(R.string.bind_reward_msg,
                                    String.valueOf(SessionManager.getInstance().
                                            getCachedMainInfo().phoneBindedReward.msgNum)));
                    successBinding.rewardInfo.coinText.setText(
                            getString(R.string.bind_reward_free_coins,
                                    String.valueOf(SessionManager.getInstance().
                                            getCachedMainInfo().phoneBindedReward.coinCoupon)));
                }
                break;

            case FAILED:
                PhoneBindFailedBinding failedBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_phone_bind_failed,
                        binding.frame,
                        true);
                // Only the request button is wired here, so the failure layout is left only
                // through onClick's btn_request branch.
                failedBinding.requestButton.setOnClickListener(this);
                // Code 2 is the code that onCreateView logs as "repeat bind"; any other code shows
                // the verification failure text.
                if (resultCode == 2) {
                    failedBinding.messageText.setText(getString(R.string.bind_failed_has_binded));
                } else {
                    failedBinding.messageText.setText(getString(R.string.bind_failed_verify));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_bind_dialog;
    }

    /**
     * Order matters: the listener runs first, then the fragment is dismissed, then the host may be
     * finished.
     */
    @Override
    public void dismiss() {
        // Invoke listener
        if (dismissListener != null) {
            dismissListener.onDismiss();
            // Cleared so that a second dismiss() call does not notify again.
            dismissListener = null;
        }

        try {
            // An IllegalStateException here is ignored, so the finish step below still runs.
            super.dismiss();
        } catch (IllegalStateException e) {
        }

        if (finishOnDismiss) {
            Activity activity = getActivity();
            // Skips finish() when the activity is already finishing or destroyed.
            if (activity != null
                    && !activity.isFinishing()
                    && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        // Dispatches by view id; clicks on views with any other id do nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;

            case R.id.btn_request:
                switch (resultType) {
                    case WARNING:
                        EventLogger.sendEvent("event_billing_phone_bind_click",
                                EventLogger.newParams());

                        // When the host is alive, the bind screen is opened and the listener is
                        // passed on to a BindPhoneTransparentActivity host. It is then cleared and
                        // finishOnDismiss is turned off, so the dismiss() below neither notifies
                        // nor finishes the activity that just started the bind screen.
                        if (ChatUtils.isActivityAlive(activity)) {
                            BindPhoneActivity.launch(activity, source, true);
                            if (activity instanceof BindPhoneTransparentActivity) {
                                ((BindPhoneTransparentActivity) activity).dismissListener = dismissListener;
                            }
                            dismissListener = null;
                            finishOnDismiss = false;
                        }

                        dismiss();
                        break;

                    case SUCCESS:
                        // Just close current dialog
                        dismiss();
                        break;

                    case FAILED:
                        // Same hand-off as the warning case, minus the click event.
                        if (ChatUtils.isActivityAlive(activity)) {
                            BindPhoneActivity.launch(activity, source, true);
                            if (activity instanceof BindPhoneTransparentActivity) {
                                ((BindPhoneTransparentActivity) activity).dismissListener = dismissListener;
                            }
                            dismissListener = null;
                            finishOnDismiss = false;
                        }

                        dismiss();
                        break;
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A fully transparent window background, so that only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        }
        // Not cancelable, and the key listener consumes the back key by returning true for
        // KEYCODE_BACK. As a result, only the dialog's buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(
                (DialogInterface dialogInterface, int keyCode, KeyEvent event)
                        -> keyCode == KeyEvent.KEYCODE_BACK);
        // Shown before the window is sized. The try block then adds 16dp of horizontal padding to
        // the decor view and sets full width with wrap height. Any failure there is ignored.
        dialog.show();

        try {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(DimenUtils.dp(16), 0
                    , DimenUtils.dp(16), 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception ignore) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: FAILED, code -1, no finish and no
        // source.
        if (args == null) return super.onCreateView(inflater, container, savedInstanceState);
        String type = args.getString("type");
        // An unknown or missing type name leaves resultType unchanged.
        if (TextUtils.equals(type, ResultType.FAILED.name())) {
            resultType = ResultType.FAILED;
        } else if (TextUtils.equals(type, ResultType.SUCCESS.name())) {
            resultType = ResultType.SUCCESS;
        } else if (TextUtils.equals(type, ResultType.WARNING.name())) {
            resultType = ResultType.WARNING;
        }

        // A missing code becomes 0, which gives no failReason.
        resultCode = args.getInt("code", 0);
        String failReason = null;
        // -1 logs "check fail" and 2 logs "repeat bind"; every other code leaves the reason null.
        switch (resultCode) {
            case -1:
                failReason = "check fail";
                break;

            case 2:
                failReason = "repeat bind";
                break;
        }

        finishOnDismiss = args.getBoolean("finishOnDismiss");
        source = args.getString("source", null);
        // Each onCreateView call sends one display event for the current type; the failure event
        // also carries source and reason.
        switch (resultType) {
            case WARNING:
                EventLogger.sendEvent("event_billing_phone_bind_show",
                        EventLogger.newParams());
                break;

            case SUCCESS:
                Map<String, Object> successParams = EventLogger.newParams();
                successParams.put("source", source);
                EventLogger.sendEvent("event_phone_bind_success_show", successParams);
                break;

            case FAILED:
                Map<String, Object> failParams = EventLogger.newParams();
                failParams.put("source", source);
                failParams.put("reason", failReason);
                EventLogger.sendEvent("event_phone_bind_fail_show", failParams);
                break;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
