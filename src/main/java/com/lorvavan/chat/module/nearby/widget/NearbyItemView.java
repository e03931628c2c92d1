/*
 * Card for one nearby user: loadNearbyInfo fills the avatar and a label, and startAppearAnim,
 * startDisappearAnim and reset drive a scale-and-fade of the content layout. The three animation
 * methods share isShowing and prevAnim. Appear runs only while the card is hidden and disappear
 * only while it is shown, and each stores its set in prevAnim so the next call can cancel it. A
 * pending avatar request is cleared before each load and when the view leaves the window.
 */
package com.lorvavan.chat.module.nearby.widget;

import util.Logger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.binding.ItemNearByBinding;

import com.bumptech.glide.RequestManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.notify.ImageLoader;

import app.session.SessionManager;

import java.text.DecimalFormat;

public class NearbyItemView extends ConstraintLayout {
    /**
     * Last set started by this card, or null after reset cancelled it.
     */
    protected Animator prevAnim;
    private ItemNearByBinding databinding;
    /**
     * True once an appear set has ended. False after a disappear set ends or after reset.
     */
    private boolean isShowing = false;

    public NearbyItemView(Context context) {
        super(context);
        init();
    }

    public NearbyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NearbyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates item_near_by and attaches it to this layout, so the binding's views are children of
     * the card.
     */
    private void init() {
        databinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.item_near_by,
                this,
                true);
    }

    public void loadNearbyInfo(VCProto.NearbyInfo nearbyInfo) {
        // The previous avatar request is cleared first, so even a null info leaves no late image
        // from earlier data.
        clearRequestInner();
        if (nearbyInfo == null)
            return;
        if (nearbyInfo.vcard != null) {
            ImageLoader.loadAvatar(databinding.avatarImage, nearbyInfo.vcard.avatarUrl);
        }
        // VIP viewers see the country name from the vcard's country code instead of a distance.
        // Without a code, the label is blanked.
        if (isVip()) {
            if (nearbyInfo.vcard != null && !TextUtils.isEmpty(nearbyInfo.vcard.countryCode)) {
                String country = Logger.getCountryName(nearbyInfo.vcard.countryCode);
                databinding.labelText.setText(country);
            } else {
                databinding.labelText.setText("");
            }
        } else if (nearbyInfo.distance > 0) {
            // Rounds to two decimals of a kilometre, then formats one: distance 1234 gives
            // round(123.4) = 123, then 1.23, shown as "1.2km". Zero or negative distances blank
            // the label.
            float meter = (Math.round((float) nearbyInfo.distance / 10)) / 100f;
            DecimalFormat df = new DecimalFormat("0.0");
            String output = df.format(meter);
            output += "km";
            databinding.labelText.setText(output);
        } else {
            databinding.labelText.setText("");
        }
    }

    private boolean isVip() {
        // Requires a loaded session profile as well as the VIP flag.
        return SessionManager.getInstance().userProfile != null && SessionManager.isVipUser();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (databinding != null) {
            clearRequestInner();
        }
    }

    /**
     * Glide's clear cancels any pending load into the avatar. Any exception from it is swallowed.
     */
    private void clearRequestInner() {
        try {
            com.bumptech.glide.Glide.with(databinding.avatarImage).clear(databinding.avatarImage);
        } catch (Exception ignore) {
        }
    }

    public void reset() {
        // A started (including delayed) or paused set is cancelled. isShowing is cleared, so a
        // card that finished appearing can appear again.
        if (prevAnim != null && (prevAnim.isStarted() || prevAnim.isPaused())) {
            prevAnim.cancel();
            prevAnim = null;
        }
        // Cleared after the cancel, because Android's cancel also delivers onAnimationEnd, and the
        // appear listener there sets isShowing back to true.
        isShowing = false;

        if (databinding != null) {
            // Scale 0 hides the content until the next appear animation grows it from 0.
            databinding.contentLayout.setScaleX(0);
            databinding.contentLayout.setScaleY(0);
        }
    }

    /**
     * The start delay is initDelay + index * gap, which staggers the cards: initDelay 100, gap 50
     * and index 3 start after 250 ms.
     */
    public void startAppearAnim(int index, int gap, int duration, final int initDelay, final AnimatorListenerAdapter callback) {
        if (isShowing)
            return;
        // A started set is cancelled even while still in its start delay, and its listeners still
        // run.
        if (prevAnim != null && prevAnim.isStarted()) {
            prevAnim.cancel();
        }
        // Alpha is zeroed first so the card stays invisible during the start delay.
        databinding.contentLayout.setAlpha(0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(databinding.contentLayout, "scaleX", 0, 1f);
        scaleXAnim.setInterpolator(new ElasticInterpolator(.38f));
        scaleXAnim.setDuration(duration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(databinding.contentLayout, "scaleY", 0, 1f);
        scaleYAnim.setInterpolator(new ElasticInterpolator(.38f));
        scaleYAnim.setDuration(duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(databinding.contentLayout, "alpha", 0, 1f);
        // The fade takes a third of the duration, for example 200 ms of 600, while the elastic
        // scale runs the full length.
        fadeIn.setDuration(duration / 3);
        fadeIn.setInterpolator(new SmoothStepInterpolator());
        AnimatorSet appearSet = new AnimatorSet();
        appearSet.playTogether(scaleXAnim, scaleYAnim, fadeIn);
        appearSet.setStartDelay(initDelay + (index * gap));
        appearSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null)
                    callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (callback != null)
                    callback.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the listeners makes this set report to the callback only once.
                appearSet.removeAllListeners();
                if (callback != null)
                    callback.onAnimationEnd(animation);
                // Set after the callback, and also after a cancel, because Android calls
                // onAnimationEnd after onAnimationCancel.
                isShowing = true;
            }
        });
        appearSet.start();
        prevAnim = appearSet;
    }

    public void startDisappearAnim(int index, int gap, int duration, final int initDelay, final Animator.AnimatorListener callback) {
        if (!isShowing)
            return;
        // isRunning is false while a set is still in its start delay, so only a set past its delay
        // is cancelled here.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        // Starts from full opacity whatever the current alpha is.
        databinding.contentLayout.setAlpha(1);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(databinding.contentLayout, "scaleX", 1, 0);
        scaleXAnim.setDuration(duration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(databinding.contentLayout, "scaleY", 1, 0);
        scaleYAnim.setDuration(duration);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(databinding.contentLayout, "alpha", 1, 0);
        fadeOut.setDuration(duration);
        AnimatorSet disappearSet = new AnimatorSet();
        disappearSet.playTogether(scaleXAnim, scaleYAnim, fadeOut);
        disappearSet.setStartDelay(initDelay + (index * gap));
        // The set's interpolator applies to all three children, so scale and fade share the
        // smooth-step curve over the full duration.
        disappearSet.setInterpolator(new SmoothStepInterpolator());
        disappearSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null)
                    callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                disappearSet.removeAllListeners();
                if (callback != null)
                    callback.onAnimationEnd(animation);
                // Marks the card hidden so the next startAppearAnim can run.
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (callback != null)
                    callback.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        disappearSet.start();
        prevAnim = disappearSet;
    }

    /**
     * Overwrites the label with the given index.
     */
    public void test(int index) {
        databinding.labelText.setText(String.valueOf(index));
    }
}
