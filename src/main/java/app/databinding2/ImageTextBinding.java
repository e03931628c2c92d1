/*
 * Abstract binding base that stores an ImageView, a LinearLayout, a FrameLayout and a TextView of
 * one layout in final fields. ViewDataBinding gets the root view and local field count first, and
 * no variables or update logic live here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ImageTextBinding(Object bindingComponent, View view, int localFieldCount,
                            ImageView icon, LinearLayout container, FrameLayout frame, TextView label) {
        super(bindingComponent, view, localFieldCount);

        this.icon = icon;
        this.container = container;
        this.frame = frame;
        this.label = label;
    }

    public final ImageView icon;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final TextView label;
}
