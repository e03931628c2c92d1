/*
 * Keeps five views of a prop item and two flags, owned and locked. A subclass finds the views and
 * implements the setters, while the getters here return the last stored flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views and variables of layout/video_prop_item that the code reads. */
public abstract class VideoPropItemBaseBinding extends LayoutBinding {
    public final View currentMarker;
    public final ImageView gemsView;
    public final ImageView lockedMark;
    public final TextView priceText;
    public final ImageView propImage;
    /**
     * Written only by subclass setters; false until a setter runs.
     */
    protected boolean mOwned;
    protected boolean mLocked;

    protected VideoPropItemBaseBinding(Object bindingComponent, View root, View currentMarker, ImageView gemsView,
            ImageView lockedMark, TextView priceText, ImageView propImage) {
        super(bindingComponent, root);
        this.currentMarker = currentMarker;
        this.gemsView = gemsView;
        this.lockedMark = lockedMark;
        this.priceText = priceText;
        this.propImage = propImage;
    }

    public abstract void setOwned(boolean owned);

    public boolean getOwned() {
        return mOwned;
    }

    public abstract void setLocked(boolean locked);

    public boolean getLocked() {
        return mLocked;
    }
}
