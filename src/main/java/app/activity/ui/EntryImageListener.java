/*
 * Glide request listener for the first-show entry icon: once the image is ready, it posts a pop-in
 * scale animation onto the icon view. If loading fails, it clears the host controller's isLoading
 * flag through the presenter. Both callbacks return false, so Glide still applies or handles the
 * result on the target itself.
 */
package app.activity.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.binding.FirstShowEntryBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class EntryImageListener implements RequestListener<Drawable> {
    public final FirstEntryIconCallback presenter;
    public final FirstShowEntryBinding binding;

    public EntryImageListener(FirstEntryIconCallback presenter, FirstShowEntryBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Posted so the icon has been laid out before its bounds are read; run directly, left and
        // right could still both be zero.
        binding.iconView.post(() -> {
            binding.getRoot().setScaleX(1f);
            binding.getRoot().setScaleY(1f);
            /* animation */
            binding.iconView.setPivotX((binding.iconView.getRight() - binding.iconView.getLeft()) / 2);
            binding.iconView.setPivotY((binding.iconView.getBottom() - binding.iconView.getTop()) / 2);
            AnimatorSet animatorSet = new AnimatorSet();
            // Both axes run 0.1 to 1.2 and back to 1 together, an overshoot that settles at normal
            // size over 600 ms.
            animatorSet.playTogether(ObjectAnimator.ofFloat(binding.iconView, View.SCALE_X, 0.1f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(binding.iconView, View.SCALE_Y, 0.1f, 1.2f, 1f));
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setDuration(600).start();
        });
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        presenter.host.isLoading = false;
        return false;
    }
}
