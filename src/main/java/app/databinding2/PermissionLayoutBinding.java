/*
 * Binding base for the permission layout that keeps its avatar image and its confirm and not-now
 * buttons.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.binding.LayoutBinding;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/permission_layout that the code reads. */
public abstract class PermissionLayoutBinding extends LayoutBinding {
    public final RoundedImageView avatarImage;
    public final TextView confirmButton;
    public final TextView notNowButton;

    protected PermissionLayoutBinding(Object bindingComponent, View root, RoundedImageView avatarImage,
            TextView confirmButton, TextView notNowButton) {
        // LayoutBinding's constructor takes only the binding component and the root, so this class
        // passes no field count.
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.confirmButton = confirmButton;
        this.notNowButton = notNowButton;
    }
}
