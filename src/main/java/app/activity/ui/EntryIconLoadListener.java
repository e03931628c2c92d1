package app.activity.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import f.e.a.p.a;
import f.e.a.p.n.r_2;
import f.e.a.t.f_2;
import f.e.a.t.j.j_2;
import app.databinding2.MainEntryIconBinding;

/**
 * Icon load listener for the main entry. On success it pops the icon in. On failure it clears the
 * owner's isLoading.
 */
public class EntryIconLoadListener implements f_2<Drawable> {

    public final MainEntryIconCallback owner;
    public final MainEntryIconBinding binding;

    public EntryIconLoadListener(MainEntryIconCallback owner, MainEntryIconBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public boolean a(Drawable resource, Object model, j_2<Drawable> target, a dataSource,
            boolean isFirstResource) {
        // Posted so the pivot uses laid-out bounds. Before layout, right minus left is 0 and the
        // pivot would sit at the corner.
        binding.entryIcon.post(() -> {
            // The root is reset to full size, and only the icon itself animates.
            binding.e.setScaleX(1.0f);
            binding.e.setScaleY(1.0f);

            binding.entryIcon.setPivotX((binding.entryIcon.getRight() - binding.entryIcon.getLeft()) / 2);
            binding.entryIcon.setPivotY((binding.entryIcon.getBottom() - binding.entryIcon.getTop()) / 2);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(binding.entryIcon, View.SCALE_X, 0.1f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(binding.entryIcon, View.SCALE_Y, 0.1f, 1.2f, 1f)
            );
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new BreathingLightListener(this, binding));
            set.setDuration(500)
                    .start();

        });
        return false;
    }

    @Override
    public boolean a(r_2 e, Object model, j_2<Drawable> target,
            boolean isFirstResource) {
        // Only the failure path clears isLoading here.
        owner.owner.isLoading = false;
        return false;
    }
}
