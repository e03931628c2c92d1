/*
 * Turns verification-code result codes from a LiveData into short toasts on the bind-phone screen.
 * Null and any unlisted code show nothing.
 */
package app.login.bind;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.lorvavan.chat.module.login.accountkit.BindPhoneActivity;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.parau.videochat.R;

public final class BindCodeObserver implements Observer<Integer> {
    public final BindPhoneActivity activity;

    public BindCodeObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer value) {
        if (value != null) {
            // Codes -4 and -1 fall through to the same message, while -3, -2 and 2 each get their
            // own. The default case leaves every other code, such as 0 or 1, silent.
            switch (value) {
                case -4:
                case -1:
                    LBEToast.makeText(activity, R.string.verification_code_error, Toast.LENGTH_SHORT).show();
                    break;

                case -3:
                    LBEToast.makeText(activity, R.string.verification_code_not_format, Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    LBEToast.makeText(activity, R.string.phone_already_bound, Toast.LENGTH_SHORT).show();
                    break;

                case -2:
                    LBEToast.makeText(activity, R.string.verification_code_expired, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }
}
