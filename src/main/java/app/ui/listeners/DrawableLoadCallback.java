package app.ui.listeners;

import android.graphics.drawable.Drawable;

import app.binding.MainEntryBinding;

/**
 * Image-load callback for the entry icon. b posts work to the icon view, and g clears the
 * presenter's selected flag.
 */
public final class DrawableLoadCallback implements m3.g_2<Drawable> {

    public final EntryIconCallback owner;

    public final MainEntryBinding target;

    public DrawableLoadCallback(EntryIconCallback owner, MainEntryBinding target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void b(Drawable drawable) {
        MainEntryBinding target = this.target;
        // View.post runs the update on the main thread, whichever thread calls b.
        target.chatEntry.post(new androidx.appcompat.app.b0_2(11, this, target));
    }

    @Override
    public void g(x2.r_2 e) {
        // Undoes the selected flag set before the icon was requested.
        owner.presenter.selected = false;
    }
}
