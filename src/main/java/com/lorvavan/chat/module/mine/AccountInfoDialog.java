/*
 * Shows a dialog with the signed-in account's id and password, both read from the session's main
 * info, and lets the user copy either value to the clipboard. onCreateView reads the account info,
 * fills the two text rows and attaches this class as the click listener of the two copy buttons.
 * onClick logs a copy event tagged with the chosen channel and then copies the value. onStart
 * sizes the dialog window once it exists. The copy listeners are attached only after accountInfo
 * has been set from non-null main info, so clicks on those buttons always find it filled.
 */
package com.lorvavan.chat.module.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogAccountInfoBinding;
import app.session.SessionManager;
import app.analytics.EventLogger;

import com.lorvavan.chat.App;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import app.notify.ImageLoader;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.collection.ArrayMap;

public class AccountInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Filled in onCreateView from the session's main info and read by onClick when a value is
     * copied.
     */
    public VCProto.AccountInfo accountInfo;

    @Override
    public void onClick(View v) {
        // Both copy buttons log the same event name and differ only in the "channel" parameter
        // ("ID" or "Password").
        if (v.getId() == R.id.view_copy_id) {
            ArrayMap eventParams = EventLogger.createBaseParams();
            eventParams.put("channel", "ID");
            EventLogger.sendEvent("event_me_account_copy_click", eventParams);
            ImageLoader
                    .copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.view_copy_password) {
            ArrayMap eventParams = EventLogger.createBaseParams();
            eventParams.put("channel", "Password");
            EventLogger.sendEvent("event_me_account_copy_click", eventParams);
            ImageLoader
                    .copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        DialogAccountInfoBinding binding = (DialogAccountInfoBinding)
                DataBindingUtil.inflate(inflater, R.layout.dialog_account_info, null, false);
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        // The assignment inside the condition stores the account info on the field. When main info
        // or its account info is missing, the text rows keep their layout defaults and the copy
        // buttons get no listener.
        if (mainInfoResponse != null && (accountInfo = mainInfoResponse.accountInfo) != null) {
            binding.tvUid.setText(getString(R.string.user_uid) + ": " + accountInfo.id);
            binding.tvPassword.setText(getString(R.string.user_password) + ": " + accountInfo.passwd);
            binding.viewCopyId.setOnClickListener(this);
            binding.viewCopyPassword.setOnClickListener(this);
        }
        // The close button is wired in every case, so the dialog can be dismissed even when no
        // account info was found.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        // The dialog or its window can be absent; in that case the default window size is left as
        // it is.
        if (dialog == null) return;
        if (dialog.getWindow() == null) return;
        // Leaves a 30dp margin on each side. For example, on a 1080px-wide screen at density 3,
        // 1080 - 90 * 2 = 900px wide, with height wrapping the content.
        int dialogWidth = UIHelper.getScreenWidth(App.instance)
                - DimenUtils.dpToPx(30) * 2;
        dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
