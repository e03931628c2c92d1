/*
 * Binding base that keeps the unlock dialog's views: the unlock and close buttons, the shimmer
 * frame, and the title and subtitle texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of layout/fragment_unlock_message that the unlock dialog reads. */
public abstract class AbstractUnlockCardBinding extends ViewDataBinding {
    public final FrameLayout unlockButton;
    public final ImageView closeButton;
    public final FrameLayout shimmer;
    public final TextView subtitle;
    public final TextView title;

    protected AbstractUnlockCardBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout unlockButton, ImageView closeButton, FrameLayout shimmer, TextView subtitle, TextView title) {
        // localFieldCount sizes ViewDataBinding's tracking of observable fields; the five views
        // are then stored in the order the constructor receives them.
        super(bindingComponent, root, localFieldCount);
        this.unlockButton = unlockButton;
        this.closeButton = closeButton;
        this.shimmer = shimmer;
        this.subtitle = subtitle;
        this.title = title;
    }
}
