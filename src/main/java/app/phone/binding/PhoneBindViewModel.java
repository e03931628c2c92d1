/*
 * Holds state for the phone binding screen at activity scope: a loading flag, the status of the
 * last binding response, and the disposables of requests in flight. The fragment starts requests
 * and sends their results here. The code-request handlers reach back into the fragment through
 * CodeCallback. The binding handlers publish the status, refresh session data on success and log
 * the outcome.
 */
package app.phone.binding;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.EventLogger;
import app.chat.util.ChatUtils;
import app.session.SessionManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhoneBindViewModel extends ViewModel {
    /**
     * The fragment adds each request's disposable to this list.
     */
    public List<Disposable> pendingRequests = new ArrayList<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Holds response.status from the last binding response; 1 is treated as success.
     */
    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public String getPhoneNumber() {
        VCProto.AccountInfo accountInfo = SessionManager
                .getInstance()
                .getAccountInfo();

        // Returns null when the session has no account info.
        return accountInfo != null ? accountInfo.phone : null;
    }

    /**
     * Declares no methods; the handlers cast it to PhoneBindFragment.CodeCallback.
     */
    public interface ResultCallback<T> {

    }
    
    public void onVerificationCodeResponse(ResultCallback request,
                                           VCProto.VerificationCodeResponse response) throws Exception {
        // Cleared first, so the spinner stops even when the request or the response is null.
        loading.setValue(false);

        if (request == null || response == null) {
            return;
        }
        // Any callback other than a CodeCallback fails here with a ClassCastException.
        PhoneBindFragment.CodeCallback c = (PhoneBindFragment.CodeCallback) request;
        PhoneBindFragment f = c.fragment;
        if (ChatUtils.isActivityAlive(f.getActivity())) {
            // Status 1 means the code was sent; any other status shows the exceed-times toast.
            if (response.status == 1) {
                f.showToast(R.string.have_send_verification_code);
                f.binding.sendCodeButton.setEnabled(false);

                // Start (or restart) the resend countdown
                if (ChatUtils.isActivityAlive(f.getActivity())) {
                    CountDownTimer timer = f.countDownTimer;
                    // A single timer is reused: an existing one is cancelled and restarted,
                    // running 60 seconds with 1-second ticks.
                    if (timer == null) {
                        f.countDownTimer = new ResendCountdownTimer(f,
                                TimeUnit.SECONDS.toMillis(60),
                                TimeUnit.SECONDS.toMillis(1));
                    } else {
                        timer.cancel();
                    }
                    f.countDownTimer.start();
                }
                f.binding.effectTimeText.setVisibility(View.VISIBLE);

                // effectTime is in seconds and is truncated to whole minutes; for example, 300
                // gives 5 and 90 gives 1.
                int minutes = (int) TimeUnit.SECONDS.toMinutes(response.effectTime);
                f.binding.effectTimeText.setText(f.getActivity()
                        .getString(R.string.verification_code_effect_time, minutes));
            } else {
                f.showToast(R.string.get_code_exceed_times);
            }
        }
    }
    
    public void onVerificationCodeError(ResultCallback request, Throwable error) throws Exception {
        loading.setValue(false);
        if (request == null) {
            return;
        }

        String errStr = error.getMessage();
        PhoneBindFragment.CodeCallback c = (PhoneBindFragment.CodeCallback) request;
        PhoneBindFragment f = c.fragment;
        if (ChatUtils.isActivityAlive(f.getActivity())) {
            // Shows the raw error message from the failed request.
            Toast.makeText(f.getActivity(), errStr, Toast.LENGTH_SHORT).show();
        }
    }
    public void onPhoneBindingResponse(String phone, String countryLang,
                                       VCProto.VerifyPhoneBindingResponse response) throws Exception {
        loading.setValue(false);
        if (response == null) {
            return;
        }

        // Published before the session work and logging that follow.
        status.setValue(response.status);
        if (response.status == 1) {
            if (response.userInfo != null) {
                // Saves the returned user info, then asks the session to fetch fresh account info.
                SessionManager.getInstance().saveUserInfo(response.userInfo);
            }
            SessionManager.getInstance().fetchAccountInfo(null);

            EventLogger.logBindingResult("success",
                    "success",
                    phone, countryLang);
        } else {
            String reason = null;
            // -3 maps to a format error, -2 to an expired code and 2 to an already bound phone.
            // Every other non-1 status is logged as a wrong code.
            switch (response.status) {
                case -3:
                    reason = "verification_code_not_format";
                    break;

                case -2:
                    reason = "verification_code_expired";
                    break;

                case 2:
                    reason = "phone_already_bound";
                    break;

                default:
                    reason = "verification_code_error";
                    break;
            }

            EventLogger.logBindingResult("failed", reason,
                    phone, countryLang);
        }
    }

    public void onPhoneBindingError(String phone, String countryLang,
                                    Throwable error) throws Exception {
        loading.setValue(false);

        // Request errors are logged with their message as the reason; status is not updated.
        EventLogger.logBindingResult("failed",
                error.getMessage(),
                phone, countryLang);
    }
}
