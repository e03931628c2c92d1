/*
 * Stores a pager and a close image as public final fields, set once through the protected
 * constructor; no lookup or binding happens here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/** The anchor's photos and videos, paged, with a close icon. */
public abstract class VideoPhotoBinding extends LayoutBinding {
    public final ViewPager viewPager;
    public final ImageView closeView;

    protected VideoPhotoBinding(Object bindingComponent, View root, ViewPager viewPager,
            ImageView closeView) {
        super(bindingComponent, root);
        this.viewPager = viewPager;
        this.closeView = closeView;
    }
}
