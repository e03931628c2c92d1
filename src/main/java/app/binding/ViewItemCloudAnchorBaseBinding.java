package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/view_item_cloud_anchor that the code reads. */
public abstract class ViewItemCloudAnchorBaseBinding extends LayoutBinding {
    public final RoundedImageView avatarImage;
    public final LinearLayout contentLayout;
    public final TextView countText;
    public final TextView countryText;
    public final ImageView flagImage;
    public final TextView nameText;

    protected ViewItemCloudAnchorBaseBinding(Object bindingComponent, View root, RoundedImageView avatarImage,
            LinearLayout contentLayout, TextView countText, TextView countryText, ImageView flagImage,
            TextView nameText) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.countryText = countryText;
        this.flagImage = flagImage;
        this.nameText = nameText;
    }
}
