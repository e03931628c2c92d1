/*
 * Holds the two images of a user banner item, the banner and the play icon, and stores them as the
 * subclass passes them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The views of layout/item_user_banner that the code reads. */
public abstract class UserBannerItemBinding extends LayoutBinding {
    public final ImageView ivBanner;
    public final ImageView ivPlay;

    protected UserBannerItemBinding(Object bindingComponent, View root, ImageView ivBanner, ImageView ivPlay) {
        super(bindingComponent, root);
        this.ivBanner = ivBanner;
        this.ivPlay = ivPlay;
    }
}
