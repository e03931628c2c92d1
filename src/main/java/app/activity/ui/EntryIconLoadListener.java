/*
 * Glide listener for the main entry icon. On success it posts a pop-in scale animation to the chat
 * entry view and chains BreathingLightListener, which starts the breathing light when the pop-in
 * ends. On failure it clears isLoading on the EntryPageController that owns the callback. Both
 * methods return false, so Glide still handles the target itself.
 */
package app.activity.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.binding.MainEntryBinding;

public class EntryIconLoadListener implements RequestListener<Drawable> {

    public final MainEntryIconCallback owner;
    public final MainEntryBinding binding;

    public EntryIconLoadListener(MainEntryIconCallback owner, MainEntryBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // Posted so the pivot uses laid-out bounds; before layout, getRight and getLeft could
        // still be zero.
        binding.chatEntry.post(() -> {
            binding.getRoot().setScaleX(1.0f);
            binding.getRoot().setScaleY(1.0f);

            binding.chatEntry.setPivotX((binding.chatEntry.getRight() - binding.chatEntry.getLeft()) / 2);
            binding.chatEntry.setPivotY((binding.chatEntry.getBottom() - binding.chatEntry.getTop()) / 2);

            // Pops from 0.1 to 1.2 and back to 1 over 500ms around the view's centre.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(binding.chatEntry, View.SCALE_X, 0.1f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(binding.chatEntry, View.SCALE_Y, 0.1f, 1.2f, 1f)
            );
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new BreathingLightListener(this, binding));
            set.setDuration(500)
                    .start();

        });
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
            boolean isFirstResource) {
        // isLoading is reset here only for failures.
        owner.owner.isLoading = false;
        return false;
    }
}
