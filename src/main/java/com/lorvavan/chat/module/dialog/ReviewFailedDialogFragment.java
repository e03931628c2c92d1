/*
 * Dialog fragment that shows a rejected-review message, with a title and body from its arguments,
 * a close button and an edit button. Edit dismisses the dialog, disables itself against repeat
 * taps, and starts the user edit screen from the hosting activity with request code 0. Because the
 * hosting activity starts it, the result goes to that activity rather than to this fragment. Width
 * is fixed in onStart to the screen width less 30dp on each side.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.DialogManagerMessageFailBinding;

import com.lorvavan.chat.App;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class ReviewFailedDialogFragment extends BaseDialogFragment {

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

        DialogManagerMessageFailBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_fail, null, false);

        binding.titleText.setText(title);
        binding.bodyText.setText(body);
        binding.closeButton.setOnClickListener(view -> dismiss());
        // Logged unconditionally each time the view is created.
        EventLogger.logEvent("event_review_dialog_failed_show");

        // edit
        TextView actionText = binding.actionText;
        actionText.setVisibility(View.VISIBLE);
        actionText.setText(R.string.manager_message_edit);
        // edit listener
        actionText.setOnClickListener(view -> {
            // dismiss
            ReviewFailedDialogFragment.this.dismiss();
            // avoid looping clicking
            view.setClickable(false);
            // open modify
            getActivity().startActivityForResult(new Intent(getActivity(), UserEditActivity.class), 0);
            // Logged after the edit screen has been started, once per accepted click.
            EventLogger.logEvent("event_review_dialog_failed_edit_click");
        });

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // For example, with a 1080px screen and dpToPx(30) = 90, the dialog is 1080 - 90 * 2 =
            // 900px wide.
            int x = UIHelper.getScreenWidth(App.instance) - DimenUtils.dpToPx(30) * 2;
            dialog.getWindow().setLayout(x, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
