package com.lorvavan.chat.utility;

import android.view.View;
import android.view.ViewGroup;

import app.binding.AnimatedLayoutBinding;

/**
 * The call screen's panel motions: while the emoji, gift or input panel is open the top layout
 * slides up out of sight, the bottom bar fades or rises above the input, the ripple is covered
 * and the slide view takes no swipes. The plain view helpers they use are in Colors.
 */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** The top layout's translation: 0 when shown, its height upwards when hidden. */
    public static int getOffset(AnimatedLayoutBinding binding, boolean visible) {
        return visible ? 0 : -binding.topLayout.getHeight();
    }

    /** The bottom controls' translation: 0 when shown, their height downwards when hidden. */
    public static int resolveTint(AnimatedLayoutBinding binding, boolean visible) {
        return visible ? 0 : binding.bottomControls.getHeight();
    }

    /** The bottom bar's translation that puts it just above an input of that height. */
    public static int computeTargetX(AnimatedLayoutBinding binding, int inputHeight) {
        return -inputHeight;
    }

    /** A covered ripple goes transparent; it keeps its visibility. */
    public static void updateRipple(AnimatedLayoutBinding binding, boolean covered) {
        float alpha = covered ? 0f : 1f;
        binding.rippleView.setAlpha(alpha);
        binding.rippleBackground.setAlpha(alpha);
    }

    /** The slide view takes swipes only while no panel is open. */
    public static void notifyState(AnimatedLayoutBinding binding, boolean panelOpen) {
        binding.slideView.setEnabled(!panelOpen);
    }

    /** The top controls take taps only while the recharge panel is closed. */
    public static void toggleTopControls(AnimatedLayoutBinding binding, boolean panelOpen) {
        setEnabled(binding.topControls, !panelOpen);
    }

    public static void toggleBottomControls(AnimatedLayoutBinding binding, boolean panelOpen) {
        setEnabled(binding.bottomControls, !panelOpen);
    }

    /** Emoji panel: the bottom bar fades and the top layout hides; fromBind keeps them hidden. */
    public static void applyEmojiPanelVision(AnimatedLayoutBinding binding, boolean visible, boolean fromBind) {
        if (visible) {
            Colors.fadeTo(binding.bottomBar, 0f).start();
            Colors.setVisibleAnimated(false, binding.topLayout, getOffset(binding, false));
        } else if (!fromBind) {
            Colors.fadeTo(binding.bottomBar, 1f).start();
            Colors.setVisibleAnimated(true, binding.topLayout, getOffset(binding, true));
        }
        updateRipple(binding, visible || fromBind);
        notifyState(binding, visible);
    }

    /** Gift panel: as the emoji panel, and the gift guide hides with the top layout. */
    public static void applyGiftPanelVision(AnimatedLayoutBinding binding, boolean visible, boolean fromBind) {
        if (visible) {
            Colors.setVisibleAnimated(false, binding.topLayout, getOffset(binding, false), binding.tvGiftGuide);
        }
        applyEmojiPanelVision(binding, visible, fromBind);
    }

    /** Message input: the bottom bar rises above the input and the top layout hides. */
    public static void applyMessagePanelVision(AnimatedLayoutBinding binding, boolean visible, int inputHeight) {
        Colors.setVisibleAnimated(!visible, binding.topLayout, getOffset(binding, !visible));
        Colors.setTranslation(visible ? computeTargetX(binding, inputHeight) : 0, binding.bottomBar);
        updateRipple(binding, visible);
        notifyState(binding, visible);
    }

    private static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
