/*
 * Holds the five views of one sticker cell and five boolean flags for its state. Each setter is
 * abstract, so the subclass has to store the flag and update the views itself. The getters here
 * only return the stored field, so a getter shows a new value only after the subclass setter has
 * written it. Until a setter runs, every flag holds Java's default of false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/** The views and variables of layout/sticker_item that the code reads. */
public abstract class StickerItemBaseBinding extends LayoutBinding {
    /**
     * badge is a plain View, not an ImageView, so only View methods such as visibility are open on
     * it without a cast.
     */
    public final View badge;
    public final ImageView checkedMark;
    public final ImageView downloadIcon;
    public final ProgressBar progressBar;
    public final ImageView stickerImage;
    /**
     * Protected so that subclass setters can assign them directly. None is set in this class.
     */
    protected boolean mChecked;
    protected boolean mLoading;
    protected boolean mShowBadge;
    protected boolean mDownloaded;
    protected boolean mDownloading;

    protected StickerItemBaseBinding(Object bindingComponent, View root, View badge, ImageView checkedMark,
            ImageView downloadIcon, ProgressBar progressBar, ImageView stickerImage) {
        super(bindingComponent, root);
        this.badge = badge;
        this.checkedMark = checkedMark;
        this.downloadIcon = downloadIcon;
        this.progressBar = progressBar;
        this.stickerImage = stickerImage;
    }

    /**
     * An implementation must assign mChecked; otherwise getChecked keeps returning the old value.
     */
    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return mChecked;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setShowBadge(boolean showBadge);

    public boolean getShowBadge() {
        return mShowBadge;
    }

    public abstract void setDownloaded(boolean downloaded);

    public boolean getDownloaded() {
        return mDownloaded;
    }

    public abstract void setDownloading(boolean downloading);

    public boolean getDownloading() {
        return mDownloading;
    }
}
