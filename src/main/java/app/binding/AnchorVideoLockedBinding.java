/*
 * Declares the locked-video overlay's unlock button, row and text as final fields that a subclass
 * passes in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout/layout_anchor_video_locked that the code reads. */
public abstract class AnchorVideoLockedBinding extends LayoutBinding {
    public final TextView unlockButton;
    public final LinearLayout unlockLayout;
    public final TextView unlockText;

    /**
     * Two parameters are TextViews, so unlockButton must come before unlockText; swapping them
     * compiles but fills each field with the other view.
     */
    protected AnchorVideoLockedBinding(Object bindingComponent, View root, TextView unlockButton,
            LinearLayout unlockLayout, TextView unlockText) {
        super(bindingComponent, root);
        this.unlockButton = unlockButton;
        this.unlockLayout = unlockLayout;
        this.unlockText = unlockText;
    }
}
