/*
 * Watches activity resumes for the return from a custom-tab payment and starts order verification
 * once, when the activity that opened the tab comes back.
 */
package app.billing.googlepay;

import android.app.Activity;
import android.text.TextUtils;

import app.phone.binding.ActivityLifecycleListener;

public class TabLifecycleListener extends ActivityLifecycleListener {
    public final ChromeTabPaymentHandler.TabSession session;

    public TabLifecycleListener(ChromeTabPaymentHandler.TabSession session) {
        this.session = session;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Matches by simple class name only, so any instance of that activity class counts.
        if (TextUtils.equals(session.activityName, activity.getClass().getSimpleName())) {
            // resume from browser
            if (session.extras != null
                    && session.extras.containsKey("orderId")) {
                PaymentChannelBase.requestVerify(session.extras, null,
                        session::onVerifyResponse,
                        session::onVerifyError);
            }
            // Unregisters even when no orderId is present, so each session checks only once.
            session.unregisterCallbacks();
        }
    }
}
