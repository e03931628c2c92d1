package app.ui.listeners;

import android.graphics.drawable.Drawable;

import app.binding.FirstShowEntryBinding;

/**
 * Image load listener for the first-show entry.
 */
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
        // The loaded drawable is not used here; a runnable is posted to the icon view instead.
        binding.iconView.post(new androidx.activity.b_2(binding, 10));
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // A failed load clears the presenter's imageLoaded flag.
        this.owner.presenter.imageLoaded = false;
        return false;
    }
}
