/*
 * Shows a terms-of-service prompt that the user must answer. Its description gets a clickable
 * terms-of-use link, and back key, outside taps and cancel are all disabled. Agreeing saves a
 * preference flag and closes the dialog, while refusing finishes the host activity. Analytics
 * events record the dialog being shown and each button click.
 */
package app.home.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.base.BindingDialogFragment;
import app.binding.DialogTermsOfServiceBinding;
import prefs.AppPreferences;
import com.lorvavan.chat.utility.DimenUtils;

public class TermsOfServiceDialog extends BindingDialogFragment<DialogTermsOfServiceBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        binding.setClickListener(this);
        // The description is formatted with the app name, then searched for the terms-of-use
        // label; indexOf gives -1 when that exact label is absent, and the text stays plain.
        String desc = App.instance.getResources().getString(R.string.terms_of_service_desc, App.instance.getResources().getString(R.string.app_name));
        String termText = App.instance.getResources().getString(R.string.terms_of_use);
        int location = desc.indexOf(termText);
        SpannableString spannableString = new SpannableString(desc);
        try {
            // Bounds check before setSpan: location 20 with a 12-character label covers indices 20
            // to 32, which must not pass desc.length().
            if (location >= 0 && location + termText.length() <= desc.length()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the service_url string resource through UIHelper.openUrl.
                        UIHelper.openUrl(getContext(), getString(R.string.service_url));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Default link styling is applied first, then a fixed colour and underline
                        // override it.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FFFB4E40"));
                        ds.setUnderlineText(true);
                    }
                };

                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and text at
                // its end does not; the movement method routes taps on the TextView to the
                // ClickableSpan.
                spannableString.setSpan(clickableSpan, location, location + termText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception | Error e) {
        }

        // Set whether or not the link was added, since any exception above is swallowed.
        binding.termsText.setText(spannableString);
        EventLogger.logSimpleEvent("event_terms_dialog_show");
    }

    @Override
    public void dismiss() {
        // Dismissing after the state has been saved throws; ignore it.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                EventLogger.logSimpleEvent("event_terms_dialog_agree_click");
                // The stored true flag records consent, and the dialog then closes through the
                // guarded dismiss.
                AppPreferences.getInstance().putBoolean("agreed_to_terms_of_service", true);
                dismiss();
                break;
            case R.id.btn_refuse:
                EventLogger.logSimpleEvent("event_terms_dialog_refuse_click");
                // Refusing does not dismiss the dialog but finishes the host, skipped when
                // UIHelper.isActivityAlive reports it is not alive.
                if (UIHelper.isActivityAlive(getActivity())) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // These stop dismissal by cancel or outside tap; the key listener below covers the back
        // key.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog cannot be skipped.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        // The window is resized after show(); any failure, such as a null window, is ignored and
        // the default size kept.
        dialog.show();
        try {
            Window window = dialog.getWindow();
            // 30 dp of side padding with MATCH_PARENT width gives a full-width dialog inset on
            // both sides, and WRAP_CONTENT height fits the content.
            window.getDecorView().setPadding(DimenUtils.dpToPx(30), 0, DimenUtils.dpToPx(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_term_of_service_dialog;
    }
}
