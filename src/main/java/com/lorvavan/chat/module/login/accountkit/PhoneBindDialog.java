/*
 * Shows one of three phone-binding outcomes in a dialog: a warning that invites binding, a success
 * page with reward counts, or a failure with its reason. show() packs type, code, finishOnDismiss
 * and source into the arguments. onCreateView reads them back into fields and logs a show event,
 * and setupContent inflates the layout that matches status. Buttons either dismiss or launch
 * BindPhoneActivity with autoFinish on, and dismiss() finishes the host activity while
 * finishOnDismiss is still set.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import app.binding.FragmentPhoneBindDialogBinding;
import app.binding.LayoutPhoneBindFailedBinding;
import app.binding.LayoutPhoneBindSuccessBinding;
import app.binding.LayoutPhoneBindWarningBinding;
import app.session.SessionManager;
import app.base.BindingDialogFragment;

import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import dialogs.DialogKeyListener;
import java.util.Map;

public class PhoneBindDialog extends BindingDialogFragment<FragmentPhoneBindDialogBinding> implements View.OnClickListener {

    /**
     * Read from the arguments; passed on when launching BindPhoneActivity and logged with the
     * success and failure events.
     */
    public String source;

    public enum DialogType {WARNING, SUCCESS, FAILED}

    /**
     * FAILED unless the arguments name another type; an unrecognised type string also leaves it
     * FAILED.
     */
    public PhoneBindDialog.DialogType status = PhoneBindDialog.DialogType.FAILED;
    /**
     * Only 2 gets its own failure text; every other value shows the verification failure.
     */
    public int code = -1;
    /**
     * Cleared when a button opens BindPhoneActivity, so the host stays alive to receive that
     * screen's result.
     */
    public boolean finishOnDismiss = false;

    /*
    失败原因:  code == -1, 校验失败 && code == 2, 已经有其他账户绑定此手机
     */
    public static void show(FragmentActivity activity, PhoneBindDialog.DialogType type, int code, boolean finishOnDismiss, String source) {
        PhoneBindDialog dialog = new PhoneBindDialog();
        // The values go through the arguments bundle, which survives recreation of the fragment,
        // unlike plain fields.
        Bundle bundle = new Bundle();
        bundle.putString("type", type.name());
        bundle.putInt("code", code);
        bundle.putBoolean("finishOnDismiss", finishOnDismiss);
        bundle.putString("source", source);
        dialog.setArguments(bundle);
        try {
            // Any exception from show() is swallowed, so a call the fragment manager rejects
            // simply shows nothing.
            dialog.show(activity.getSupportFragmentManager(), PhoneBindDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_phone_bind_dialog;
    }

    @Override
    public final void setupContent() {
        LayoutPhoneBindWarningBinding warning;
        LayoutPhoneBindSuccessBinding success;
        LayoutPhoneBindFailedBinding offline;
        // Exactly one layout, chosen by status, is inflated into the container.
        switch (status) {
            case WARNING:
                warning = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_warning, binding.container, true);
                warning.requestButton.setOnClickListener(this);
                warning.closeButton.setOnClickListener(this);

                // The reward line is hidden when main info or its phoneBindedReward is missing.
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfoCopy() != null && SessionManager.getInstance().getMainInfoCopy().phoneBindedReward != null) {
                    warning.rewardText.setVisibility(View.VISIBLE);
                    int coinCount = SessionManager.getInstance().getMainInfoCopy().phoneBindedReward.coinCoupon;
                    warning.rewardText.setText(getString(
                            R.string.bind_phone_warning_reward, String.valueOf(coinCount)));
                } else {
                    warning.rewardText.setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                success = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_success, binding.container, true);
                success.actionButton.setOnClickListener(this);
                // Without reward data, the reward texts keep whatever the layout defines.
                if (SessionManager.getInstance() != null && SessionManager.getInstance().getMainInfoCopy() != null && SessionManager.getInstance().getMainInfoCopy().phoneBindedReward != null) {
                    success.rewardPage.rewardMsg.setText(getString(
                            R.string.bind_reward_msg, String.valueOf(SessionManager.getInstance().getMainInfoCopy().phoneBindedReward.msgNum)));
                    success.rewardPage.rewardCoins.setText(getString(
                            R.string.bind_reward_free_coins, String.valueOf(SessionManager.getInstance().getMainInfoCopy().phoneBindedReward.coinCoupon)));
                }
                break;
            case FAILED:
                offline = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_phone_bind_failed, binding.container, true);
                offline.actionButton.setOnClickListener(this);
                // Code 2 gets the already-bound message; -1 and any other code get the
                // verification message.
                if (code == 2) {
                    offline.reasonText.setText(getString(R.string.bind_failed_has_binded));
                } else {
                    offline.reasonText.setText(getString(R.string.bind_failed_verify));
                }
                break;
        }
    }

    @Override
    public final void dismiss() {
        try {
            // An IllegalStateException from dismissing, for example after state has been saved, is
            // ignored so the finish step below still runs.
            super.dismiss();
        } catch (IllegalStateException ignored) {
        }
        if (finishOnDismiss) {
            Activity activity = getActivity();
            // The host is finished only if it is not already finishing or destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        // Only btn_close and btn_request are handled; clicks on other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_request:
                switch (status) {
                    case WARNING:
                        EventLogger.sendEvent("event_billing_phone_bind_click", EventLogger.createBaseParams());
                        // The launch uses the host activity, so the result returns there;
                        // finishOnDismiss is cleared so the dismiss below does not close that
                        // host.
                        if (LiveHelper.isActivityAlive(activity)) {
                            BindPhoneActivity.start(activity, source, true);
                            if(activity instanceof BindPhoneTransparentActivity){
                                BindPhoneTransparentActivity apply = (BindPhoneTransparentActivity) activity;
                            }
                            finishOnDismiss = false;
                        }
                        dismiss();
                        break;
                    case SUCCESS:
                        // Dismissing here finishes the host when finishOnDismiss was set, as
                        // BindPhoneTransparentActivity requests.
                        dismiss();
                        break;
                    case FAILED:
                        if (LiveHelper.isActivityAlive(activity)) {
                            BindPhoneActivity.start(activity,source, true);
                            if(activity instanceof BindPhoneTransparentActivity){
                                BindPhoneTransparentActivity apply = (BindPhoneTransparentActivity) activity;
                            }
                            finishOnDismiss = false;
                        }
                        dismiss();
                        break;
                }
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back presses and outside taps do not cancel the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener(1));
        dialog.show();
        try {
            Window window = dialog.getWindow();
            // The window fills the width with 16 dp of side padding on its decor view and wraps
            // its content vertically; if anything here throws, the default size stays.
            window.getDecorView().setPadding(DimenUtils.dpToPx(16), 0, DimenUtils.dpToPx(16), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception ignored) {
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("type");
            // Type strings are compared with the enum names written by show().
            if (TextUtils.equals(type, PhoneBindDialog.DialogType.FAILED.name())) {
                status = PhoneBindDialog.DialogType.FAILED;
            } else if (TextUtils.equals(type, PhoneBindDialog.DialogType.SUCCESS.name())) {
                status = PhoneBindDialog.DialogType.SUCCESS;
            } else if (TextUtils.equals(type, PhoneBindDialog.DialogType.WARNING.name())) {
                status = PhoneBindDialog.DialogType.WARNING;
            }
            // Defaults to 0 when absent, unlike the field's own default of -1.
            code = bundle.getInt("code", 0);
            // The logged reason stays null for any code other than -1 and 2.
            String failedReason = null;
            if (code == -1) { //校验失败
                failedReason = "check fail";
            } else if (code == 2) {//已有账户绑定此手机
                failedReason = "repeat bind";
            }
            finishOnDismiss = bundle.getBoolean("finishOnDismiss");
            source = bundle.getString("source", null);
            // Each status logs its own show event; the failure and success events carry the
            // source, and the failure event also carries the reason.
            switch (status) {
                case WARNING:
                    EventLogger.sendEvent("event_billing_phone_bind_show", EventLogger.createBaseParams());
                    break;
                case FAILED:
                    Map<String, Object> logParams = EventLogger.createBaseParams();
                    logParams.put("source", source);
                    logParams.put("reason", failedReason);
                    EventLogger.sendEvent("event_phone_bind_fail_show", logParams);
                    break;
                case SUCCESS:
                    Map<String, Object> successParams = EventLogger.createBaseParams();
                    successParams.put("source", source);
                    EventLogger.sendEvent("event_phone_bind_success_show", successParams);
                    break;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
