/*
 * Glide listener for an entry icon. When the drawable is ready, it pops the entry in over 500 ms
 * on the main thread and then starts its breathing light. When the load fails, it clears the
 * owning presenter's selected flag.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;

import app.binding.MainEntryBinding;

public final class DrawableLoadCallback implements com.bumptech.glide.request.RequestListener<Drawable> {

    public final EntryIconCallback owner;

    public final MainEntryBinding target;

    public DrawableLoadCallback(EntryIconCallback owner, MainEntryBinding target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> glideTarget, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        MainEntryBinding target = this.target;
        // View.post runs the update on the main thread, whichever thread calls onResourceReady.
        target.chatEntry.post(() -> {
            // BreathingLightListener starts the light only after this pop-in set ends.
            AnimatorSet set = EntryImageCallback.popIn(target.getRoot(), target.chatEntry, 500);
            set.addListener(new BreathingLightListener(target));
            set.start();
        });
        // Returning false in both methods lets Glide go on to apply the drawable or the error to
        // its target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> glideTarget, boolean isFirstResource) {
        owner.presenter.selected = false;
        return false;
    }
}
