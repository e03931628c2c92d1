/*
 * Countdown for the resend-code button. Each tick shows the remaining seconds on the button, and
 * finishing re-enables the button with the get-code label. Both steps first check that the
 * fragment's activity is alive, so a timer that outlives the screen updates nothing.
 */
package app.login.bind;

import android.os.CountDownTimer;

import app.binding.LoginBinding;

import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.login.accountkit.PhoneBindingCodeFragment;
import com.parau.videochat.R;

public final class ResendCountdownTimer extends CountDownTimer {
    public final PhoneBindingCodeFragment fragment;

    public ResendCountdownTimer(PhoneBindingCodeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (LiveHelper.isActivityAlive(fragment.getActivity())) {
            // Rounds instead of truncating: 59,600 ms left gives 60 and 1,400 ms gives 1.
            int second = Math.round(millisUntilFinished / 1000.0F);
            ((LoginBinding) fragment.binding).codeButton.setText(fragment.getActivity().getString(R.string.resend_code, second));
        }
    }

    @Override
    public final void onFinish() {
        if (LiveHelper.isActivityAlive(fragment.getActivity())) {
            ((LoginBinding) fragment.binding).codeButton.setEnabled(true);
            ((LoginBinding) fragment.binding).codeButton.setText(R.string.get_code);
        }
    }
}
