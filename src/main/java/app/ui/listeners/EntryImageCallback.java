/*
 * Glide listener for the first-show entry icon. When the image is ready, the pop-in animation is
 * posted to the icon view so it starts after layout. When loading fails, the presenter's
 * imageLoaded flag is cleared. Both callbacks return false, so Glide still updates the target
 * itself.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.binding.FirstShowEntryBinding;

public final class EntryImageCallback implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final FirstShowEntryCallback owner;
    public final FirstShowEntryBinding binding;

    public EntryImageCallback(FirstShowEntryCallback o, FirstShowEntryBinding bind) {
        owner = o;
        binding = bind;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable v = (Drawable) resource;
        FirstShowEntryBinding binding = this.binding;
        // Posting holds the animation back until the icon has been laid out; before layout its
        // bounds are zero and the pivot would sit at the top-left corner.
        binding.iconView.post(() -> popIn(binding.getRoot(), binding.iconView, 600).start());
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        this.owner.presenter.imageLoaded = false;
        return false;
    }

    /**
     * Resets the root to full size and scales the icon in from its laid-out centre, overshooting
     * to 1.2 before settling at 1.
     */
    public static AnimatorSet popIn(View root, View icon, long duration) {
        root.setScaleX(1f);
        root.setScaleY(1f);
        // The pivot is the centre of the current bounds, using integer division: a 121-pixel-wide
        // icon gets a pivot of 60.
        icon.setPivotX((icon.getRight() - icon.getLeft()) / 2);
        icon.setPivotY((icon.getBottom() - icon.getTop()) / 2);
        AnimatorSet set = new AnimatorSet();
        // Both axes run 0.1, then 1.2, then 1 together, so the icon grows past full size and
        // settles back.
        set.playTogether(ObjectAnimator.ofFloat(icon, View.SCALE_X, 0.1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0.1f, 1.2f, 1f));
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(duration);
        // The set is returned unstarted, so the caller must call start.
        return set;
    }
}
