/*
 * Holds the views of one anchor card so the binding that extends it can fill the name, picture,
 * flag, country and video rows; a subclass finds the views and hands each to the constructor.
 * Unlike most bindings here, it extends ViewDataBinding directly, so the subclass also chooses how
 * many observed fields it tracks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * An anchor's card in the cloud-anchors dialog (layout/view_item_cloud_anchor): the card, its
 * picture, the anchor's name, charms, online state, country and video rows. The first commit's
 * app/databinding2/AnchorCardBinding binds it.
 */
public abstract class ViewItemCloudAnchorBinding extends ViewDataBinding {
    public final CardView contentLayout;
    public final ImageView avatarImage;
    public final ImageView flagImage;
    public final LinearLayout countryLayout;
    public final FrameLayout videoLayout;
    public final TextView nameText;
    public final TextView countText;
    public final TextView countryText;
    public final TextView onlineText;
    public final TextView videoText;

    protected ViewItemCloudAnchorBinding(Object bindingComponent, View root, int localFieldCount,
            CardView contentLayout, ImageView avatarImage, ImageView flagImage, LinearLayout countryLayout,
            FrameLayout videoLayout, TextView nameText, TextView countText, TextView countryText,
            TextView onlineText, TextView videoText) {
        // localFieldCount goes straight to ViewDataBinding, which allots that many slots for
        // observed fields; the views after it are only stored.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.flagImage = flagImage;
        this.countryLayout = countryLayout;
        this.videoLayout = videoLayout;
        this.nameText = nameText;
        this.countText = countText;
        this.countryText = countryText;
        this.onlineText = onlineText;
        this.videoText = videoText;
    }
}
