/*
 * Holds a nearby item's avatar, content frame and label, found by a subclass and stored once in
 * final fields. The class has no variables and does no binding, so each cell's data is set by the
 * code that reads these fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/item_near_by that the code reads. */
public abstract class NearByItemBinding extends LayoutBinding {
    public final RoundedImageView avatarImage;
    public final FrameLayout contentLayout;
    public final TextView labelText;

    protected NearByItemBinding(Object bindingComponent, View root, RoundedImageView avatarImage,
            FrameLayout contentLayout, TextView labelText) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }
}
