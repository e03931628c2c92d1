/*
 * Counts down the wait before another verification code can be requested, shown on the fragment's
 * send-code button. Each tick shows the remaining seconds, and onFinish re-enables the button and
 * restores the get_code label that the phone text watcher compares against. Updates are skipped
 * when the activity is not alive.
 */
package app.phone.binding;

import android.os.CountDownTimer;

import com.parau.videochat.R;

import app.chat.util.ChatUtils;

/**
 * Timer to countdown for resend verification code
 */
public class ResendCountdownTimer extends CountDownTimer {

    public final PhoneBindFragment fragment;

    public ResendCountdownTimer(PhoneBindFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (ChatUtils.isActivityAlive(fragment.getActivity())) {
            fragment.binding.sendCodeButton.setEnabled(true);
            fragment.binding.sendCodeButton.setText(R.string.get_code);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (ChatUtils.isActivityAlive(fragment.getActivity())) {
            // Rounds to the nearest second; for example, 59,400 ms shows 59, and a first tick near
            // 59,990 ms shows 60.
            fragment.binding.sendCodeButton.setText(fragment.getActivity().getString(R.string.resend_code,
                    Math.round(millisUntilFinished / 1000F)));
        }
    }

}
