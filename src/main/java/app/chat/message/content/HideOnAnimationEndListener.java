/*
 * Animator listener that hides the tip's container when the root's animation finishes, then
 * removes itself from that root's animator so later animations on the view do not hide the
 * container again.
 */
package app.chat.message.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.WarningTipBinding;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final ViewGroup container;
    public final WarningTipBinding binding;

    public HideOnAnimationEndListener(TipHider host, ViewGroup container, WarningTipBinding binding) {
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        container.setVisibility(View.GONE);
        binding.getRoot().animate().setListener(null);
    }
}
