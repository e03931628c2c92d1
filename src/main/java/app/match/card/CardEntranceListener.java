/*
 * Reacts to the card entrance animation. At the start it reveals the card content and stops the
 * ripple and radar animations. At the end it hides the card layout, shows the top bar and takes
 * exactly one next step. On first use it shows the swipe guide, and dismissing the guide leads to
 * the camera permission request through GuideDismissListener. Otherwise it requests camera
 * permission if that is still missing and not yet shown, or else starts card matching.
 */
package app.match.card;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorvavan.chat.App;

import app.analytics.EventLogger;
import prefs.AppPreferences;
import com.lorvavan.chat.utility.PermissionUtils;
import app.popup.ui.GuideController;

public class CardEntranceListener extends AnimatorListenerAdapter {
    public final MatchDiscoverFragment fragment;

    public CardEntranceListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The end callback can arrive after the view or activity is gone, so all of it is skipped
        // when the binding is null or the activity is finishing or destroyed.
        if (this.fragment.binding != null && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()
                && !this.fragment.getActivity().isDestroyed()) {
            this.fragment.binding.cardLayout.setVisibility(View.GONE);
            this.fragment.binding.topBar.changeVisibility(View.VISIBLE);
            // The swipe guide is shown only once
            if (!AppPreferences.getInstance().getBoolean("has_show_card_guide")) {
                // The flag is written before the guide is built, so even an interrupted guide is
                // not shown again.
                AppPreferences.getInstance().putBoolean("has_show_card_guide", true);
                MatchDiscoverFragment matchDiscoverFragment = this.fragment;
                matchDiscoverFragment.guideController = new GuideController(matchDiscoverFragment.getActivity(), matchDiscoverFragment.binding.getRoot());
                matchDiscoverFragment.guideController.dismissCallback = new GuideDismissListener(matchDiscoverFragment);
                matchDiscoverFragment.guideController.show();
                EventLogger.logSimpleEvent("event_card_swipe_guide_show");
                return;
            }
            // cameraPermissionShown stops the request from repeating. startCardMatching is reached
            // only when neither the guide nor the permission request is due.
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.cameraPermissionShown
                    && !PermissionUtils.hasPermissions(App.instance, new String[]{Manifest.permission.CAMERA})) {
                MatchDiscoverFragment.requestCameraPermission(this.fragment);
                return;
            }
            this.fragment.startCardMatching();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.fragment.binding.cardContent.setVisibility(View.VISIBLE);
        this.fragment.binding.rippleView.stopAnim();
        this.fragment.binding.radarView.stopAnim();
    }
}
