/*
 * Finishes the match screen's intro animation and decides what comes next. On start it shows the
 * click effect and stops the countdown and scan animations. On end it swaps the card background
 * for the card list, then takes one of three paths. It shows the swipe guide the first time
 * (tracked by a preference flag), resumes the card flow, or asks for camera permission. The
 * guide's dismissal goes through CameraPermissionDismissListener, so the permission check still
 * follows the guide.
 */
package com.lorvavan.chat.module.match;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.analytics.EventLogger;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.dialog.BindingDialogView;
import com.lorvavan.chat.module.dialog.CardGuideViewHolder;
import permission.PermissionHelper;
import prefs.AppPreferences;

public final class CardSwipeAnimatorListener extends AnimatorListenerAdapter {

    public final MatchFragment fragment;

    public CardSwipeAnimatorListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        
        // A null binding means the fragment's views are gone, and touching them would throw.
        if (matchFragment.binding == null) {
            return;
        }
        // Nothing is shown once the activity is missing, finishing or destroyed.
        if (matchFragment.getActivity() == null || matchFragment.getActivity().isFinishing()
                || matchFragment.getActivity().isDestroyed()) {
            return;
        }

        // hide card background
        matchFragment.binding.cardBackgroundView.setVisibility(View.GONE);
        // show card list
        matchFragment.binding.cardListView.changeVisibility(View.VISIBLE);

        AppPreferences appPreferences = AppPreferences.getInstance();
        if (!appPreferences.getBoolean("has_show_card_guide")) {
            // The flag is written before the guide is shown, so the guide appears at most once
            // even if this end callback fires again.
            appPreferences.putBoolean("has_show_card_guide", true);
            BindingDialogView.DismissCallback callback = new CameraPermissionDismissListener(matchFragment);
            BindingDialogView view = new CardGuideViewHolder(matchFragment.getActivity(),
                    matchFragment.binding.d);
            view.dismissListener = callback;
            view.showInParent();
            EventLogger.logEvent("event_card_swipe_guide_show");
            // Returning here defers the permission check until the guide is dismissed.
            return;
        }

        // The card flow resumes directly when the camera is already granted, the prompt was
        // already shown, or the activity is gone or finishing.
        if (matchFragment.getActivity() == null || matchFragment.getActivity().isFinishing()
                || matchFragment.cameraPermissionShown
                || PermissionHelper.hasPermission(App.instance, Manifest.permission.CAMERA)) {
            matchFragment.resumeCardFlow();
            return;
        }

        // This is reached only when the camera is not granted and the prompt has not been shown
        // yet.
        MatchFragment.checkCameraPermission(matchFragment);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        matchFragment.binding.clickEffectView.setVisibility(View.VISIBLE);
        matchFragment.binding.countdownAnimView.stopAnim();
        matchFragment.binding.scanAnimView.stopAnim();
    }
}
