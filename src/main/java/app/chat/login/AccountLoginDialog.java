package app.chat.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorvavan.chat.module.login.LoginActivity;
import com.parau.videochat.R;

/**
 * Password sign-in: an account id and its password, sent through the login screen's own login
 * (no sign-in channel; the server checks the id and password).
 */
public class AccountLoginDialog extends DialogFragment {

    /** What the login screen hands in; the login itself runs through the screen. */
    public interface OnLoginListener {
    }

    public OnLoginListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText idEdit = new EditText(requireContext());
        idEdit.setHint(R.string.account_id_hint);
        EditText passwordEdit = new EditText(requireContext());
        passwordEdit.setHint(R.string.user_password);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(idEdit);
        form.addView(passwordEdit);
        return new AlertDialog.Builder(requireContext())
                .setView(form)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    String id = idEdit.getText().toString().trim();
                    String password = passwordEdit.getText().toString();
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(password)) {
                        ((LoginActivity) requireActivity()).doLogin(new LoginParams(id, password, 0, "", ""));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
