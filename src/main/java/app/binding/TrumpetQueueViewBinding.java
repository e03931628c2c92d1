/*
 * Holds seven views of the trumpet queue banner: a horizontal scroll view, an image, the root
 * layout, a frame, a text layout, and the content and title texts. The abstract class only stores
 * the views a subclass passes in and has no variables or bind logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout/view_trumpet_queue that the code reads. */
public abstract class TrumpetQueueViewBinding extends LayoutBinding {
    /**
     * A HorizontalScrollView, so callers can scroll its content sideways.
     */
    public final HorizontalScrollView hsv;
    public final ImageView ivImage;
    public final LinearLayout rootLayout;
    public final FrameLayout scrollLayout;
    public final LinearLayout textLayout;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * Arguments must follow this order, and some share a type (two LinearLayouts and two
     * TextViews), so swapping rootLayout with textLayout, or tvContent with tvTitle, still
     * compiles but binds the wrong view.
     */
    protected TrumpetQueueViewBinding(Object bindingComponent, View root, HorizontalScrollView hsv, ImageView ivImage,
            LinearLayout rootLayout, FrameLayout scrollLayout, LinearLayout textLayout, TextView tvContent,
            TextView tvTitle) {
        super(bindingComponent, root);
        this.hsv = hsv;
        this.ivImage = ivImage;
        this.rootLayout = rootLayout;
        this.scrollLayout = scrollLayout;
        this.textLayout = textLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
