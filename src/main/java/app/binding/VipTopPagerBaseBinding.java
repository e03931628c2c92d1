/*
 * Holds the icon, title and content views of a VIP pager page; a subclass finds them and passes
 * them in, content before title, and the fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout/vip_top_pager that the code reads. */
public abstract class VipTopPagerBaseBinding extends LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;

    protected VipTopPagerBaseBinding(Object bindingComponent, View root, ImageView ivIcon, TextView tvContent,
            TextView tvTitle) {
        super(bindingComponent, root);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
