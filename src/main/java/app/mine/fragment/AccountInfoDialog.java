/*
 * Shows the signed-in account's ID and password in a dialog, with buttons that copy either value
 * to the clipboard and log which one was copied. onCreateView reads the account from the session's
 * main-info copy and stores it in accountInfo, which onClick reads later. The copy buttons get
 * their listener only when that account exists, so onClick is reached from them only after
 * accountInfo has been set. onStart sizes the window to the screen width minus twice the value b.a
 * returns for 30, with height left to the content.
 */
package app.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.call.ring.BaseDialogFragment;
import app.binding.DialogAccountInfoBinding;
import app.session.SessionManager;
import app.notify.ImageLoader;
import f.m.a.a.g.b;

import java.util.Map;

public class AccountInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Filled in by onCreateView from the session. It is left null when the session has no main
     * info or the main info has no account info.
     */
    public VCProto.AccountInfo accountInfo;

    @Override
    public void onClick(View v) {
        // Both branches log the same event name. They differ only in the channel parameter and in
        // which field goes to the clipboard, under the label id or pw.
        if (v.getId() == R.id.view_copy_id) {
            Map<String, Object> params = EventLogger.newParams();
            params.put("channel", "ID");
            EventLogger.sendEvent("event_me_account_copy_click", params);
            ImageLoader.copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.view_copy_password) {
            Map<String, Object> params = EventLogger.newParams();
            params.put("channel", "Password");
            EventLogger.sendEvent("event_me_account_copy_click", params);
            ImageLoader.copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                             @Nullable ViewGroup container, 
                             @Nullable Bundle savedInstanceState) {
        prepareDialog();

        DialogAccountInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info, null, false);

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();

        // The assignment inside the condition sets accountInfo even when the value is null. In
        // that case the texts and copy listeners are skipped and the layout's defaults stay in
        // place.
        if (mainInfo != null && (accountInfo = mainInfo.accountInfo) != null) {
            binding.uidText.setText(getString(R.string.user_uid) + ": " + accountInfo.id);
            binding.passwordText.setText(getString(R.string.user_password) + ": " + accountInfo.passwd);

            binding.viewCopyId.setOnClickListener(this);
            binding.viewCopyPassword.setOnClickListener(this);
        }

        binding.closeView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
        return binding.e;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog or its window can be null, and then the size change is skipped.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // For example, on a 1080-pixel-wide screen where b.a(30.f) returns 90, the dialog
            // becomes 1080 - 2 * 90 = 900 pixels wide.
            int width =
                    UIHelper.getScreenWidth(App.instance) - 2 * b.a(30.f);
            dialog.getWindow()
                    .setLayout(
                            width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
