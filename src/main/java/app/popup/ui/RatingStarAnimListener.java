/*
 * Runs once the upward move in RatingDialog ends: it enables the comment input, email text and
 * submit button and attaches the submit handler. Submitting logs a click, then sends the country,
 * the one-based star and the trimmed comment through ApiProvider with a RatingRequestCallback. It
 * thanks the user and closes the dialog at once.
 */
package app.popup.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.parau.videochat.R;

import androidx.collection.SimpleArrayMap;

import app.analytics.EventLogger;
import app.session.SessionManager;

import java.util.Map;

/**
 * 星星上移动画结束后启用反馈输入与提交
 */
public class RatingStarAnimListener extends AnimatorListenerAdapter {
    public final RatingDialog dialog;

    public RatingStarAnimListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.binding.commentInput.setEnabled(true);
        dialog.binding.emailText.setEnabled(true);
        dialog.binding.submitButton.setEnabled(true);

        dialog.binding.submitButton.setOnClickListener(v -> {

            Map<String, Object> param = EventLogger.newParams();
            String jid = SessionManager.getCurrentJid();
            ((SimpleArrayMap) param).put("jid", jid);
            EventLogger.sendEvent("event_rating_dialog_rate_click", param);

            String country = null;
            // Country stays null when no user profile is loaded.
            UserProfile userProfile = SessionManager.getInstance().userProfile;
            if (userProfile != null) {
                country = userProfile.getCountryCode();
            }

            String comment = dialog.binding.commentInput.getText().toString().trim();
            ApiProvider.requestRating(country, dialog.selectedStar + 1, comment, new RatingRequestCallback(this, comment));
            // The toast and dismissal do not wait for the request; its result is only logged by
            // the callback.
            Toast.makeText(App.instance, R.string.rate_thanks, Toast.LENGTH_LONG).show();
            dialog.dismissAllowingStateLoss();
        });

    }
}
