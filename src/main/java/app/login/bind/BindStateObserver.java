/*
 * Maps a boolean LiveData to the bind-phone screen's loading indicator: true shows it, false
 * dismisses it.
 */
package app.login.bind;

import androidx.lifecycle.Observer;

import com.lorvavan.chat.module.login.accountkit.BindPhoneActivity;

public final class BindStateObserver implements Observer<Boolean> {
    public final BindPhoneActivity activity;

    public BindStateObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        // A null value changes nothing and leaves the indicator as it is.
        if (value != null) {
            if (value) {
                activity.showLoading(true);
            } else {
                activity.dismissLoading();
            }
        }
    }
}
