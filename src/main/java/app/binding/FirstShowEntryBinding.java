/*
 * Abstract holder that receives a close image, an entry frame and an icon from a subclass
 * constructor; subclasses implement setClickHandler, and getClickHandler returns whatever
 * mClickHandler holds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The views and variables of layout/layout_main_entry_first_show that the code reads. */
public abstract class FirstShowEntryBinding extends LayoutBinding {
    public final ImageView closeButton;
    public final FrameLayout entryLayout;
    public final ImageView iconView;
    protected View.OnClickListener mClickHandler;

    protected FirstShowEntryBinding(Object bindingComponent, View root, ImageView closeButton,
            FrameLayout entryLayout, ImageView iconView) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.entryLayout = entryLayout;
        this.iconView = iconView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Returns null until a subclass assigns mClickHandler, since no code here sets it.
     */
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
